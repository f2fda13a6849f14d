/*
 * Tests the landscape player PlayHengActivity, the portrait player PlayShuActivity and the
 * single-file preview PlayActivity, driving them through their bound views. open() writes three
 * videos, taps play on a tile of the Play tab, and builds the landscape player from the intent
 * that tap started. The playlist lives in static fields: listPlay, playPosition and each row's
 * selected flag. The tests read these directly, and that shared state carries the position when
 * switching orientation. Playback is checked through Robolectric's ShadowVideoView, which records
 * the loaded path and the completion listener. Renames and deletes finish asynchronously, so the
 * tests poll for the result with until before asserting.
 */
package flc.ast;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.Arrays;

import flc.ast.activity.PlayActivity;
import flc.ast.activity.PlayHengActivity;
import flc.ast.activity.PlayShuActivity;
import flc.ast.bean.MyPlayBean;
import flc.ast.databinding.ActivityPlayHengBinding;
import flc.ast.fragment.PlayFragment;

import static flc.ast.PlayTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The landscape and portrait players opened from the Play tab, and the single-clip preview. */
@RunWith(RobolectricTestRunner.class)
public class PlayPlayerTest {

    /**
     * Set by open() so that tests can compare the player's path with the file they expect; tile
     * positions 0, 1 and 2 correspond to a, b and c in the assertions.
     */
    private File a, b, c;

    /** Taps play on the tile at position and starts the player it asks for. */
    private PlayHengActivity open(int position) throws Exception {
        a = video("alpha.mp4");
        b = video("beta.mp4");
        c = video("gamma.mkv");
        device(true);
        PlayFragment f = playTab();
        clickRow(f.mDataBinding.rvVideo, position, R.id.ivItemPlay);
        Intent start = shadowOf(f.requireActivity()).getNextStartedActivity();
        // Building the player from the intent the tile started reproduces the real navigation,
        // including whatever the tile put into the static playlist.
        PlayHengActivity p = Robolectric.buildActivity(PlayHengActivity.class, start).setup().get();
        MyTests.idle();
        return p;
    }

    private static ActivityPlayHengBinding ui(PlayHengActivity p) {
        return p.mDataBinding;
    }

    private static ShadowVideoView player(PlayHengActivity p) {
        return shadowOf(ui(p).videoView);
    }

    /**
     * Counts the rows flagged selected across the static playlist. Tests expect exactly 1, showing
     * that the highlight moves with playback instead of piling up.
     */
    private static int selectedRows() {
        int n = 0;
        for (MyPlayBean bean : PlayHengActivity.listPlay) n += bean.selected ? 1 : 0;
        return n;
    }

    @Test
    public void playPauseSwapsTheIconAndTheTicker() throws Exception {
        PlayHengActivity p = open(0);
        assertEquals(a.getPath(), player(p).getVideoPath());
        assertTrue(ui(p).videoView.isPlaying());
        // 65,000 ms renders as 01:05; the ticker shows position/duration in mm:ss, and the test
        // clip's duration is 00:01.
        ui(p).videoView.seekTo(65_000);
        MyTests.settle(100);
        assertEquals("01:05/00:01", ui(p).tvPlayTime.getText().toString());
        ui(p).ivPlay.performClick();
        assertFalse(ui(p).videoView.isPlaying());
        // The paused state shows aazanting and the playing state shows aazhanting; only the icon
        // and isPlaying are checked.
        assertTrue(shows(ui(p).ivPlay, R.drawable.aazanting));
        // A seek to 70 s while paused still leaves 01:05 on the ticker, so the ticker only
        // refreshes while playing.
        ui(p).videoView.seekTo(70_000);
        MyTests.settle(100);
        assertEquals("01:05/00:01", ui(p).tvPlayTime.getText().toString());
        ui(p).ivPlay.performClick();
        assertTrue(ui(p).videoView.isPlaying());
        assertTrue(shows(ui(p).ivPlay, R.drawable.aazhanting));
    }

