package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers of the Edit tab, picker and editor tests. */
final class EditKit {

    /** Empties the app folders, which outlive a test. */
    static void clean() {
        // myTemp is cleared too, though the Edit tab tests never read it directly.
        for (String d : new String[]{"myRecord", "myPrivacy", "myTemp"}) FileUtils.deleteAllInDir(PathUtils.getFilesPathExternalFirst() + "/" + d);
    }

    /** Runs the main looper (delayed posts too) until the condition holds; ffmpeg and Rx work run meanwhile. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // After 60 s the assert fails, so a condition that never holds ends the test instead of
        // hanging.
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idleFor advances the fake clock so delayed posts run. The real sleep gives
            // background threads and ffmpeg time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        // Passes wall-clock time while still running the main looper.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Lays the whole screen out at 480x800 (twice, so size changes made during layout apply). */
    static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            // The first pass can change sizes; the second measures with those changes applied.
            d.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, 480, 800);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The md5 of one decoded stream ("a" or "v") of a file. */
    static String md5(String path, String stream) throws Exception {
        // Needs an ffmpeg binary on the host PATH. The md5 muxer writes a single line, so the
        // returned line keeps the format's own prefix.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-map", "0:" + stream, "-f", "md5", "-").start();
        // Read before waitFor, so the process never blocks on a full output pipe.
        String s = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
        p.waitFor();
        return s;
    }

    /** Drags a view by touch from x1 to x2 (in its own coordinates, at mid height). */
    static void drag(View v, float x1, float x2) {
        long t = android.os.SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        // Down, one move at the midpoint, then up, 20 ms apart.
        float[] xs = {x1, (x1 + x2) / 2, x2};
        for (int i = 0; i < 3; i++) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + i * 20, actions[i], xs[i], y, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Mean of a signalstats value (YAVG, UAVG, ...) over the frames of a video. */
    static double stat(String path, String key) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-vf",
                "signalstats,metadata=print:key=lavfi.signalstats." + key + ":file=-", "-f", "null", "-").start();
        BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
        double sum = 0;
        int n = 0;
        for (String l; (l = r.readLine()) != null; ) {
            // Only the key=value lines carry a number; other output lines are skipped.
            if (l.contains("=")) {
                sum += Double.parseDouble(l.substring(l.indexOf('=') + 1));
                n++;
            }
        }
        p.waitFor();
        // With no matching lines n is 0 and the result is NaN, not an exception.
        return sum / n;
    }
}
