/*
 * Each test hosts EditFragment in a bare FragmentActivity and starts from the state EditKit.clean
 * leaves. Works are real video files copied into myRecord under the external-first files path, and
 * a pause/resume pair makes the fragment reload them. Actions are taken through the grid's row
 * buttons and the dialogs they open. Results of file work are polled with waitFor, while opened
 * screens are read from the next started intent and static fields of the target activities.
 */
package flc.ast;

import static flc.ast.EditKit.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import flc.ast.activity.PlayHengActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.fragment.EditFragment;

/** The Edit tab: the works in myRecord, their actions and the five tool buttons. */
@RunWith(RobolectricTestRunner.class)
public class EditFragmentTest {

    private ActivityController<FragmentActivity> controller;
    private EditFragment fragment;
    /**
     * The same folder the fragment lists; the path is resolved when the test instance is created.
     */
    private final File records = new File(PathUtils.getFilesPathExternalFirst(), "myRecord");

    @Before
    public void start() {
        // Runs before the activity is built, so the fragment's first load sees what it leaves
        // behind.
        EditKit.clean();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        fragment = new EditFragment();
        // commitNow attaches the fragment synchronously, so getView is usable right after.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        EditKit.layout(controller.get());
    }

    private RecyclerView grid() {
        return fragment.getView().findViewById(R.id.recyclerViewEdit);
    }

    /** Puts two works in myRecord and reloads the tab as a return to it does. */
    private void twoWorks() throws Exception {
        // One generated video is copied under two names, so both works have identical content.
        String v = ToolsTests.video("w.mp4", 64, 48, 1, true);
        // FileUtils.copy returns false on failure; both copies must succeed before the reload.
        assertTrue(FileUtils.copy(v, records + "/a.mp4") && FileUtils.copy(v, records + "/b.mp4"));
        controller.pause().resume();
        EditKit.layout(controller.get());
    }

    /** Opens the action sheet of the first work and taps one of its actions. */
    private void action(int id) {
        ToolsTests.clickRow(grid(), 0, R.id.iv_item_record_edit);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet must be showing before the tap and dismissed by it.
        assertTrue(sheet.isShowing());
        sheet.findViewById(id).performClick();
        assertFalse(sheet.isShowing());
    }

    private String firstPath() {
        // Which file comes first depends on the adapter's order, so the path is read from it
        // instead of being assumed.
        return ((flc.ast.adapter.RecordAdapter) grid().getAdapter()).getItem(0).getPath();
    }

    @Test
    public void emptyFolderShowsGuide() {
        // With myRecord empty the guide shows and the grid is hidden.
        assertTrue(fragment.getView().findViewById(R.id.llYindao).isShown());
        assertFalse(grid().isShown());
    }

    @Test
    public void listsWorks() throws Exception {
        twoWorks();
        assertEquals(2, grid().getAdapter().getItemCount());
        assertTrue(grid().isShown());
        assertFalse(fragment.getView().findViewById(R.id.llYindao).isShown());
    }

    @Test
    public void playsWork() throws Exception {
        twoWorks();
        ToolsTests.clickRow(grid(), 1, R.id.iv_item_record_image);
        Intent i = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PlayHengActivity.class.getName(), i.getComponent().getClassName());
        // The tapped row's index and the full list of works are left in static fields for the
        // player.
        assertEquals(1, PlayHengActivity.playPosition);
        assertEquals(2, PlayHengActivity.listPlay.size());
    }

    @Test
    public void renameKeepsExtension() throws Exception {
        twoWorks();
        String old = firstPath();
        action(R.id.iv_dialog_rename);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_dialog_rename)).setText("holiday");
        d.findViewById(R.id.re_determine).performClick();
        // The old ".mp4" extension is added to the typed name.
        File renamed = new File(records, "holiday.mp4");
        // The rename finishes off the main thread; the wait ends when the reloaded grid shows the
        // new name.
        waitFor(() -> names().contains("holiday.mp4"));
        assertTrue(renamed.exists());
        assertFalse(new File(old).exists());
        // Still two works, so the file was renamed rather than copied.
        assertEquals(2, names().size());
    }

    private java.util.List<String> names() {
        java.util.List<String> l = new java.util.ArrayList<>();
        for (flc.ast.bean.MyPlayBean b : ((flc.ast.adapter.RecordAdapter) grid().getAdapter()).getData()) l.add(b.name);
        return l;
    }

    @Test
    public void deleteRemovesWork() throws Exception {
        twoWorks();
        String old = firstPath();
        action(R.id.iv_dialog_delete);
        // Waits for the reloaded grid to drop the deleted work.
        waitFor(() -> names().size() == 1);
        assertFalse(new File(old).exists());
    }

    @Test
    public void copiesIntoPrivacyAlbum() throws Exception {
        twoWorks();
        String src = firstPath();
        action(R.id.iv_dialog_privacy);
        File album = new File(PathUtils.getFilesPathExternalFirst(), "myPrivacy");
        // list() is null while myPrivacy does not exist; the wait needs one copied file and the
        // success toast.
        waitFor(() -> album.list() != null && album.list().length == 1 && RuntimeEnvironment.getApplication().getString(R.string.save_succ).equals(ToolsTests.toast()));
        assertEquals(new File(src).length(), album.listFiles()[0].length());
        assertTrue(album.listFiles()[0].getName().endsWith(".mp4"));
        // The source remains, so the work was copied, not moved, and the copy has the same length
        // and extension.
        assertTrue(new File(src).exists());
    }

    @Test
    public void sharesWork() throws Exception {
        twoWorks();
        action(R.id.iv_dialog_share);
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void infoShowsFileFacts() throws Exception {
        twoWorks();
        String path = firstPath();
        action(R.id.iv_dialog_info);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(new File(path).getName(), ((android.widget.TextView) d.findViewById(R.id.di_info_1)).getText().toString());
        // The fifth info field shows the extension without its dot.
        assertEquals("mp4", ((android.widget.TextView) d.findViewById(R.id.di_info_5)).getText().toString());
    }

    @Test
    public void toolButtonsOpenPickerWithKind() {
        // Each button's index in this array is the kind value SelVideoActivity is expected to
        // receive, so the order matters.
        int[] ids = {R.id.ivEditFolder1, R.id.llImport, R.id.llCapture, R.id.llScCut, R.id.llGet};
        for (int kind = 0; kind < ids.length; kind++) {
            fragment.getView().findViewById(ids[kind]).performClick();
            // getNextStartedActivity consumes the intent, so each pass sees only the start its own
            // click caused.
            Intent i = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(SelVideoActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(kind, SelVideoActivity.kind);
        }
    }
}