    @Test
    public void nextFromTheLastWrapsToTheFirstWithOneSelectedRow() throws Exception {
        PlayHengActivity p = open(2);
        // Next from the last index 2 wraps to 0, and previous from 0 wraps back to 2, each leaving
        // one selected row.
        ui(p).ivHengNext.performClick();
        assertEquals(0, PlayHengActivity.playPosition);
        assertEquals(a.getPath(), player(p).getVideoPath());
        assertTrue(PlayHengActivity.listPlay.get(0).selected);
        assertEquals(1, selectedRows());
        ui(p).ivLast.performClick();
        assertEquals(2, PlayHengActivity.playPosition);
        assertEquals(1, selectedRows());
    }

    @Test
    public void theSpeedLabelCycles() throws Exception {
        PlayHengActivity p = open(0);
        // Starting at 1x, three taps must cycle the label through 2x, 0.5x and back to 1x.
        for (String want : new String[]{"2x", "0.5x", "1x"}) {
            ui(p).ivSpeed.performClick();
            assertEquals(want, ui(p).ivSpeed.getText().toString());
        }
    }

    @Test
    public void lockHidesTheControlsAndTapsDoNotBringThemBack() throws Exception {
        PlayHengActivity p = open(0);
        ui(p).ivHengLock.performClick();
        // While locked, a tap on the screenshot view must not bring the controls back; only the
        // lock icon stays visible. After unlocking, a tap still leaves the bottom bar invisible.
        ui(p).ivScreenShot.performClick();
        for (View v : new View[]{ui(p).ivPlay, ui(p).llHengBottomBar, ui(p).rlHengTopBar}) assertEquals(View.INVISIBLE, v.getVisibility());
        assertEquals(View.VISIBLE, ui(p).ivHengLock.getVisibility());
        ui(p).ivHengLock.performClick();
        ui(p).ivScreenShot.performClick();
        assertEquals(View.INVISIBLE, ui(p).llHengBottomBar.getVisibility());
    }

    @Test
    public void aPlaylistRowPlaysThatVideo() throws Exception {
        PlayHengActivity p = open(0);
        ui(p).ivHengList.performClick();
        RecyclerView rv = dialog().findViewById(R.id.rvLength);
        clickRow(rv, 2, R.id.llPosition);
        assertEquals(2, PlayHengActivity.playPosition);
        assertEquals(c.getPath(), player(p).getVideoPath());
        // Picking a row loads that file. The title shows the full name with its extension, here
        // "gamma.mkv".
        assertEquals("gamma.mkv", ui(p).tvTitle.getText().toString());
        assertEquals(1, selectedRows());
    }

    @Test
    public void renameChangesTheFileAndTheList() throws Exception {
        PlayHengActivity p = open(1);
        ui(p).ivHengMore.performClick();
        clickInDialog(R.id.tvRenameTxt);
        // An empty name must only toast name_empty. A valid name keeps the .mp4 extension on disk,
        // while the title then shows "zeta" without it.
        typeInDialog(R.id.etRename, "");
        clickInDialog(R.id.tvOk);
        assertEquals(p.getString(R.string.name_empty), MyTests.toast());
        typeInDialog(R.id.etRename, "zeta");
        clickInDialog(R.id.tvOk);
        // The rename completes asynchronously, so the test polls the static playlist until row 1's
        // path ends with the new name.
        until(() -> PlayHengActivity.listPlay.get(1).getPath().endsWith("zeta.mp4"));
        File renamed = new File(b.getParent(), "zeta.mp4");
        assertTrue(renamed.exists() && !b.exists());
        assertEquals("zeta", ui(p).tvTitle.getText().toString());
        assertEquals(renamed.getPath(), PlayHengActivity.listPlay.get(1).getPath());
        assertEquals(Arrays.asList("alpha.mp4", "zeta.mp4", "gamma.mkv"), names(PlayHengActivity.getListAdapter(p).getData()));
    }

