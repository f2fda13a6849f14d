/*
 * Tests IdleConnectionPool's eviction through DispatchRunnable run on the test thread, so a
 * cleanup run blocks until it ends. Each PooledConnection wraps a Socket whose close only records
 * a name, which makes the eviction order visible. idleAtNanos is back-dated to fake idle time.
 * cleanupRunning is set by hand before a direct run and must read false once cleanup has nothing
 * left.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.DispatchRunnable;
import connpool.IdleConnectionPool;
import connpool.PooledConnection;

@RunWith(RobolectricTestRunner.class)
public class AppConnectionPoolTest {
    /**
     * Names of closed connections, in close order.
     */
    private final List<String> closed = new ArrayList<>();

    private PooledConnection connection(String name, long idleForMs) {
        // The anonymous Socket never connects; its close records the name instead of closing
        // anything.
        PooledConnection c = new PooledConnection(new Socket() {
            @Override
            public synchronized void close() {
                closed.add(name);
            }
        });
        // Back-dating by idleForMs makes the connection look idle for that long already.
        c.idleAtNanos = System.nanoTime() - TimeUnit.MILLISECONDS.toNanos(idleForMs);
        return c;
    }

    private static void waitFor(IdleConnectionPool pool) throws InterruptedException {
        // Polls at most 500 times at 10 ms, about 5 s, and returns quietly if cleanup is still
        // running then.
        for (int i = 0; i < 500 && pool.cleanupRunning; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void cleanupEvictsLongestIdleFirstThenWaitsForKeepAlive() {
        // At most one idle connection may stay, and each may stay idle for 300 ms.
        IdleConnectionPool pool = new IdleConnectionPool(1, 300, TimeUnit.MILLISECONDS);
        pool.connections.add(connection("fresh", 0));
        pool.connections.add(connection("old", 200));
        // Set as a scheduled cleanup would leave it, so the direct run below behaves like a real
        // one.
        pool.cleanupRunning = true;
        long start = System.nanoTime();
        new DispatchRunnable(pool, 21).run();
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        // two idle with a maximum of one: the longest idle goes at once; the other at its keep-alive
        assertEquals(List.of("old", "fresh"), closed);
        // "fresh" had been idle for 0 ms, so it closes only once its 300 ms keep-alive has passed;
        // at least 250 ms shows the run waited instead of closing it at once.
        assertTrue(tookMs >= 250);
        assertTrue(pool.connections.isEmpty());
        assertFalse(pool.cleanupRunning);
    }

    @Test
    public void busyConnectionsStayAndLeaveAfterRelease() throws Exception {
        IdleConnectionPool pool = new IdleConnectionPool(5, 200, TimeUnit.MILLISECONDS);
        Object call = new Object();
        PooledConnection busy = connection("busy", 0);
        // The background cleanup that closes "expired" during the sleep below starts from these
        // puts.
        pool.put(busy);
        pool.put(connection("expired", 1000));
        // get ties the call object to the connection it hands out, which keeps it from being
        // evicted.
        assertEquals(busy, pool.get(call));
        Thread.sleep(600);
        // 600 ms is three 200 ms keep-alives, yet only "expired" is closed, because "busy" still
        // carries a call.
        assertEquals(List.of("expired"), closed);
        assertEquals(1, pool.connections.size());
        // After release the connection is idle again and is closed once its keep-alive runs out.
        pool.release(busy, call);
        waitFor(pool);
        assertEquals(List.of("expired", "busy"), closed);
        assertFalse(pool.cleanupRunning);
    }

    @Test
    public void leakedCallMakesTheConnectionExpireAtOnce() {
        IdleConnectionPool pool = new IdleConnectionPool(5, 60, TimeUnit.SECONDS);
        PooledConnection c = connection("leaked", 0);
        // A WeakReference to null stands for a call object that was collected without a release.
        c.calls.add(new java.lang.ref.WeakReference<>(null));
        pool.connections.add(c);
        pool.cleanupRunning = true;
        new DispatchRunnable(pool, 21).run();
        // Despite the 60 s keep-alive and zero idle time, the leaked call makes the connection
        // close in this single run.
        assertEquals(List.of("leaked"), closed);
    }
}
