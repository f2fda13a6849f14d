/*
 * Drives the video editor under Robolectric on a 1 s clip and checks what it refuses. A second
 * tool cannot open while a panel is up. Confirming cut, sticker or text with nothing chosen shows
 * a hint toast, and so does a filter whose source file is gone. Whether an edit replaced the video
 * is judged by comparing the static VideoEditActivity.videoPath, which the editor is opened on,
 * with the source path.
 */
package flc.ast;

import static org.junit.Assert.*;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.VideoEditActivity;

/** The editor's rules: one panel at a time; cut, text and sticker need a choice first. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditRulesTest {

    private String src;
    private VideoEditActivity a;

    @Before
    public void open() throws Exception {
        src = ToolsTests.video("clip.mp4", 64, 48, 1, true);
        // Set before the activity is built, so each test starts from this clip; if the field still
        // equals src later, no result has replaced it.
        VideoEditActivity.videoPath = src;
        a = Robolectric.buildActivity(VideoEditActivity.class).setup().get();
        EditKit.layout(a);
    }

    private boolean shown(int id) {
        return a.findViewById(id).isShown();
    }

    /** Confirming shows the hint and keeps the panel and the video as they were. */
    private void rejected(int hint) throws InterruptedException {
        ToolsTests.click(a, R.id.ivRight);
        EditKit.settle(1500);
        assertEquals(a.getString(hint), ToolsTests.toast());
        assertTrue(shown(R.id.llEditPanel));
        assertEquals(src, VideoEditActivity.videoPath);
    }

    @Test
    public void onlyOnePanelAtATime() {
        // Opening the filter tool while the cut panel is still up is ignored, so cut stays shown
        // and keeps its title.
        VideoEditToolsTest.tool(a, R.id.ivCut);
        VideoEditToolsTest.tool(a, R.id.ivFilter);
        assertTrue(shown(R.id.llCut));
        assertFalse(shown(R.id.llFilter));
        assertEquals(a.getString(R.string.edit_cut), ((TextView) a.findViewById(R.id.tvEditTitle)).getText().toString());
        // Only after cancelling has closed the panel does the filter tool open.
        ToolsTests.click(a, R.id.ivCancel);
        assertFalse(shown(R.id.llEditPanel));
        VideoEditToolsTest.tool(a, R.id.ivFilter);
        assertTrue(shown(R.id.llFilter));
        assertFalse(shown(R.id.llCut));
    }

    @Test
    public void cutWithoutRangeRejected() throws Exception {
        VideoEditToolsTest.tool(a, R.id.ivCut);
        rejected(R.string.please_choose_cut_range);
    }

    @Test
    public void stickerNeededFirst() throws Exception {
        VideoEditToolsTest.tool(a, R.id.ivSticker);
        rejected(R.string.please_add_sticker);
    }

    @Test
    public void aFailedFilterSaysSo() throws Exception {
        VideoEditToolsTest.tool(a, R.id.ivFilter);
        // Deleting the source makes the filter job fail, so the failure toast appears and the path
        // stays unchanged.
        new java.io.File(src).delete();
        ToolsTests.clickRow(a.findViewById(R.id.rvFilter), 4, 0);
        EditKit.waitFor(() -> a.getString(R.string.handle_failed).equals(ToolsTests.toast()));
        assertEquals(src, VideoEditActivity.videoPath);
    }

    @Test
    public void emptyTextRejected() {
        VideoEditToolsTest.tool(a, R.id.ivText);
        ToolsTests.click(a, R.id.ivTextConfirm);
        assertEquals(a.getString(R.string.please_input_text), ToolsTests.toast());
    }
}
