/*
 * Checks the format converter. A container, resolution and bitrate are picked from dialogs,
 * confirm converts and goes home, and the single saved record is probed. The activity learns the
 * source size only from its player's prepared callback. So open() feeds it a MediaPlayer that
 * reports 100x60. Resolution and bitrate options act as fractions of the source rather than as
 * fixed values.
 */
package flc.ast;

import static flc.ast.ToolsTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import flc.ast.activity.VideoFormatActivity;

/** Format convert: container, resolution and bitrate are applied and the converted file is saved. */
@RunWith(RobolectricTestRunner.class)
public class VideoFormatTest {

    /** Opens the screen on a 100x60 clip and lets the player report its size, as a prepared player does. */
    private static VideoFormatActivity open(String path) throws Exception {
        noRecords();
        VideoFormatActivity.videoPath = path;
        VideoFormatActivity a = Robolectric.buildActivity(VideoFormatActivity.class).setup().get();
        MediaPlayer mp = new MediaPlayer();
        // Sets the size the shadowed player reports, through its fields, by reflection.
        ReflectionHelpers.setField(shadowOf(mp), "videoWidth", 100);
        ReflectionHelpers.setField(shadowOf(mp), "videoHeight", 60);
        shadowOf(a.mDataBinding.vPlay).getOnPreparedListener().onPrepared(mp);
        settle(1500);
        return a;
    }

    /** Opens an option row's dialog and taps one of its options. */
    private static void pick(VideoFormatActivity a, int row, int option) {
        click(a, row);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(option).performClick();
        // Picking an option must close its dialog.
        assertFalse(d.isShowing());
    }

    private static File convert(VideoFormatActivity a) throws Exception {
        click(a, R.id.tvConfirm);
        waitFor(() -> wentHome(a));
        assertEquals(1, records().length);
        return records()[0];
    }

    @Test
    public void convertToMkvAt720pSavesTheConvertedFile() throws Exception {
        VideoFormatActivity a = open(video("f.mp4", 100, 60, 2, true));
        File pub = publicCopy(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        pick(a, R.id.clGs, R.id.tvFormatMkv);
        pick(a, R.id.clFbl, R.id.tv720p);
        assertEquals("mkv", a.mDataBinding.tvGs.getText().toString());
        File out = convert(a);
        assertTrue(out.getName().endsWith(".mkv"));
        assertTrue(format(out.getPath()).startsWith("matroska"));
        // 720p on a 100x60 source gives 60x36, which is 0.6 of each side.
        assertEquals(60, probe(out.getPath(), "v:0", "stream=width"), 0);
        assertEquals(36, probe(out.getPath(), "v:0", "stream=height"), 0);
        assertEquals(out.length(), pub.length());
    }

    @Test
    public void resolutionAndBitrateAreFractionsOfTheSource() throws Exception {
        String src = video("f.mp4", 100, 60, 2, true);
        VideoFormatActivity a = open(src);
        pick(a, R.id.clGs, R.id.tvFormatMp4);
        pick(a, R.id.clFbl, R.id.tv540p);
        pick(a, R.id.clMl, R.id.tvMl1500);
        String out = convert(a).getPath();
        // 540p gives half the size, 50x30. The 1500 option gives 0.6 of the source's overall bit
        // rate, checked within 20%.
        assertEquals(50, probe(out, "v:0", "stream=width"), 0);
        assertEquals(30, probe(out, "v:0", "stream=height"), 0);
        double want = 0.6 * probe(src, null, "format=bit_rate");
        assertEquals(want, probe(out, "v:0", "stream=bit_rate"), want * 0.2);
    }

    @Test
    public void convertWithoutAFormatAsksForOne() throws Exception {
        VideoFormatActivity a = open(video("f.mp4", 100, 60, 1, true));
        pick(a, R.id.clFbl, R.id.tv720p);
        click(a, R.id.tvConfirm);
        // A resolution alone is not enough: confirming needs a container first.
        assertEquals(a.getString(R.string.select), toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(wentHome(a));
    }

    @Test
    public void withoutAVideoPlayAndLeavingDoNotCrash() {
        // With an empty path, tapping play and leaving the screen must not throw.
        VideoFormatActivity.videoPath = "";
        playAndLeave(VideoFormatActivity.class, R.id.ivFormatPlay);
    }
}
