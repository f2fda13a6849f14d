/*
 * Shared setup for the Play tab and search tests. video() copies one ffmpeg-made clip into shared
 * storage under Movies, device() registers the media provider and can grant access, and playTab()
 * hosts the tab in a bare activity kept in host. until() keeps background and main-looper work
 * running while a condition is awaited, and the click helpers act on views the way a tap would.
 */
package flc.ast;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import flc.ast.bean.MyPlayBean;
import flc.ast.fragment.PlayFragment;
import mediastore.MediaStoreProvider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the Play-area tests. */
final class PlayTests {

    /**
     * Made once and reused, so every clip has identical content and length.
     */
    private static File clip;
    /**
     * Never reset, so timestamps keep falling across tests too.
     */
    private static int made;

    /** A real 1 s video of this name in shared storage; each later one is older, so the list keeps call order. */
    static File video(String name) throws Exception {
        // ffmpeg must be on the PATH; a non-zero exit fails the test at the assertion below.
        if (clip == null) {
            clip = File.createTempFile("clip", ".mp4");
            Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                    "testsrc=size=64x48:rate=10", "-t", "1", "-pix_fmt", "yuv420p", clip.getPath()).start();
            assertEquals(0, p.waitFor());
        }
        File f = new File(Environment.getExternalStorageDirectory(), "Movies/" + name);
        f.getParentFile().mkdirs();
        Files.copy(clip.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // For example, the first clip gets 1 700 000 000 000 ms, the second 60 000 ms less, the
        // third 120 000 ms less.
        f.setLastModified(1_700_000_000_000L - 60_000L * made++);
        return f;
    }

    /** Registers the media provider and, if asked, grants media and all-files access. */
    static void device(boolean granted) {
        MediaStoreProvider.install();
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Kept so a test can pause and resume the activity that hosts the tab.
     */
    static ActivityController<FragmentActivity> host;

    static PlayFragment playTab() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity act = host.get();
        PlayFragment f = new PlayFragment();
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Returns once the tab reaches any of three loaded states: tiles listed, the permission
        // prompt shown, or the empty view shown.
        until(() -> PlayFragment.getVideoAdapter(f).getItemCount() > 0 || f.mDataBinding.permissionLayout.isShown()
                || f.mDataBinding.emptyView.isShown());
        return f;
    }

    /** Lets background work and (delayed) main-looper posts run until cond holds, at most 10 s. */
    static void until(BooleanSupplier cond) {
        // Ends on the condition or after 10 s without failing; callers assert the outcome
        // themselves.
        for (long end = System.currentTimeMillis() + 10_000; !cond.getAsBoolean() && System.currentTimeMillis() < end; ) {
            MyTests.settle(50);
        }
        // One more short settle runs even when the condition held at once, so work queued just
        // after it also runs.
        MyTests.settle(50);
    }

    static List<String> names(List<MyPlayBean> list) {
        List<String> out = new ArrayList<>();
        for (MyPlayBean b : list) out.add(b.getName());
        return out;
    }

    /** Clicks a child view of the row at position. */
    static void clickRow(RecyclerView rv, int position, int id) {
        // A RecyclerView binds rows only during layout, so without this
        // findViewHolderForAdapterPosition would return null.
        layout(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        MyTests.idle();
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void clickInDialog(int id) {
        dialog().findViewById(id).performClick();
        MyTests.idle();
    }

    /**
     * Unlike clickInDialog, nothing is run after the text is set.
     */
    static void typeInDialog(int id, String text) {
        ((TextView) dialog().findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shows(ImageView v, int drawable) {
        // True when the image's drawable was created from that resource id.
        return shadowOf(v.getDrawable()).getCreatedFromResId() == drawable;
    }
}
