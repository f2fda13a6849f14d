// Stand-in for the maker's SDK class MediaUtil: reads the real media file's facts with ffprobe.
package stark.common.basic.utils;

import stark.common.basic.media.MediaMetadataInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class MediaUtil {

    /** ffprobe's format entries (duration in s, bit_rate in bit/s) of the file; empty when it can't be read. */
    private static Map<String, String> probe(String path) {
        Map<String, String> out = new HashMap<>();
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration,bit_rate",
                    "-of", "default=nw=1", path).redirectErrorStream(true).start();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String line; (line = r.readLine()) != null; ) {
                    int eq = line.indexOf('=');
                    if (eq > 0) out.put(line.substring(0, eq), line.substring(eq + 1).trim());
                }
            }
            p.waitFor();
        } catch (Exception ignored) {
            // no readable media: empty facts
        }
        return out;
    }

    /** Length in ms, 0 when unknown. */
    public static long getDuration(String path) {
        try {
            return Math.round(Double.parseDouble(probe(path).get("duration")) * 1000);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Null when the file can't be read. */
    public static MediaMetadataInfo getMediaMetadataInfo(String path) {
        try {
            return new MediaMetadataInfo(Integer.parseInt(probe(path).get("bit_rate")));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
