/*
 * Tests the compress screen, which takes its input through the static
 * VideoCompressActivity.videoPath. open() clears myRecord and sets that path before building the
 * screen; choose() taps a preset row and waits until videoPath changes to the compressed output,
 * which the screen's video view then shows. Output files are measured with ffprobe through the
 * ToolsTests helpers.
 */
package flc.ast;

import static flc.ast.ToolsTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.List;

import flc.ast.activity.VideoCompressActivity;
import flc.ast.adapter.CompressAdapter;
import flc.ast.bean.MyCompressBean;

/** Compress: a preset compresses the original at its bitrate; save stores the result and goes home. */
@RunWith(RobolectricTestRunner.class)
public class VideoCompressTest {

    private static VideoCompressActivity open(String path) {
        noRecords();
        // Set before the build so the screen starts with this file.
        VideoCompressActivity.videoPath = path;
        return Robolectric.buildActivity(VideoCompressActivity.class).setup().get();
    }

    /** Picks preset i and waits for its compressed file, which becomes the preview. */
    private static String choose(VideoCompressActivity a, int i) throws Exception {
        String before = VideoCompressActivity.videoPath;
        clickRow(a.mDataBinding.rvCompress, i, 0);
        // waitFor fails after 60 s if no new file replaces the path.
        waitFor(() -> !before.equals(VideoCompressActivity.videoPath));
        assertEquals(VideoCompressActivity.videoPath, shadowOf(a.mDataBinding.videoView).getVideoPath());
        return VideoCompressActivity.videoPath;
    }

    @Test
    public void presetThenSaveStoresTheCompressedVideo() throws Exception {
        VideoCompressActivity a = open(video("a.mp4", 64, 48, 2, true));
        // Captures what the save writes to the first item of the public video collection, so its
        // size can be compared.
        File pub = publicCopy(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // Preset 5 is the last one, at 400 000 bit/s.
        String out = choose(a, 5);
        click(a, R.id.tvCompressSave);
        // Advances the main looper 1.5 s so delayed posts after the save can run before waiting
        // for the home screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitFor(() -> wentHome(a));
        assertEquals(1, records().length);
        assertEquals(new File(out).length(), records()[0].length());
        assertEquals(new File(out).length(), pub.length());
    }

    @Test
    public void eachPresetCompressesTheOriginalAtItsBitrate() throws Exception {
        VideoCompressActivity a = open(video("a.mp4", 64, 48, 2, true));
        int[] rates = {3000000, 2500000, 1500000, 1200000, 900000, 400000};
        List<MyCompressBean> presets = ((CompressAdapter) a.mDataBinding.rvCompress.getAdapter()).getData();
        for (int i = 0; i < rates.length; i++) {
            String out = choose(a, i);
            assertEquals(rates[i], presets.get(i).bitrate);
            // A 20% tolerance: preset 0 must measure 3 000 000 ± 600 000 bit/s, preset 5 400 000 ±
            // 80 000.
            assertEquals(rates[i], probe(out, "v:0", "stream=bit_rate"), rates[i] * 0.2);
            assertEquals(2.0, probe(out, null, "format=duration"), 0.2);
            // Only the preset just chosen is marked selected.
            for (int j = 0; j < rates.length; j++) assertEquals(i == j, presets.get(j).selected);
        }
    }

    @Test
    public void saveBeforeChoosingAPresetAsksForOne() throws Exception {
        VideoCompressActivity a = open(video("a.mp4", 64, 48, 1, true));
        click(a, R.id.tvCompressSave);
        assertEquals(a.getString(R.string.please_choose_compress), toast());
        assertEquals(0, records().length);
        assertFalse(wentHome(a));
    }

    @Test
    public void withoutAVideoPlayAndLeavingDoNotCrash() {
        VideoCompressActivity.videoPath = "";
        playAndLeave(VideoCompressActivity.class, R.id.ivVideoPlay);
    }
}
