/*
 * Robolectric tests drive the privacy album screen through its real views and check both the grid
 * and the files in the album directory. Each test writes padded fake videos with video(), builds
 * PrivacyAlbumActivity, and acts on the first grid tile through tile() or its action sheet through
 * sheet(). files() reads the directory back in sorted order for comparison. File work that
 * finishes off the main thread is waited out with settle before any assertion, and every click is
 * followed by idle so that dialogs, toasts and started activities posted to the main looper exist
 * before they are looked up.
 */
package flc.ast;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import flc.ast.activity.PlayHengActivity;
import flc.ast.activity.PrivacyAlbumActivity;
import flc.ast.adapter.VideoAdapter;
import mediastore.MediaStoreProvider;

import static flc.ast.MyTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The privacy album: import, play, share, info, rename, delete. */
@RunWith(RobolectricTestRunner.class)
public class MyAlbumTest {

    /** A 2048-byte file that starts with its own name, so copies can be told apart. */
    private static File video(File dir, String name) throws IOException {
        // A fresh test has no album or Movies directory, so it is created first; the boolean
        // result is ignored because an existing directory is fine.
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Arrays.copyOf pads the name bytes with zeros up to 2048, so "a.mp4" becomes 5 name
            // bytes followed by 2043 zero bytes. The fixed size is what the info dialog's "(2048"
            // check relies on, and the leading name lets two files' bytes be told apart.
            out.write(Arrays.copyOf(name.getBytes(), 2048));
        }
        return f;
    }

    private static File album() {
        // Tests write here before the activity is built, so the activity's first load already sees
        // the files.
        return new File(PathUtils.getFilesPathExternalFirst() + "/myPrivacy");
    }

    private static String[] files() {
        String[] names = album().list();
        // list() returns null when the directory does not exist yet, as before the first import;
        // an empty array lets the length checks read 0 instead of throwing.
        if (names == null) return new String[0];
        // Sorting makes the result independent of file-system listing order, so index 0 and
        // whole-array comparisons are stable.
        Arrays.sort(names);
        return names;
    }

    private static RecyclerView grid(Activity a) {
        return a.findViewById(R.id.rvPrivacy);
    }

    private static void tile(PrivacyAlbumActivity a, int id) {
        RecyclerView rv = grid(a);
        // Views are not laid out here until asked. Plain ints passed as measure specs carry
        // UNSPECIFIED mode, and the layout to 1080x1920 makes the grid bind its visible tiles, so
        // the view holder for position 0 is not null.
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        // Only position 0 is ever used, so every tile action in these tests targets the first
        // tile.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
        // The click may post a dialog or start an activity through the main looper; idling lets
        // that happen before the caller inspects the result.
        idle();
    }

    /** Opens the action sheet of the first tile. */
    private static Dialog sheet(PrivacyAlbumActivity a) {
        tile(a, R.id.ivItemEdit);
        // getLatestDialog returns the most recently shown dialog, which is the action sheet just
        // opened by the edit icon.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void importedVideoAppears() throws IOException {
        // The content-resolver query below depends on this provider returning a row for the file
        // written afterwards.
        MediaStoreProvider.install();
        File movies = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MOVIES);
        File src = video(movies, "clip.mp4");
        // Backdating clip.mp4 by one minute makes newer.mp4 the most recent video. The picker
        // result still names clip.mp4, so the byte comparison later proves the import used the
        // returned uri and not the latest file.
        src.setLastModified(src.lastModified() - 60_000);
        video(movies, "newer.mp4");
        long id;
        // The clip's media-store id is looked up by its path so the fake picker result can carry a
        // real content uri built from it.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_data=?", new String[]{src.getPath()}, null)) {
            c.moveToFirst();
            id = c.getLong(0);
        }
        PrivacyAlbumActivity a = Robolectric.buildActivity(PrivacyAlbumActivity.class).setup().get();
        // The album starts empty, so the empty hint must be on screen before the import.
        assertEquals(0, files().length);
        assertTrue(a.findViewById(R.id.tvPrivacyEmpty).isShown());
        click(a.getWindow().getDecorView(), R.id.ivPersonAdd);
        ShadowActivity sa = shadowOf(a);
        // The add button starts a picker for a result. Replying to that same intent with RESULT_OK
        // and the clip's uri stands in for a user choosing it.
        Intent pick = sa.getNextStartedActivityForResult().intent;
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)));
        // The copy completes off the main thread, so settle lets it finish and runs the resulting
        // list refresh.
        settle(1500);
        assertEquals(1, files().length);
        // The copy must match clip.mp4 byte for byte. Its first bytes spell "clip.mp4", so a copy
        // of newer.mp4 would fail here.
        assertArrayEquals(Files.readAllBytes(src.toPath()), Files.readAllBytes(new File(album(), files()[0]).toPath()));
        assertEquals(1, grid(a).getAdapter().getItemCount());
        assertTrue(grid(a).isShown());
    }

    @Test
    public void renameChangesFileAndList() throws IOException {
        video(album(), "a.mp4");
        PrivacyAlbumActivity a = Robolectric.buildActivity(PrivacyAlbumActivity.class).setup().get();
        click(sheet(a).getWindow().getDecorView(), R.id.tvEditReName);
        Dialog rename = ShadowDialog.getLatestDialog();
        // The first OK press is made with an empty field: it must toast the re_edit_str_new text
        // and leave the rename dialog open.
        click(rename.getWindow().getDecorView(), R.id.tvRenameOk);
        assertEquals(a.getString(R.string.re_edit_str_new), toast());
        assertTrue(rename.isShowing());
        ((EditText) rename.findViewById(R.id.etDialogRename)).setText("holiday");
        click(rename.getWindow().getDecorView(), R.id.tvRenameOk);
        settle(1500);
        // Only "holiday" was typed, yet the file is holiday.mp4, so the rename keeps the original
        // extension.
        assertArrayEquals(new String[]{"holiday.mp4"}, files());
        assertEquals("holiday.mp4", ((VideoAdapter) grid(a).getAdapter()).getItem(0).name);
    }

    @Test
    public void tilePlays_sheetSharesAndShowsInfo() throws IOException {
        File v = video(album(), "a.mp4");
        PrivacyAlbumActivity a = Robolectric.buildActivity(PrivacyAlbumActivity.class).setup().get();
        // The play tap must fill PlayHengActivity's static listPlay and playPosition before
        // starting it; the next line checks the entry at that position by path.
        tile(a, R.id.ivItemPlay);
        assertEquals(PlayHengActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(v.getPath(), PlayHengActivity.listPlay.get(PlayHengActivity.playPosition).getPath());
        click(sheet(a).getWindow().getDecorView(), R.id.tvEditInfo);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("a.mp4", ((TextView) info.findViewById(R.id.tvDialogInfo1)).getText().toString());
        // The size line is expected to include the raw byte count, which the padding in video()
        // fixes at 2048.
        assertTrue(((TextView) info.findViewById(R.id.tvDialogInfo3)).getText().toString().contains("(2048"));
        assertEquals("mp4", ((TextView) info.findViewById(R.id.tvDialogInfo5)).getText().toString());
        click(sheet(a).getWindow().getDecorView(), R.id.tvEditShare);
        // The share goes through a chooser: the started intent wraps the real ACTION_SEND intent
        // in EXTRA_INTENT, and that inner intent must carry a stream.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteRemovesFileAndShowsEmptyHint() throws IOException {
        video(album(), "a.mp4");
        video(album(), "b.mp4");
        PrivacyAlbumActivity a = Robolectric.buildActivity(PrivacyAlbumActivity.class).setup().get();
        assertEquals(2, grid(a).getAdapter().getItemCount());
        // Two different sheet actions are checked here, tvEditDelete and then tvEditRemove, and
        // each must remove exactly one file and one tile.
        click(sheet(a).getWindow().getDecorView(), R.id.tvEditDelete);
        settle(1500);
        assertEquals(1, files().length);
        assertEquals(1, grid(a).getAdapter().getItemCount());
        click(sheet(a).getWindow().getDecorView(), R.id.tvEditRemove);
        settle(1500);
        assertEquals(0, files().length);
        // Once the last file is gone, the empty hint must come back.
        assertTrue(a.findViewById(R.id.tvPrivacyEmpty).isShown());
    }
}
