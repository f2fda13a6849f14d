// Stand-in for OkHttp 3's Http2Connection: PING frames written by DispatchRunnable kind 23 and the pong that answers them.
package http2;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.util.DispatchRunnable;

public final class Http2Session {
    public static final int TYPE_PING = 6;
    public static final int FLAG_ACK = 1;
    public final String connectionName;
    private final DataOutputStream writer;
    private final Closeable socket;
    private boolean awaitingPong;
    public volatile boolean failed;
    private ScheduledExecutorService pinger;

    public Http2Session(String connectionName, OutputStream out, Closeable socket) {
        this.connectionName = connectionName;
        this.writer = new DataOutputStream(out);
        this.socket = socket;
    }

    /** Pings every interval, as OkHttp's pingIntervalMillis does. */
    public void startPings(long intervalMillis) {
        pinger = Executors.newSingleThreadScheduledExecutor();
        pinger.scheduleAtFixedRate(new DispatchRunnable(this, 23), intervalMillis, intervalMillis, TimeUnit.MILLISECONDS);
    }

    public void writePing(int payload1, int payload2, boolean reply) {
        if (!reply) {
            boolean unanswered;
            synchronized (this) {
                unanswered = awaitingPong;
                awaitingPong = true;
            }
            if (unanswered) {
                failConnection();
                return;
            }
        }
        try {
            synchronized (writer) {
                writer.writeByte(0);
                writer.writeShort(8);
                writer.writeByte(TYPE_PING);
                writer.writeByte(reply ? FLAG_ACK : 0);
                writer.writeInt(0);
                writer.writeInt(payload1);
                writer.writeInt(payload2);
                writer.flush();
            }
        } catch (IOException e) {
            failConnection();
        }
    }

    /** Reads one frame: a PING is answered, a PING ACK ends the wait for the pong. Returns the frame type. */
    public int readFrame(DataInputStream in) throws IOException {
        int length = (in.readUnsignedByte() << 16) | in.readUnsignedShort();
        int type = in.readUnsignedByte();
        int flags = in.readUnsignedByte();
        // The stream id is dropped, whereas OkHttp's reader throws when a PING's stream id is not
        // 0.
        in.readInt();
        if (type == TYPE_PING && length == 8) {
            int payload1 = in.readInt();
            int payload2 = in.readInt();
            if ((flags & FLAG_ACK) != 0) {
                synchronized (this) {
                    awaitingPong = false;
                }
            } else {
                writePing(payload1, payload2, true);
            }
        } else {
            // A PING that is not 8 bytes long is also skipped here, whereas OkHttp's reader throws
            // an IOException.
            in.skipBytes(length);
        }
        return type;
    }

    /**
     * Closes only the socket and pinger, whereas OkHttp also sends GOAWAY with PROTOCOL_ERROR and
     * closes every stream.
     */
    private void failConnection() {
        failed = true;
        if (pinger != null) {
            pinger.shutdown();
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
