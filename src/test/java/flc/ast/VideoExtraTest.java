/*
 * Checks the audio extractor. Dragging the clip track's end to the middle and saving must produce
 * exactly one 1 s mp3 in public Music. That file must be registered in the media store under its
 * path, and a toast must show. With no range chosen, saving only asks for one.
 */
package flc.ast;

import static flc.ast.ToolsTests.*;
import static org.junit.Assert.*;

import android.database.Cursor;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import flc.ast.activity.VideoExtraActivity;
import mediastore.MediaStoreProvider;

/** Audio extract: the chosen range's sound is saved to public Music, through the media store stand-in as the app's start has it. */
@RunWith(RobolectricTestRunner.class)
public class VideoExtraTest {

    private static VideoExtraActivity open(String path) {
        noRecords();
        VideoExtraActivity.videoPath = path;
        return Robolectric.buildActivity(VideoExtraActivity.class).setup().get();
    }

    /** Drags the track's right handle from its end to the middle. */
    private static void dragEndToMiddle(View track) {
        // A fixed 1000 px width makes the x values predictable: 999 grabs the right end and 500 is
        // half the clip.
        track.layout(0, 0, 1000, 64);
        long t = SystemClock.uptimeMillis();
        float[] xs = {999, 700, 500};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], xs[i], 30, 0);
            track.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void extractingARangeSavesItsAudioToMusic() throws Exception {
        // Installed before the activity opens, so the saved file's media store row can be queried
        // afterwards.
        MediaStoreProvider.install();
        VideoExtraActivity a = open(video("e.mp4", 64, 48, 2, true));
        dragEndToMiddle(a.mDataBinding.clipTrackView);
        // Half of a 2 s clip puts the end at 00:01.
        assertEquals("00:01", a.mDataBinding.tvEndTime.getText().toString());
        click(a, R.id.tvExtraSave);
        waitFor(() -> wentHome(a));
        File[] music = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MUSIC).listFiles();
        assertEquals(1, music.length);
        String pub = music[0].getPath();
        assertEquals("mp3", format(pub));
        assertEquals(1.0, probe(pub, null, "format=duration"), 0.15);
        // There must be exactly one audio row, and its _data column must be the file found in
        // Music.
        try (Cursor c = a.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(pub, c.getString(0));
        }
        assertEquals(a.getString(R.string.reference_audio_saved_to), toast());
    }

    @Test
    public void extractWithoutARangeAsksForOne() throws Exception {
        // Without a drag no range is chosen, so saving shows the hint and the screen stays open.
        VideoExtraActivity a = open(video("e.mp4", 64, 48, 1, true));
        click(a, R.id.tvExtraSave);
        assertEquals(a.getString(R.string.please_choose_cut_range), toast());
        assertFalse(wentHome(a));
    }
}
