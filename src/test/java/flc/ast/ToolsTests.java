package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers shared by the compress, format, merge and extract tests: tiny real videos made with ffmpeg. */
final class ToolsTests {

    /** A w x h clip of the given length in s, with a tone unless silent; extra ffmpeg output options may follow. */
    static String video(String name, int w, int h, double secs, boolean sound, String... extra) throws Exception {
        // Inputs go under src in the app's external files folder.
        File dir = new File(PathUtils.getFilesPathExternalFirst(), "src");
        dir.mkdirs();
        String out = new File(dir, name).getPath();
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc2=s=" + w + "x" + h + ":r=25:d=" + secs));
        // A 440 Hz tone of the same length as a second input, coded as AAC.
        if (sound) cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=f=440:d=" + secs, "-c:a", "aac"));
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-pix_fmt", "yuv420p"));
        // Extra options come after the defaults and before the output path, where ffmpeg reads
        // output options.
        cmd.addAll(Arrays.asList(extra));
        cmd.add(out);
        // inheritIO puts ffmpeg's errors in the test log; a non-zero exit fails the test.
        assertTrue(new ProcessBuilder(cmd).inheritIO().start().waitFor() == 0);
        return out;
    }

    /** ffprobe's value of one entry (e.g. "stream=width" of v:0, "format=duration") as a number. */
    static double probe(String path, String stream, String entry) throws Exception {
        // nw=1:nk=1 prints the bare value without section or key, so the first line is the number.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error", "-of", "default=nw=1:nk=1", "-show_entries", entry));
        // With no stream, as for format entries, nothing is selected.
        if (stream != null) cmd.addAll(Arrays.asList("-select_streams", stream));
        cmd.add(path);
        Process p = new ProcessBuilder(cmd).start();
        String s = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
        p.waitFor();
        return Double.parseDouble(s.trim());
    }

    static String format(String path) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-of", "default=nw=1:nk=1", "-show_entries",
                "format=format_name", path).start();
        // The first line of output; mp4 files give ffprobe's list "mov,mp4,m4a,3gp,3g2,mj2".
        return new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
    }

    /** Runs the main looper until the condition holds (the ffmpeg runs post their results to it). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Fails with "timed out" after 60 s.
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs what was posted, then sleeps 20 ms so background threads can go on.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Lets background work (Rx tasks, ffprobe) run for about ms while the main looper is kept going. */
    static void settle(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static boolean wentHome(Activity a) {
        Intent i = shadowOf(a).peekNextStartedActivity();
        // peek leaves the intent in place for a later getNextStartedActivity.
        return i != null && HomeActivity.class.getName().equals(i.getComponent().getClassName());
    }

    /** Empties myRecord (the app's files folder outlives a test). */
    static void noRecords() {
        // Call before a test so records from earlier tests don't count.
        com.blankj.utilcode.util.FileUtils.deleteAllInDir(new File(PathUtils.getFilesPathExternalFirst(), "myRecord"));
    }

    /** The files now in the app's myRecord folder. */
    static File[] records() {
        File[] f = new File(PathUtils.getFilesPathExternalFirst(), "myRecord").listFiles();
        // listFiles gives null when myRecord doesn't exist yet; that counts as no files.
        return f == null ? new File[0] : f;
    }

    /** The file that the next public copy into the given MediaStore collection writes. */
    static File publicCopy(Uri collection) throws Exception {
        // The shadow resolver sends bytes written to collection/1 into this file, the id the next
        // insert is expected to get.
        File f = File.createTempFile("public", null);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(Uri.parse(collection + "/1"), new FileOutputStream(f));
        return f;
    }

    /** The text of the latest toast (utilcode's toasts show it in a view of their own). */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast t = ShadowToast.getLatestToast();
        // A toast without a view of its own falls back to the shadow's text.
        if (t == null || t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((android.widget.TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Opens a tool screen that was given no video, taps its play button and leaves the screen. */
    static void playAndLeave(Class<? extends Activity> screen, int play) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(screen).setup();
        click(c.get(), play);
        // Pause and stop after the tap run the screen's leaving steps.
        c.pause().stop();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of row pos of the list (laid out first). */
    static void clickRow(RecyclerView rv, int pos, int id) {
        // A 1080x400 list; a row with no view holder after this layout makes the lookup fail.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 400);
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
