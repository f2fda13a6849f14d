/*
 * Checks the video picker against a fake media store: the Media provider, registered under the
 * "media" authority, builds its rows from the static videos list, and each test fills that list
 * before opening the picker. The picker takes its mode from the static SelVideoActivity.kind, so
 * open() sets it first, builds the screen and waits until the list holds one row per video. The
 * tests expect kinds 0 to 4 to start the matching tool screen with its static videoPath set, and
 * kinds 5 and 6 to finish with RESULT_OK and the path under "VIDEO_PATH".
 */
package flc.ast;

import static flc.ast.EditKit.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoCompressActivity;
import flc.ast.activity.VideoEditActivity;
import flc.ast.activity.VideoExtraActivity;
import flc.ast.activity.VideoFormatActivity;
import flc.ast.activity.VideoSplitActivity;

/** The video picker: lists the device videos and hands the pick to the tool its kind names. */
@RunWith(RobolectricTestRunner.class)
public class EditSelVideoTest {

    /**
     * Shared by the provider and the tests, and read at query time, so videos must be added before
     * open() builds the picker.
     */
    static final List<String> videos = new ArrayList<>();

    /** The device's media store with the videos above. */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String s, String[] a, String order) {
            // The columns come from the caller's projection, and each row has five values: a
            // 1-based id, the path, the file name, a fixed 1000 and the file length. A projection
            // of any other width makes addRow throw.
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = 0; i < videos.size(); i++) {
                File f = new File(videos.get(i));
                c.addRow(new Object[]{i + 1, f.getPath(), f.getName(), 1000, f.length()});
            }
            return c;
        }

        /**
         * Only query is used by these tests; the other methods return defaults.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void device() throws Exception {
        // The list is static, so paths from an earlier test would otherwise still be served.
        videos.clear();
        // "media" is the MediaStore authority, so the picker's MediaStore queries reach the Media
        // provider above.
        Robolectric.setupContentProvider(Media.class, "media");
        // Grants the permission so that a check for READ_MEDIA_VIDEO succeeds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
    }

    private SelVideoActivity open(int kind) throws InterruptedException {
        // Set before building, since it is a static field the picker reads rather than an intent
        // extra.
        SelVideoActivity.kind = kind;
        SelVideoActivity a = Robolectric.buildActivity(SelVideoActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rvSelVideo);
        // Loading is asynchronous. The second condition requires the list to be shown only when
        // there are videos; with none, the count is 0 and the list is hidden.
        waitFor(() -> list.getAdapter().getItemCount() == videos.size() && list.isShown() != videos.isEmpty());
        return a;
    }

    @Test
    public void noVideosShowsNoDataView() throws Exception {
        Activity a = open(0);
        assertTrue(a.findViewById(R.id.tvSelVideoNoData).isShown());
        assertFalse(a.findViewById(R.id.rvSelVideo).isShown());
    }

    @Test
    public void pickOpensToolOfKind() throws Exception {
        for (int i = 0; i < 3; i++) videos.add(ToolsTests.video("v" + i + ".mp4", 64, 48, 1, false));
        // Indexed by kind: kind 0 expects VideoEditActivity and kind 4 expects VideoExtraActivity.
        Class<?>[] tools = {VideoEditActivity.class, VideoCompressActivity.class, VideoFormatActivity.class,
                VideoSplitActivity.class, VideoExtraActivity.class};
        for (int kind = 0; kind < tools.length; kind++) {
            SelVideoActivity a = open(kind);
            ToolsTests.clickRow(a.findViewById(R.id.rvSelVideo), 1, 0);
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(tools[kind].getName(), i.getComponent().getClassName());
            // Read by reflection with a null receiver, so videoPath has to be a public static
            // field on each tool class.
            assertEquals(videos.get(1), tools[kind].getField("videoPath").get(null));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void mergeKindsReturnPath() throws Exception {
        for (int i = 0; i < 3; i++) videos.add(ToolsTests.video("v" + i + ".mp4", 64, 48, 1, false));
        // Unlike kinds 0 to 4, these kinds start no tool and return the pick to the caller.
        for (int kind = 5; kind <= 6; kind++) {
            SelVideoActivity a = open(kind);
            ToolsTests.clickRow(a.findViewById(R.id.rvSelVideo), 2, 0);
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
            assertEquals(videos.get(2), shadowOf(a).getResultIntent().getStringExtra("VIDEO_PATH"));
            assertTrue(a.isFinishing());
        }
    }
}
