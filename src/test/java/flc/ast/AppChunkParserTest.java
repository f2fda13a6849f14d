/*
 * Tests ChunkParser, which takes one CRLF-terminated line per call. consumeLine returns null while
 * a block is still open. A blank line returns the collected lines, blank line included, once the
 * block has a start line. A Content-Length header moves the parser into a body state where further
 * lines are refused. readCrlfLine reads raw bytes from a stream up to a CR LF pair.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.stream.parse.ChunkParser;
import block.LineBlock;
import errors.ChunkParseException;

@RunWith(RobolectricTestRunner.class)
public class AppChunkParserTest {
    /**
     * consumeLine rejects a line without a CR LF ending (see badLinesAreRejected), so every test
     * line goes through this helper.
     */
    private static byte[] line(String s) {
        return (s + "\r\n").getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void requestLinesMakeOneBlock() throws Exception {
        ChunkParser parser = new ChunkParser();
        assertNull(parser.consumeLine(line("OPTIONS rtsp://host/a RTSP/1.0")));
        assertNull(parser.consumeLine(line("CSeq: 2")));
        LineBlock block = parser.consumeLine(line(""));
        // The block is compared as a List: every line in arrival order, ending with the empty line
        // that closed it.
        assertEquals(Arrays.asList("OPTIONS rtsp://host/a RTSP/1.0", "CSeq: 2", ""), block);
        // the parser starts over: a status line opens the next block
        assertNull(parser.consumeLine(line("RTSP/1.0 200 OK")));
        assertEquals(Arrays.asList("RTSP/1.0 200 OK", ""), parser.consumeLine(line("")));
        // Checked again after the parser has built a second block, so the first returned block is
        // not changed by later parsing.
        assertEquals(Arrays.asList("OPTIONS rtsp://host/a RTSP/1.0", "CSeq: 2", ""), block);
    }

    @Test
    public void linesBeforeTheStartLineStayInTheBlock() throws Exception {
        ChunkParser parser = new ChunkParser();
        assertNull(parser.consumeLine(line("garbage")));
        // A blank line before any start line does not close a block; the garbage line and this
        // blank stay and come out with the next request's block.
        assertNull(parser.consumeLine(line("")));
        assertNull(parser.consumeLine(line("DESCRIBE rtsp://h RTSP/1.0")));
        assertEquals(Arrays.asList("garbage", "", "DESCRIBE rtsp://h RTSP/1.0", ""), parser.consumeLine(line("")));
    }

    @Test
    public void contentLengthMovesToTheBodyState() throws Exception {
        ChunkParser parser = new ChunkParser();
        parser.consumeLine(line("RTSP/1.0 200 OK"));
        parser.consumeLine(line("content-length: 12"));
        // expiresAt holds the parsed length, 12 here; the header was written in lower case, while
        // badLinesAreRejected uses the mixed-case form.
        assertEquals(12, parser.expiresAt);
        // Because a 12-byte body follows, the blank line ends the headers without returning a
        // block.
        assertNull(parser.consumeLine(line("")));
        try {
            // In the body state a further line is refused with IllegalStateException instead of
            // being taken as a header.
            parser.consumeLine(line("v=0"));
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void badLinesAreRejected() throws Exception {
        ChunkParser parser = new ChunkParser();
        try {
            // Bytes with no CR LF at the end are rejected with IllegalArgumentException.
            parser.consumeLine("no end".getBytes(StandardCharsets.UTF_8));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        parser.consumeLine(line("PLAY rtsp://h RTSP/1.0"));
        try {
            // Twenty digits exceed the nineteen-digit range of a long, so the length cannot be
            // parsed; the exception's message is the whole offending line.
            parser.consumeLine(line("Content-Length: 99999999999999999999"));
            fail();
        } catch (ChunkParseException e) {
            assertEquals("Content-Length: 99999999999999999999", e.getMessage());
        }
    }

    @Test
    public void readCrlfLineStopsAtCrLfOnly() throws Exception {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream("TSP\rx\n\r\nnext".getBytes(StandardCharsets.US_ASCII)));
        // The first byte is passed in separately and starts the result. A lone CR ("\rx") or a
        // lone LF does not end the line; only CR immediately followed by LF does.
        assertArrayEquals("RTSP\rx\n\r\n".getBytes(StandardCharsets.US_ASCII), ChunkParser.readCrlfLine((byte) 'R', in));
        // The next byte read is 'n', so the read stopped right after the CR LF and left "next" in
        // the stream.
        assertEquals('n', in.readByte());
    }
}
