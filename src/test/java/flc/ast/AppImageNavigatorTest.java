/*
 * Tests the edit history behind ImgEditActivity's navigator buttons. Each changeMainBitmap(...,
 * true) adds an entry. nextButton steps to older bitmaps and prevButton to newer ones, and each
 * button is hidden when its direction has nothing to show. history.index counts steps back from
 * the newest entry. A new edit made after stepping back drops the entries newer than the shown
 * one.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.view.View;

import com.stark.imgedit.ImgEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.imgedit.nav.ImageNavigator;

@RunWith(RobolectricTestRunner.class)
public class AppImageNavigatorTest {
    private static Bitmap bitmap() {
        // Separate small bitmaps, so assertSame can tell the entries apart.
        return Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void stepsThroughTheHistoryWithinItsBounds() {
        ImgEditActivity activity = Robolectric.buildActivity(ImgEditActivity.class).setup().get();
        ImageNavigator nav = activity.navigator;
        Bitmap b1 = bitmap(), b2 = bitmap(), b3 = bitmap();
        activity.changeMainBitmap(b1, true);
        activity.changeMainBitmap(b2, true);
        activity.changeMainBitmap(b3, true);
        // Right after an edit the newest entry is shown, so there is nothing newer to go to.
        assertEquals(View.GONE, nav.prevButton.getVisibility());
        assertEquals(View.VISIBLE, nav.nextButton.getVisibility());

        nav.nextButton.performClick();
        assertSame(b2, activity.mainBitmap);
        assertEquals(View.VISIBLE, nav.prevButton.getVisibility());
        nav.nextButton.performClick();
        assertSame(b1, activity.mainBitmap);
        assertEquals(View.GONE, nav.nextButton.getVisibility());
        // past the oldest entry there is no bitmap: the image stays
        nav.nextButton.performClick();
        assertSame(b1, activity.mainBitmap);
        // The index still moves to 3 although the shown image stays b1.
        assertEquals(3, activity.history.index);

        nav.prevButton.performClick();
        // Two steps newer, from index 3 to 1, bring back b2.
        nav.prevButton.performClick();
        assertSame(b2, activity.mainBitmap);
        // a new edit drops the undone entry
        Bitmap b4 = bitmap();
        activity.changeMainBitmap(b4, true);
        // b3 was newer than the shown b2 and is dropped, leaving b1, b2, b4.
        assertEquals(3, activity.history.entries.size());
        assertSame(b2, activity.history.entries.get(1));
        // The new edit is the newest entry again, so prevButton hides.
        assertEquals(View.GONE, nav.prevButton.getVisibility());
        b2.recycle();
        nav.nextButton.performClick();
        // b2 was recycled, so stepping to it leaves b4 on screen.
        assertSame(b4, activity.mainBitmap);
    }
}