    @Test
    public void deletingThePlayingVideoDropsItAndSelectsTheFirst() throws Exception {
        PlayHengActivity p = open(1);
        ui(p).ivHengMore.performClick();
        clickInDialog(R.id.tvDelete);
        // Deleting the playing row (index 1) must drop it from the list and the disk, select row 0
        // and play alpha. Deleting the two rows left must empty the list and finish the player.
        until(() -> PlayHengActivity.listPlay.size() == 2);
        assertFalse(b.exists());
        assertEquals(Arrays.asList("alpha.mp4", "gamma.mkv"), names(PlayHengActivity.getListAdapter(p).getData()));
        assertEquals(0, PlayHengActivity.playPosition);
        assertTrue(PlayHengActivity.listPlay.get(0).selected);
        assertEquals(1, selectedRows());
        assertEquals(a.getPath(), player(p).getVideoPath());
        for (int left = 1; left >= 0; left--) {
            ui(p).ivHengMore.performClick();
            clickInDialog(R.id.tvDelete);
            // The loop variable changes, so a final copy is taken for the lambda passed to until.
            int n = left;
            until(() -> PlayHengActivity.listPlay.size() == n);
        }
        assertFalse(a.exists() || c.exists());
        assertTrue(p.isFinishing());
    }

    @Test
    public void swipingAPlaylistRowRevealsItsDeleteButton() throws Exception {
        PlayHengActivity p = open(0);
        ui(p).ivHengList.performClick();
        RecyclerView rv = dialog().findViewById(R.id.rvLength);
        layout(rv);
        View row = rv.findViewHolderForAdapterPosition(2).itemView;
        // The swipe runs along the row's vertical centre, in list coordinates, from x=800 to
        // x=600, a 200-pixel move to the left. After UP the row must be scrolled by exactly the
        // delete button's width, i.e. snapped fully open.
        float y = row.getY() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        float[] xs = {800, 780, 700, 600, 600};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + 20 * i, action, xs[i], y, 0);
            rv.dispatchTouchEvent(e);
            e.recycle();
        }
        View delete = row.findViewById(R.id.tvDeleteSlide);
        assertEquals(delete.getWidth(), row.getScrollX());
        delete.performClick();
        until(() -> PlayHengActivity.listPlay.size() == 2);
        assertFalse(c.exists());
        assertEquals(Arrays.asList("alpha.mp4", "beta.mp4"), names(PlayHengActivity.getListAdapter(p).getData()));
    }

    @Test
    public void thePortraitPlayerLocksRenamesAndMovesOn() throws Exception {
        PlayHengActivity p = open(0);
        ui(p).ivScreen.performClick();
        // The portrait player is built from the intent the landscape player started, so both read
        // the same static playlist.
        PlayShuActivity s = Robolectric.buildActivity(PlayShuActivity.class, shadowOf(p).getNextStartedActivity()).setup().get();
        s.mDataBinding.ivLock.performClick();
        for (View v : new View[]{s.mDataBinding.ivPlay, s.mDataBinding.llTopBar, s.mDataBinding.llBottomBar}) {
            assertEquals(View.INVISIBLE, v.getVisibility());
        }
        s.mDataBinding.ivMore.performClick();
        clickInDialog(R.id.renameText);
        typeInDialog(R.id.edtRename, "omega");
        clickInDialog(R.id.btnOk);
        until(() -> PlayShuActivity.listPlay.get(0).getPath().endsWith("omega.mp4"));
        assertTrue(new File(a.getParent(), "omega.mp4").exists() && !a.exists());
        assertEquals("omega", s.mDataBinding.tvTitle.getText().toString());
        assertEquals(Arrays.asList("omega.mp4", "beta.mp4", "gamma.mkv"), names(PlayShuActivity.getListAdapter(s).getData()));
        // The completion listener is called directly with null, as the VideoView would call it at
        // the end of a clip; after the rename of row 0 it must load beta, the next row.
        shadowOf(s.mDataBinding.videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(b.getPath(), shadowOf(s.mDataBinding.videoView).getVideoPath());
        for (int left = 2; left >= 0; left--) {
            s.mDataBinding.ivMore.performClick();
            clickInDialog(R.id.deleteText);
            int n = left;
            until(() -> PlayShuActivity.listPlay.size() == n);
            // After each delete while rows remain, the player must load whatever is now row 0; the
            // last delete finishes the activity.
            if (n > 0) assertEquals(PlayShuActivity.listPlay.get(0).getPath(), shadowOf(s.mDataBinding.videoView).getVideoPath());
        }
        assertTrue(s.isFinishing());
    }

    @Test
    public void infoShowsTheFileFacts() throws Exception {
        PlayHengActivity p = open(2);
        ui(p).ivHengInfo.performClick();
        View info = dialog().getWindow().getDecorView();
        assertEquals("gamma.mkv", text(info, R.id.tvInfoText1));
        assertEquals(c.getAbsolutePath(), text(info, R.id.tvInfoText2));
        // The size line must end with the exact byte length in brackets. The duration line shows
        // 00:01, the test clip's duration.
        assertTrue(text(info, R.id.tvInfoText3).endsWith("(" + c.length() + " bytes)"));
        assertEquals("mkv", text(info, R.id.tvInfoText5));
        assertEquals("00:01", text(info, R.id.tvInfoText6));
    }

    @Test
    public void completionMovesOnToTheNextVideo() throws Exception {
        PlayHengActivity p = open(0);
        player(p).getOnCompletionListener().onCompletion(null);
        assertEquals(1, PlayHengActivity.playPosition);
        assertEquals(b.getPath(), player(p).getVideoPath());
        assertEquals(1, selectedRows());
    }

    @Test
    public void switchingOrientationKeepsTheVideo() throws Exception {
        PlayHengActivity p = open(1);
        ui(p).ivScreen.performClick();
        // Switching to portrait finishes the landscape player, and the portrait one must resume
        // beta, playPosition 1, from the shared static state.
        assertTrue(p.isFinishing());
        Intent toShu = shadowOf(p).getNextStartedActivity();
        PlayShuActivity s = Robolectric.buildActivity(PlayShuActivity.class, toShu).setup().get();
        assertEquals(b.getPath(), shadowOf(s.mDataBinding.videoView).getVideoPath());
        assertEquals("beta.mp4", s.mDataBinding.tvTitle.getText().toString());
        s.mDataBinding.ivNext.performClick();
        assertEquals(c.getPath(), shadowOf(s.mDataBinding.videoView).getVideoPath());
        s.mDataBinding.ivHorizontal.performClick();
        assertEquals(PlayHengActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // Next in portrait moved to index 2; switching back to landscape keeps that position
        // because it is stored statically.
        assertEquals(2, PlayHengActivity.playPosition);
    }

    @Test
    public void thePreviewPlaysItsOneFile() throws Exception {
        // PlayActivity takes its single file from the static videoPlayUrl, so it must be set
        // before the activity is built.
        PlayActivity.videoPlayUrl = video("result.mp4").getPath();
        PlayActivity p = Robolectric.buildActivity(PlayActivity.class).setup().get();
        assertEquals(PlayActivity.videoPlayUrl, shadowOf(p.mDataBinding.videoView).getVideoPath());
        assertTrue(p.mDataBinding.videoView.isPlaying());
        p.mDataBinding.ivPlay.performClick();
        assertFalse(p.mDataBinding.videoView.isPlaying());
        // Rotate requests landscape; the first back only returns to portrait without finishing,
        // and the second back finishes.
        p.mDataBinding.ivRotate.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, p.getRequestedOrientation());
        p.mDataBinding.ivBack.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, p.getRequestedOrientation());
        assertFalse(p.isFinishing());
        p.mDataBinding.ivBack.performClick();
        assertTrue(p.isFinishing());
    }
}
