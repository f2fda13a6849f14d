// Stand-in for ExoPlayer's ParserException: a malformed message line.
package errors;

import java.io.IOException;

public final class ChunkParseException extends IOException {
    public ChunkParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ChunkParseException forLine(String line, Throwable cause) {
        return new ChunkParseException(line, cause);
    }
}
