// Stand-in for the maker's SDK video handle: cuts and re-times videos with the system ffmpeg (through EpEditor.run)
// into new work files and reports to a ProgressCallback on the main thread.
package videoeditor;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import VideoHandle.EpEditor;
import callback.ProgressCallback;
import callback.VideoCompressListener;

public class VideoCompressor {

    /** A new file in the work folder with the given suffix (".mp4"). */
    public static String workPath(String suffix) {
        File dir = new File(PathUtils.getInternalAppCachePath(), "videoHandle");
        dir.mkdirs();
        return new File(dir, System.nanoTime() + suffix).getPath();
    }

    /** Runs ffmpeg and reports the output path to the callback. */
    public static void run(List<String> args, String input, String out, ProgressCallback callback) {
        EpEditor.run(args, input, new VideoCompressListener(0, VideoCompressorHolder.INSTANCE, callback, out));
    }

    public void cutVideo(String path, long startMs, long endMs, ProgressCallback callback) {
        String out = workPath(".mp4");
        run(Arrays.asList("-ss", String.valueOf(startMs / 1000f), "-i", path, "-t", String.valueOf((endMs - startMs) / 1000f),
                "-c:v", "libx264", "-preset", "superfast", "-c:a", "aac", out), path, out, callback);
    }

    public void changeSpeed(String path, float speed, ProgressCallback callback) {
        String out = workPath(".mp4");
        List<String> args = new ArrayList<>(Arrays.asList("-i", path));
        if (EpEditor.hasAudio(path)) {
            // atempo takes 0.5..2.0 per stage, so other speeds are chained
            StringBuilder tempo = new StringBuilder();
            float s = speed;
            for (; s > 2f; s /= 2f) tempo.append("atempo=2.0,");
            for (; s < 0.5f; s /= 0.5f) tempo.append("atempo=0.5,");
            args.addAll(Arrays.asList("-filter_complex", "[0:v]setpts=PTS/" + speed + "[v];[0:a]" + tempo + "atempo=" + s + "[a]",
                    "-map", "[v]", "-map", "[a]"));
        } else {
            args.addAll(Arrays.asList("-filter:v", "setpts=PTS/" + speed));
        }
        args.addAll(Arrays.asList("-c:v", "libx264", "-preset", "superfast", out));
        run(args, path, out, callback);
    }

    /** Joins the clips in order, each scaled to the first clip's size; clips without sound get silence. */
    public void mergeVideos(List<String> paths, ProgressCallback callback) {
        String out = workPath(".mp4");
        int[] size = EpEditor.videoSize(paths.get(0));
        int w = Math.max(2, size[0] / 2 * 2), h = Math.max(2, size[1] / 2 * 2), n = paths.size();
        boolean audio = false;
        for (String p : paths) audio |= EpEditor.hasAudio(p);
        List<String> args = new ArrayList<>();
        for (String p : paths) args.addAll(Arrays.asList("-i", p));
        StringBuilder graph = new StringBuilder(), concat = new StringBuilder();
        for (int i = 0, extra = n; i < n; i++) {
            graph.append('[').append(i).append(":v]scale=").append(w).append(':').append(h)
                    .append(":force_original_aspect_ratio=decrease,pad=").append(w).append(':').append(h)
                    .append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=30,format=yuv420p[v").append(i).append("];");
            concat.append("[v").append(i).append(']');
            if (!audio) continue;
            String a = i + ":a";
            if (!EpEditor.hasAudio(paths.get(i))) {
                args.addAll(Arrays.asList("-f", "lavfi", "-t", String.valueOf(EpEditor.durationMs(paths.get(i)) / 1000f),
                        "-i", "anullsrc=r=44100:cl=stereo"));
                a = (extra++) + ":a";
            }
            graph.append('[').append(a).append("]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo[a")
                    .append(i).append("];");
            concat.append("[a").append(i).append(']');
        }
        graph.append(concat).append("concat=n=").append(n).append(":v=1:a=").append(audio ? 1 : 0).append("[v]")
                .append(audio ? "[a]" : "");
        args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]"));
        if (audio) args.addAll(Arrays.asList("-map", "[a]", "-c:a", "aac"));
        args.addAll(Arrays.asList("-c:v", "libx264", "-preset", "superfast", out));
        run(args, paths.get(0), out, callback);
    }

    /** Pulls the sound of the video out into an mp3 file. */
    public void extractAudio(String path, ProgressCallback callback) {
        String out = workPath(".mp3");
        run(Arrays.asList("-i", path, "-vn", "-c:a", "libmp3lame", "-q:a", "2", out), path, out, callback);
    }
}
