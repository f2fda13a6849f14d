// Stand-in for OkHttp's Util.closeQuietly(Socket).
package netutil;

import java.net.Socket;

public final class SocketUtil {
    public static void closeQuietly(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
        }
    }
}
