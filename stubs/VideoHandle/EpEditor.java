// Stand-in for the EpMedia library's VideoHandle.EpEditor: builds the ffmpeg command for each job and runs the
// system ffmpeg on a worker thread. Progress, success and failure are posted to the main looper.
package VideoHandle;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {

    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /**
     * Holds only the output path. The library's OutputOption also carries settings such as width,
     * height and frame rate, which do not exist here.
     */
    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** Applies the video's filters, or lays its pictures over it. */
    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", video.path));
        StringBuilder graph = new StringBuilder();
        if (!video.draws.isEmpty()) {
            int[] size = videoSize(video.path);
            String last = "0:v";
            for (int i = 0; i < video.draws.size(); i++) {
                EpDraw d = video.draws.get(i);
                args.addAll(Arrays.asList("-i", d.picPath));
                int w = d.w > 0 ? (int) d.w : size[0], h = d.h > 0 ? (int) d.h : size[1];
                graph.append('[').append(i + 1).append(":v]scale=").append(w).append(':').append(h)
                        .append(d.rotate != 0 ? ",rotate=" + d.rotate + "*PI/180:c=none" : "").append("[p").append(i)
                        .append("];[").append(last).append("][p").append(i).append("]overlay=").append(d.x).append(':')
                        .append(d.y).append(i + 1 < video.draws.size() ? "[v" + i + "];" : "");
                last = "v" + i;
            }
            if (!video.filters.isEmpty()) graph.append(',').append(String.join(",", video.filters));
        } else {
            graph.append(String.join(",", video.filters));
        }
        args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-preset", "superfast", output.outPath));
        run(args, video.path, listener);
    }

    /** Mixes an audio file into the video: the video's own sound at videoVolume, the music at audioVolume. */
    public static void music(String videoIn, String audioIn, String out, float videoVolume, float audioVolume,
                             OnEditorListener listener) {
        List<String> args;
        if (hasAudio(videoIn)) {
            String fmt = "aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,volume=";
            args = Arrays.asList("-i", videoIn, "-i", audioIn, "-filter_complex",
                    "[0:a]" + fmt + videoVolume + "[a0];[1:a]" + fmt + audioVolume + "[a1];[a0][a1]amix=inputs=2:duration=first[aout]",
                    "-map", "0:v:0", "-map", "[aout]", "-c:v", "copy", "-c:a", "aac", "-ac", "2", out);
        } else {
            args = Arrays.asList("-i", videoIn, "-i", audioIn, "-map", "0:v:0", "-map", "1:a:0", "-filter:a",
                    "volume=" + audioVolume, "-c:v", "copy", "-c:a", "aac", "-t", String.valueOf(durationMs(videoIn) / 1000f), out);
        }
        run(args, videoIn, listener);
    }

    /** Re-encodes src into dst (container from dst's suffix): scaled when both sides are given, at a constant video
     *  bitrate (bit/s) when one is given. */
    public static void videoCompress(String src, String dst, int width, int height, int bitrate, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", src));
        if (width > 0 && height > 0) args.addAll(Arrays.asList("-vf", "scale=" + (width / 2 * 2) + ":" + (height / 2 * 2)));
        if (bitrate > 0) {
            String b = String.valueOf(bitrate);
            args.addAll(Arrays.asList("-b:v", b, "-minrate", b, "-maxrate", b, "-bufsize", b, "-x264-params", "nal-hrd=cbr"));
        }
        args.addAll(Arrays.asList("-c:v", "libx264", "-preset", "superfast", "-pix_fmt", "yuv420p", "-c:a", "aac", dst));
        run(args, src, listener);
    }

    /** Runs ffmpeg with the given arguments (the last one is the output file) on a worker thread. */
    public static void run(List<String> args, String input, OnEditorListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = false;
            try {
                long total = Math.max(1, durationMs(input));
                List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-hide_banner"));
                cmd.addAll(args);
                Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
                String line;
                while ((line = r.readLine()) != null) {
                    Matcher m = TIME.matcher(line);
                    if (m.find()) {
                        float ms = (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                                + Float.parseFloat(m.group(3))) * 1000;
                        float f = Math.min(1f, ms / total);
                        main.post(() -> listener.onProgress(f));
                    }
                }
                File out = new File(args.get(args.size() - 1));
                ok = p.waitFor() == 0 && out.length() > 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean success = ok;
            main.post(() -> {
                if (success) listener.onSuccess();
                else listener.onFailure();
            });
        }).start();
    }

    /** Length of a media file in ms from ffprobe, 0 when it cannot be read. */
    public static long durationMs(String path) {
        String s = probe("-show_entries", "format=duration", path);
        try {
            return (long) (Double.parseDouble(s.trim()) * 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean hasAudio(String path) {
        return !probe("-select_streams", "a", "-show_entries", "stream=index", path).trim().isEmpty();
    }

    /** Width and height of the first video stream. */
    public static int[] videoSize(String path) {
        String[] s = probe("-select_streams", "v:0", "-show_entries", "stream=width,height", path).trim().split("\\s+");
        try {
            return new int[]{Integer.parseInt(s[0]), Integer.parseInt(s[1])};
        } catch (Exception e) {
            return new int[]{0, 0};
        }
    }

    private static String probe(String... args) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error", "-of", "default=nw=1:nk=1"));
        cmd.addAll(Arrays.asList(args));
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            StringBuilder sb = new StringBuilder();
            BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            while ((line = r.readLine()) != null) sb.append(line).append('\n');
            return p.waitFor() == 0 ? sb.toString() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
