/*
 * Tests the Play tab fragment, hosted by playTab() in a bare activity, against clips made by
 * video() in shared storage. open() creates alpha.mp4, beta.mp4 and gamma.mkv with falling
 * timestamps and grants access, so the grid lists them at positions 0, 1 and 2. Tile actions go
 * through more(), which opens a tile's sheet, then clickInDialog() on the latest dialog, and
 * results are checked on disk and in the fragment's adapter.
 */
package flc.ast;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import flc.ast.activity.PlayHengActivity;
import flc.ast.activity.PlaySearchActivity;
import flc.ast.fragment.PlayFragment;

import static flc.ast.PlayTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Play tab: the device's videos and the actions of each tile. */
@RunWith(RobolectricTestRunner.class)
public class PlayTabTest {

    /**
     * Kept so tests can check the files on disk after a rename, delete, copy or info lookup.
     */
    private File a, b, c;

    private PlayFragment open() throws Exception {
        a = video("alpha.mp4");
        b = video("beta.mp4");
        c = video("gamma.mkv");
        device(true);
        return playTab();
    }

    private static RecyclerView grid(PlayFragment f) {
        return f.mDataBinding.rvVideo;
    }

    /** Opens the more sheet of the tile at position. */
    private static void more(PlayFragment f, int position) {
        clickRow(grid(f), position, R.id.ivItemEdit);
        // Fails right here if the edit icon opened no dialog, rather than later inside
        // clickInDialog.
        assertTrue(dialog().isShowing());
    }

    @Test
    public void listsTheSharedVideosButNotThePrivateOnes() throws Exception {
        // The private file sits under myPrivacy in the app's own files folder and exists before
        // the tab loads, so the list of exactly three names shows it is not picked up.
        File priv = new File(PathUtils.getFilesPathExternalFirst() + "/myPrivacy/secret.mp4");
        priv.getParentFile().mkdirs();
        priv.createNewFile();
        PlayFragment f = open();
        assertEquals(Arrays.asList("alpha.mp4", "beta.mp4", "gamma.mkv"), names(PlayFragment.getVideoAdapter(f).getData()));
        assertEquals(View.GONE, f.mDataBinding.permissionLayout.getVisibility());
        assertEquals(View.VISIBLE, grid(f).getVisibility());
    }

