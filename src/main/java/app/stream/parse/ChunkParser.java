/*
 * Groups CRLF-terminated text lines into LineBlock objects. readCrlfLine pulls one raw line from a
 * stream. consumeLine decodes it as UTF-8, adds it to the list in value and advances a
 * start/description state machine. consumeLine needs the list and STATE_START set by the
 * no-argument constructor, since the int constructor leaves value null and state 0.
 */
package app.stream.parse;

import block.LineBlock;

import com.google.common.base.Preconditions;

import java.nio.charset.StandardCharsets;
import protocol.ChunkPatterns;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;

import errors.ChunkParseException;

public final class ChunkParser {

    public final int kind;

    @Override
    public String toString() {
        return switch (kind) {
            case 0 -> "ValueData{" +
                    "value='" + (String) value + '\'' +
                    ", code=" + state +
                    ", expired=" + expiresAt +
                    '}';
            default -> super.toString();
        };
    }

    private static final int STATE_START = 1;
    private static final int STATE_DESC = 2;
    private static final int STATE_CHUNK = 3;

    public int state;
    public long expiresAt;

    public Object value;

    public ChunkParser(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one CRLF-terminated line that starts with the given byte.
     */
    public static byte[] readCrlfLine(byte r, DataInputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        // The first byte comes from the caller, and the loop reads one byte at a time with a
        // two-byte window until it holds CR LF, which is kept in the result. For example, r 'A'
        // then "B\r\n" yields A B CR LF, and readByte throws EOFException if the stream ends
        // first.
        byte[] bs = {r, in.readByte()};
        out.write(bs);
        while (!(bs[0] == '\r' && bs[1] == '\n')) {
            bs[0] = bs[1];
            bs[1] = in.readByte();
            out.write(bs[1]);
        }

        return out.toByteArray();
    }

    public LineBlock consumeLine(byte[] bin) throws ChunkParseException {
        Preconditions.checkArgument(bin.length >= 2 && bin[bin.length - 2] == '\r' && bin[bin.length - 1] == '\n');
        // The trailing CR LF is stripped, and the line joins the list before the switch, so the
        // closing empty line is part of the block.
        String l = new String(bin, 0, bin.length - 2, StandardCharsets.UTF_8);

        ArrayList<String> lines = (ArrayList<String>) this.value;
        lines.add(l);
        switch (state) {
            case STATE_START -> {
                // Lines before a start match are still collected.
                if (ChunkPatterns.START_PATTERN.matcher(l).matches() || ChunkPatterns.ALT_START_PATTERN.matcher(l).matches()) {
                    state = STATE_DESC;
                }
            }
            case STATE_DESC -> {
                long newExpiresAt = -1;
                try {
                    Matcher timeMatcher = ChunkPatterns.NUMBER_PATTERN.matcher(l);
                    if (timeMatcher.find()) {
                        // Only the first match's group 1 counts; a number too large for long
                        // becomes a ChunkParseException, and a parsed -1 leaves expiresAt
                        // unchanged.
                        newExpiresAt = Long.parseLong(timeMatcher.group(1));
                    }
                } catch (NumberFormatException e) {
                    throw ChunkParseException.forLine(l, e);
                }

                if (newExpiresAt != -1) {
                    expiresAt = newExpiresAt;
                }

                // An empty line closes the collected lines unless a positive value was read
                if (l.isEmpty()) {
                    if (expiresAt > 0) {
                        state = STATE_CHUNK;
                    } else {
                        LineBlock lineBlock = LineBlock.fromLines(lines);
                        // Clearing the list and zeroing expiresAt return the parser to its start
                        // for the next block.
                        lines.clear();
                        state = STATE_START;
                        expiresAt = 0;
                        return lineBlock;
                    }
                }
            }
            // Reached from STATE_CHUNK, so any call after a positive value has ended a description
            // throws.
            default -> throw new IllegalStateException();
        }
        return null;
    }

    public ChunkParser() {
        this.kind = 2;
        this.value = new ArrayList<>();
        this.state = STATE_START;
    }
}
