// Stand-in for ExoPlayer's RTSP message charset (UTF-8).
package protocol;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
