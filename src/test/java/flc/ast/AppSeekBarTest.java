/*
 * Tests IndicatorSeekBar's snap to the nearest tick. Progress 37 lies between ticks 25 and 50. It
 * moves to 25, because 37 − 25 = 12 is less than 50 − 37 = 13. The main looper is idled for a
 * second so the movement can finish, and then the progress, track, listener and indicator label
 * are all checked.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import com.warkiz.widget.Indicator;
import com.warkiz.widget.IndicatorSeekBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSeekBarTest {
    @Test
    public void thumbSlidesToTheNearestTickAndTheIndicatorFollows() {
        IndicatorSeekBar bar = new IndicatorSeekBar(RuntimeEnvironment.getApplication());
        // Laid out 400 px wide so the track has a width to move over.
        bar.layout(0, 0, 400, 40);
        bar.mProgressArr = new float[]{0, 25, 50, 75, 100};
        bar.mProgress = 37;
        bar.mIndicator = new Indicator(bar, Color.BLACK, Color.WHITE, 20);
        bar.mIndicatorStayAlways = true;
        List<Integer> seen = new ArrayList<>();
        bar.seekListener = (progress, fromUser) -> seen.add(progress);
        bar.autoAdjust();
        // One second of looper time lets the snap animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(25f, bar.mProgress, 0f);
        // 25% of the 400 px laid-out width is 100.
        assertEquals(100f, bar.progressTrack.right, 0f);
        // The listener's last value is the snapped tick, not the starting 37.
        assertEquals(Integer.valueOf(25), seen.get(seen.size() - 1));
        assertEquals("25", bar.mIndicator.label.text);
    }
}