    @Test
    public void withoutPermissionThePromptShowsAndAGrantLoadsTheList() throws Exception {
        video("alpha.mp4");
        // Only the provider is installed and nothing is granted, so the tab must show its prompt.
        device(false);
        PlayFragment f = playTab();
        assertEquals(View.VISIBLE, f.mDataBinding.permissionLayout.getVisibility());
        assertEquals(0, PlayFragment.getVideoAdapter(f).getItemCount());
        f.mDataBinding.llSure.performClick();
        ShadowActivity sa = shadowOf(f.requireActivity());
        assertTrue(Arrays.asList(sa.getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.READ_MEDIA_VIDEO));
        shadowOf(f.requireActivity().getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // The test expects the list to load once the host is paused and resumed after the grant.
        host.pause().resume();
        until(() -> PlayFragment.getVideoAdapter(f).getItemCount() > 0);
        assertEquals(View.GONE, f.mDataBinding.permissionLayout.getVisibility());
        assertEquals(Arrays.asList("alpha.mp4"), names(PlayFragment.getVideoAdapter(f).getData()));
    }

    @Test
    public void renameKeepsTheExtensionAndTheReloadShowsIt() throws Exception {
        PlayFragment f = open();
        // Position 2 is gamma.mkv, so renaming it to "delta" must give delta.mkv, keeping the
        // extension.
        more(f, 2);
        clickInDialog(R.id.ll_rename);
        typeInDialog(R.id.rename_edittext, "delta");
        clickInDialog(R.id.tv_confirm);
        until(() -> names(PlayFragment.getVideoAdapter(f).getData()).contains("delta.mkv"));
        assertFalse(c.exists());
        assertTrue(new File(c.getParent(), "delta.mkv").exists());
        assertTrue(names(PlayFragment.getVideoAdapter(f).getData()).contains("delta.mkv"));
    }

    @Test
    public void anEmptyNameIsRejected() throws Exception {
        PlayFragment f = open();
        more(f, 0);
        clickInDialog(R.id.ll_rename);
        // Confirms with nothing typed in the name box.
        clickInDialog(R.id.tv_confirm);
        assertEquals(f.getString(R.string.secondary_name_null), MyTests.toast());
        // The rename sheet stays open after the rejection and alpha.mp4 is untouched.
        assertTrue(dialog().isShowing());
        assertTrue(a.exists());
    }

    @Test
    public void deleteRemovesTheFileAndTheTile() throws Exception {
        PlayFragment f = open();
        // Position 1 is beta.mp4; the wait ends when two tiles remain.
        more(f, 1);
        clickInDialog(R.id.ll_delete);
        until(() -> PlayFragment.getVideoAdapter(f).getItemCount() == 2);
        assertFalse(b.exists());
        assertEquals(Arrays.asList("alpha.mp4", "gamma.mkv"), names(PlayFragment.getVideoAdapter(f).getData()));
    }

    @Test
    public void privacyCopyPutsACopyInMyPrivacy() throws Exception {
        PlayFragment f = open();
        more(f, 0);
        clickInDialog(R.id.ll_privacy);
        // The test takes a toast as the sign that the copy has finished.
        until(() -> ShadowToast.getLatestToast() != null);
        File[] copies = new File(PathUtils.getFilesPathExternalFirst() + "/myPrivacy").listFiles();
        // Exactly one file, equal in length to alpha.mp4, while the original stays in place.
        assertEquals(1, copies.length);
        assertEquals(a.length(), copies[0].length());
        assertTrue(a.exists());
        assertNotNull(MyTests.toast());
    }

    @Test
    public void infoShowsTheRealSizeAndLength() throws Exception {
        PlayFragment f = open();
        more(f, 1);
        clickInDialog(R.id.ll_info);
        View info = dialog().getWindow().getDecorView();
        assertEquals("beta.mp4", text(info, R.id.a_info_i_1));
        assertEquals(b.getAbsolutePath(), text(info, R.id.a_info_i_2));
        // Only the exact byte count in parentheses is checked, not the formatted size around it.
        assertTrue(text(info, R.id.a_info_i_3).contains("(" + b.length() + " bytes)"));
        assertEquals("mp4", text(info, R.id.a_info_i_5));
        // Each clip is the 1 s clip made by video(), so both length fields show one second, in two
        // formats.
        assertEquals("00:01", text(info, R.id.a_info_i_6));
        assertEquals("00:00:01", text(info, R.id.a_info_video_length));
    }

    @Test
    public void shareSendsTheVideoThroughTheChooser() throws Exception {
        PlayFragment f = open();
        more(f, 0);
        clickInDialog(R.id.ll_share);
        // The chooser carries the actual send intent in its EXTRA_INTENT.
        Intent chooser = shadowOf(f.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void playOpensTheLandscapePlayerWithTheGridAsPlaylist() throws Exception {
        PlayFragment f = open();
        clickRow(grid(f), 1, R.id.ivItemPlay);
        assertEquals(PlayHengActivity.class.getName(), shadowOf(f.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        // The player is handed the tapped index, 1, and the whole grid in order as its playlist,
        // through its static fields.
        assertEquals(1, PlayHengActivity.playPosition);
        assertEquals(Arrays.asList("alpha.mp4", "beta.mp4", "gamma.mkv"), names(PlayHengActivity.listPlay));
    }

    @Test
    public void bothSearchViewsOpenTheSearch() throws Exception {
        PlayFragment f = open();
        for (View v : new View[]{f.mDataBinding.ivSearch, f.mDataBinding.tvSearch}) {
            v.performClick();
            // getNextStartedActivity removes the intent it returns, so the second pass checks only
            // what the second click started.
            assertEquals(PlaySearchActivity.class.getName(), shadowOf(f.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
