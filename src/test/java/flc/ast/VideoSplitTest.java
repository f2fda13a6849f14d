/*
 * Checks the merge screen, whose code calls it split. Starting from one clip, rows are added or
 * replaced through SelVideoActivity, then moved, deleted and selected. Merging joins the list into
 * one saved video. pickFor first checks the kind the picker was opened with: 5 for add and 6 for
 * replace in these tests. It then answers with a VIDEO_PATH extra.
 */
package flc.ast;

import static flc.ast.ToolsTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;

import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoSplitActivity;
import flc.ast.adapter.VideoSplitAdapter;

/** Merge ("split" in the code): clips are added, replaced, moved, deleted and joined into one video. */
@RunWith(RobolectricTestRunner.class)
public class VideoSplitTest {

    private static VideoSplitActivity open(String path) {
        noRecords();
        VideoSplitActivity.videoPath = path;
        return Robolectric.buildActivity(VideoSplitActivity.class).setup().get();
    }

    /** Taps a row's add or replace button and answers the picker with path. */
    private static void pickFor(VideoSplitActivity a, int row, int button, int kind, String path) {
        clickRow(a.mDataBinding.recyclerView, row, button);
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SelVideoActivity.class.getName(), req.intent.getComponent().getClassName());
        assertEquals(kind, SelVideoActivity.kind);
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().putExtra("VIDEO_PATH", path));
    }

    @Test
    public void twoClipsMergeIntoOneVideoAsLongAsBoth() throws Exception {
        // The clips differ in size and the second has no sound. The merge is 1 + 1.5 = 2.5 s long
        // and takes the first clip's 64 px width.
        String first = video("a.mp4", 64, 48, 1, true), second = video("b.mp4", 80, 60, 1.5, false);
        VideoSplitActivity a = open(first);
        File pub = publicCopy(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        pickFor(a, 0, R.id.ivAdd, 5, second);
        click(a, R.id.btnSplit);
        waitFor(() -> wentHome(a));
        String out = records()[0].getPath();
        assertEquals(2.5, probe(out, null, "format=duration"), 0.2);
        assertEquals(64, probe(out, "v:0", "stream=width"), 0);
        assertEquals(1, records().length);
        assertEquals(records()[0].length(), pub.length());
    }

    @Test
    public void addReplaceMoveDeleteAndSelectEditTheList() throws Exception {
        String a1 = video("a.mp4", 64, 48, 1, true), b = video("b.mp4", 64, 48, 1, true);
        VideoSplitActivity a = open(a1);
        pickFor(a, 0, R.id.ivAdd, 5, b);
        // c.mp4 need not exist, because only the list is checked.
        pickFor(a, 1, R.id.ivAdd, 5, "c.mp4");
        // Moving row 0 right swaps it with row 1, so [a1, b, c] becomes [b, a1, c].
        clickRow(a.mDataBinding.recyclerView, 0, R.id.ivRight);
        assertEquals(Arrays.asList(b, a1, "c.mp4"), VideoSplitActivity.getListShow(a));
        pickFor(a, 2, R.id.ivReplace, 6, b);
        assertEquals(Arrays.asList(b, a1, b), VideoSplitActivity.getListShow(a));
        // Deleting row 0 leaves [a1, b], and the player switches to the new first clip.
        clickRow(a.mDataBinding.recyclerView, 0, R.id.ivDel);
        assertEquals(Arrays.asList(a1, b), VideoSplitActivity.getListShow(a));
        assertEquals(a1, shadowOf(a.mDataBinding.videoView).getVideoPath());
        VideoSplitAdapter adapter = (VideoSplitAdapter) a.mDataBinding.recyclerView.getAdapter();
        // ivClear toggles selection: a first tap selects row 1, and a second clears it to -1.
        clickRow(a.mDataBinding.recyclerView, 1, R.id.ivClear);
        assertEquals(1, adapter.selectedPosition);
        clickRow(a.mDataBinding.recyclerView, 1, R.id.ivClear);
        assertEquals(-1, adapter.selectedPosition);
    }

    @Test
    public void aSingleClipCannotBeMergedOrDeleted() throws Exception {
        VideoSplitActivity a = open(video("a.mp4", 64, 48, 1, true));
        // With one clip, merging asks for two clips and deleting is refused, so the list keeps its
        // one clip.
        click(a, R.id.btnSplit);
        assertEquals(a.getString(R.string.tip_splice_two_video), toast());
        clickRow(a.mDataBinding.recyclerView, 0, R.id.ivDel);
        assertEquals(a.getString(R.string.tip_less_video), toast());
        assertEquals(1, VideoSplitActivity.getListShow(a).size());
        assertFalse(wentHome(a));
    }

    @Test
    public void withoutAVideoPlayAndLeavingDoNotCrash() {
        VideoSplitActivity.videoPath = "";
        playAndLeave(VideoSplitActivity.class, R.id.ivPlayPause);
    }
}
