/*
 * Runs each editing tool under Robolectric and checks the resulting file with probe helpers. Cut,
 * speed and music are checked by duration; filter, sticker and text by average luma; music also by
 * per-stream hashes. tool() clicks and then lays out again, so that drags and row clicks hit views
 * that have a size. confirm() waits for the panel to close and returns the static
 * VideoEditActivity.videoPath, which the editor reads and rewrites. Cancel must put that field
 * back to what it held when the panel opened.
 */
package flc.ast;

import static flc.ast.EditKit.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import flc.ast.activity.VideoEditActivity;

/** The video editor's tools, each on a 2 s black 64x48 clip with a tone, checked with ffprobe/ffmpeg. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEditToolsTest {

    private String src;
    private VideoEditActivity a;

    @Before
    public void open() throws Exception {
        EditKit.clean();
        // The -vf lutyuv filter sets every pixel to luma 16 with neutral chroma, which is video
        // black. The source's YAVG therefore stays below 30, and any brightening filter, sticker
        // or text shows up as a rise.
        src = ToolsTests.video("black.mp4", 64, 48, 2, true, "-vf", "lutyuv=y=16:u=128:v=128");
        VideoEditActivity.videoPath = src;
        a = Robolectric.buildActivity(VideoEditActivity.class).setup().get();
        EditKit.layout(a);
    }

    /**
     * Not private, so the rules test opens tools the same way.
     */
    static void tool(VideoEditActivity a, int id) {
        ToolsTests.click(a, id);
        EditKit.layout(a);
    }

    /** Confirms the open tool and waits until the editor has closed the panel; returns the video now shown. */
    private String confirm() throws InterruptedException {
        ToolsTests.click(a, R.id.ivRight);
        waitFor(() -> !a.findViewById(R.id.llEditPanel).isShown());
        assertNotEquals(src, VideoEditActivity.videoPath);
        return VideoEditActivity.videoPath;
    }

    @Test
    public void cutGivesChosenRange() throws Exception {
        tool(a, R.id.ivCut);
        View track = a.findViewById(R.id.clipTrackView);
        // Dragging from the left edge to the middle of the 2 s track moves the start to 00:01, so
        // the confirmed cut keeps the last second.
        EditKit.drag(track, 0, track.getWidth() / 2f);
        assertEquals("00:01", ((android.widget.TextView) a.findViewById(R.id.tvStartTime)).getText().toString());
        String out = confirm();
        assertEquals(1.0, ToolsTests.probe(out, null, "format=duration"), 0.25);
    }

    @Test
    public void filterPreviewCancelThenConfirm() throws Exception {
        tool(a, R.id.ivFilter);
        ToolsTests.clickRow(a.findViewById(R.id.rvFilter), 4, 0);
        waitFor(() -> !VideoEditActivity.videoPath.equals(src));
        String preview = VideoEditActivity.videoPath;
        assertTrue(EditKit.stat(preview, "YAVG") > 200 && EditKit.stat(src, "YAVG") < 30);
        // Cancelling a preview restores the source path.
        ToolsTests.click(a, R.id.ivCancel);
        assertEquals(src, VideoEditActivity.videoPath);
        tool(a, R.id.ivFilter);
        ToolsTests.clickRow(a.findViewById(R.id.rvFilter), 3, 0);
        waitFor(() -> !VideoEditActivity.videoPath.equals(src));
        String out = confirm();
        assertTrue(EditKit.stat(out, "YAVG") > 200);
        // Reopening and cancelling now keeps the confirmed output, since cancel returns to the
        // video that was current when the panel opened.
        tool(a, R.id.ivFilter);
        ToolsTests.click(a, R.id.ivCancel);
        assertEquals(out, VideoEditActivity.videoPath);
    }

    @Test
    public void aFilterConfirmedBeforeItIsReadyIsKept() throws Exception {
        tool(a, R.id.ivFilter);
        ToolsTests.clickRow(a.findViewById(R.id.rvFilter), 4, 0);
        // Confirm is tapped before the filter result arrives. After the main looper idles past 1.1
        // s, the late result must still become the kept video, and a later cancel must not undo
        // it.
        ToolsTests.click(a, R.id.ivRight);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        waitFor(() -> !VideoEditActivity.videoPath.equals(src));
        String out = VideoEditActivity.videoPath;
        tool(a, R.id.ivFilter);
        ToolsTests.click(a, R.id.ivCancel);
        assertEquals(out, VideoEditActivity.videoPath);
    }

    @Test
    public void aSecondTrackReplacesTheFirst() throws Exception {
        tool(a, R.id.ivMusic);
        ToolsTests.click(a, R.id.llOpenVoice);
        ToolsTests.clickRow(a.findViewById(R.id.rvMusic), 2, 0);
        waitFor(() -> !VideoEditActivity.videoPath.equals(src));
        // Hash of the audio stream when track 2 is applied to the untouched source.
        String alone = EditKit.md5(VideoEditActivity.videoPath, "a");
        ToolsTests.click(a, R.id.ivCancel);
        tool(a, R.id.ivMusic);
        ToolsTests.clickRow(a.findViewById(R.id.rvMusic), 1, 0);
        waitFor(() -> !VideoEditActivity.videoPath.equals(src));
        String first = VideoEditActivity.videoPath;
        // Picking track 2 over track 1's preview must give the same audio as track 2 alone. So the
        // mix starts again from the source rather than from the first result.
        ToolsTests.clickRow(a.findViewById(R.id.rvMusic), 2, 0);
        waitFor(() -> !VideoEditActivity.videoPath.equals(src) && !VideoEditActivity.videoPath.equals(first));
        assertEquals(alone, EditKit.md5(VideoEditActivity.videoPath, "a"));
    }

    @Test
    public void musicReplacesSound() throws Exception {
        tool(a, R.id.ivMusic);
        ToolsTests.clickRow(a.findViewById(R.id.rvMusic), 1, 0);
        waitFor(() -> !VideoEditActivity.videoPath.equals(src));
        String out = confirm();
        // The audio changes, the video stream stays byte-identical and the length stays 2 s.
        assertNotEquals(EditKit.md5(src, "a"), EditKit.md5(out, "a"));
        assertEquals(EditKit.md5(src, "v"), EditKit.md5(out, "v"));
        assertEquals(2.0, ToolsTests.probe(out, null, "format=duration"), 0.25);
    }

    @Test
    public void speedBarDoublesSpeed() throws Exception {
        tool(a, R.id.ivEditSpeed);
        SeekBar bar = a.findViewById(R.id.sbSpeed);
        // Dragging from the middle to the right end sets progress 15, and the confirmed video is
        // half as long, 2 s to about 1 s. The bar is back at 5 afterwards.
        EditKit.drag(bar, bar.getWidth() / 2f, bar.getWidth());
        assertEquals(15, bar.getProgress());
        String out = confirm();
        assertEquals(1.0, ToolsTests.probe(out, null, "format=duration"), 0.25);
        assertEquals(5, bar.getProgress());
    }

    @Test
    public void stickerIsDrawnIn() throws Exception {
        tool(a, R.id.ivSticker);
        ToolsTests.clickRow(a.findViewById(R.id.rvSticker), 1, 0);
        String out = confirm();
        assertTrue(EditKit.stat(out, "YAVG") > EditKit.stat(src, "YAVG") + 2);
    }

    @Test
    public void textIsDrawnIn() throws Exception {
        tool(a, R.id.ivText);
        ((EditText) a.findViewById(R.id.etText)).setText("HELLO WORLD");
        ToolsTests.click(a, R.id.ivTextConfirm);
        ToolsTests.clickRow(a.findViewById(R.id.rvColor), 0, 0);
        String out = confirm();
        assertTrue(EditKit.stat(out, "YAVG") > EditKit.stat(src, "YAVG") + 2);
    }

    @Test
    public void saveWritesRecordAndPublicCopyThenGoesHome() throws Exception {
        File pub = ToolsTests.publicCopy(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        ToolsTests.click(a, R.id.tvSave);
        waitFor(() -> ToolsTests.records().length == 1 && ToolsTests.wentHome(a));
        // Saving with no edit copies the file unchanged: the record and the public media copy both
        // have the source's length.
        assertEquals(new File(src).length(), ToolsTests.records()[0].length());
        assertEquals(new File(src).length(), pub.length());
    }
}
