// Stand-in for OkHttp 3's RealConnection as the pool sees it: a socket, the calls on it and when it became idle.
package connpool;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class PooledConnection {
    private final Socket socket;
    /** Weak references to the calls using this connection; a cleared one is a leaked call. */
    public final List<Reference<Object>> calls = new ArrayList<>();
    /**
     * Creation time here; OkHttp starts it at Long.MAX_VALUE.
     */
    public long idleAtNanos = System.nanoTime();

    public PooledConnection(Socket socket) {
        this.socket = socket;
    }

    public Socket socket() {
        return socket;
    }
}
