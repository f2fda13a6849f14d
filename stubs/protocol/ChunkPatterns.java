// Stand-in for ExoPlayer RtspMessageUtil's patterns: request line, status line, Content-Length header.
package protocol;

import java.util.regex.Pattern;

public final class ChunkPatterns {
    public static final Pattern START_PATTERN = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final Pattern ALT_START_PATTERN = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final Pattern NUMBER_PATTERN = Pattern.compile("Content-Length:\\s?(\\d+)", Pattern.CASE_INSENSITIVE);
}
