/*
 * Tests Http2Session's keep-alive ping, run through DispatchRunnable on the test thread, and its
 * frame reader. A run writes one PING frame. A run while the last ping is still unanswered writes
 * nothing, marks the session failed and calls the close callback. readFrame returns a frame's
 * type, and it answers a peer ping with an ACK echoing the payload.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.DispatchRunnable;
import http2.Http2Session;

@RunWith(RobolectricTestRunner.class)
public class AppHttp2PingTest {
    /**
     * A 9-byte HTTP/2 frame header (24-bit length 8, type 6 for PING, flags 0, stream 0) followed
     * by an 8-byte zero payload.
     */
    private static final byte[] PING = {0, 0, 8, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @Test
    public void pingWritesOneFrameAndAnUnansweredPingFailsTheConnection() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean[] closed = new boolean[1];
        Http2Session session = new Http2Session("h2.example", out, () -> closed[0] = true);
        String name = Thread.currentThread().getName();
        new DispatchRunnable(session, 23).run();
        assertArrayEquals(PING, out.toByteArray());
        // Whatever the run does with the thread, the thread's name is the same afterwards.
        assertEquals(name, Thread.currentThread().getName());
        new DispatchRunnable(session, 23).run();
        // The second run added no bytes, because the first ping was never acknowledged.
        assertEquals(PING.length, out.size());
        assertTrue(session.failed);
        assertTrue(closed[0]);
    }

    @Test
    public void pongAllowsTheNextPingAndAPeerPingIsAnswered() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Http2Session session = new Http2Session("h2", out, () -> { });
        new DispatchRunnable(session, 23).run();
        byte[] ack = PING.clone();
        // Byte 4 is the flags byte; 1 is the ACK flag.
        ack[4] = 1;
        assertEquals(6, session.readFrame(new DataInputStream(new ByteArrayInputStream(ack))));
        new DispatchRunnable(session, 23).run();
        assertFalse(session.failed);
        // Once the ACK is read, the next run may send another ping.
        assertEquals(2 * PING.length, out.size());
        // The peer's ping has no ACK flag and a non-zero payload, so the echo can be checked.
        byte[] peer = {0, 0, 8, 6, 0, 0, 0, 0, 0, 0, 0, 0, 7, 0, 0, 0, 9};
        session.readFrame(new DataInputStream(new ByteArrayInputStream(peer)));
        byte[] all = out.toByteArray();
        byte[] reply = java.util.Arrays.copyOfRange(all, 2 * PING.length, all.length);
        // The reply copies the frame with the ACK flag set and the payload unchanged.
        assertArrayEquals(new byte[]{0, 0, 8, 6, 1, 0, 0, 0, 0, 0, 0, 0, 7, 0, 0, 0, 9}, reply);
    }
}
