// Stand-in for OkHttp 3's ConnectionPool: keeps idle connections, and DispatchRunnable kind 21 (its cleanup)
// evicts those idle past the keep-alive or beyond the idle maximum.
package connpool;

import android.util.Log;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import app.util.DispatchRunnable;

public final class IdleConnectionPool {
    public final Deque<PooledConnection> connections = new ArrayDeque<>();
    public final long keepAliveNanos;
    public final int maxIdleConnections;
    public boolean cleanupRunning;

    public IdleConnectionPool() {
        this(5, 5, TimeUnit.MINUTES);
    }

    public IdleConnectionPool(int maxIdleConnections, long keepAlive, TimeUnit unit) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveNanos = unit.toNanos(keepAlive);
    }

    /** Adds a connection and starts the cleanup thread if it is not running. */
    public synchronized void put(PooledConnection connection) {
        if (!cleanupRunning) {
            cleanupRunning = true;
            Thread thread = new Thread(new DispatchRunnable(this, 21), "OkHttp ConnectionPool");
            thread.setDaemon(true);
            thread.start();
        }
        connections.add(connection);
    }

    /** Returns a pooled connection with no calls, now used by the call, or null. */
    public synchronized PooledConnection get(Object call) {
        // Ignores the address and route, which OkHttp's get matches.
        for (PooledConnection connection : connections) {
            if (activeCallCount(connection, System.nanoTime()) == 0) {
                connection.calls.add(new WeakReference<>(call));
                return connection;
            }
        }
        return null;
    }

    /** The call is done with the connection; an idle connection wakes the cleanup. */
    public synchronized void release(PooledConnection connection, Object call) {
        for (Iterator<Reference<Object>> it = connection.calls.iterator(); it.hasNext(); ) {
            if (it.next().get() == call) {
                it.remove();
            }
        }
        if (connection.calls.isEmpty()) {
            connection.idleAtNanos = System.nanoTime();
        }
        // OkHttp evicts the connection at once when the idle maximum is 0 or the connection takes
        // no new streams.
        notifyAll();
    }

    /** Live calls on the connection; leaked calls are pruned, and a connection left only by leaks expires at once. */
    public int activeCallCount(PooledConnection connection, long nowNanos) {
        boolean pruned = false;
        for (Iterator<Reference<Object>> it = connection.calls.iterator(); it.hasNext(); ) {
            if (it.next().get() == null) {
                Log.w("OkHttp", "A connection was leaked. Did you forget to close a response body?");
                it.remove();
                pruned = true;
            }
        }
        if (pruned && connection.calls.isEmpty()) {
            connection.idleAtNanos = nowNanos - keepAliveNanos;
        }
        return connection.calls.size();
    }

    /** The cleanup ignores an interrupt and goes on. */
    public void onCleanupInterrupted() {
    }
}
