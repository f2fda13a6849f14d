/*
 * Tests TabScrollListener driving a TabBarView with five 200 px titles in a 400 px wide bar. That
 * gives 1000 px of titles and at most 600 px of scroll. Selecting a page scrolls its title into
 * view, differently in center and fixed mode. Leaving and entering a page blend title colours by
 * the scroll fraction and store that fraction per page. pageFlags records deselection.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.tabs.scroll.TabScrollListener;
import tabbar.TabBarView;
import tabtitle.TabTextView;

@RunWith(RobolectricTestRunner.class)
public class AppTabScrollTest {
    /**
     * Opaque pure red and pure blue, so a blend shows as the red and blue channels alone.
     */
    private static final int SELECTED = 0xFFFF0000, NORMAL = 0xFF0000FF;
    private TabBarView bar;
    private TabScrollListener listener;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        bar = new TabBarView(context);
        // With smooth scrolling off the scroll position changes at once, so getScrollX can be read
        // right after a call.
        bar.smoothScroll = false;
        for (int i = 0; i < 5; i++) {
            TabTextView title = new TabTextView(context);
            title.selectedColor = SELECTED;
            title.normalColor = NORMAL;
            // Tab 1 starts in the selected colour, matching currentIndex 1 below.
            title.setTextColor(i == 1 ? SELECTED : NORMAL);
            bar.titleContainer.addView(title, new ViewGroup.LayoutParams(200, 100));
        }
        // Exact specs fix the bar at 400 × 100 before layout, giving the scroll positions below
        // their sizes.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 100);
        listener = new TabScrollListener();
        listener.indicator = bar;
        listener.pageFlags = new SparseBooleanArray();
        listener.pageOffsets = new SparseArray();
        listener.currentIndex = 1;
        listener.totalCount = 5;
    }

    private int color(int i) {
        return ((TabTextView) bar.titleContainer.getChildAt(i)).getCurrentTextColor();
    }

    @Test
    public void selectingScrollsTheTabIntoView() {
        listener.onPageSelected(3);
        // Tab 3 spans 600–800; a scroll of 400 shows 400–800, bringing it fully into view.
        assertEquals(400, bar.scrollView.getScrollX());
        // The default true for a missing key shows the flag was stored as false.
        assertEquals(false, listener.pageFlags.get(3, true));
        listener.onPageSelected(0);
        assertEquals(0, bar.scrollView.getScrollX());
        listener.onPageSelected(9);
        // 9 is past the last tab; the scroll stops at 600, that is 1000 − 400.
        assertEquals(600, bar.scrollView.getScrollX());
        bar.centerMode = true;
        listener.onPageSelected(2);
        // In center mode tab 2's middle at 500 is put in the middle of the viewport: 500 − 200 =
        // 300.
        assertEquals(300, bar.scrollView.getScrollX());
        bar.fixedMode = true;
        listener.onPageSelected(0);
        // In fixed mode selection no longer scrolls, so 300 stays.
        assertEquals(300, bar.scrollView.getScrollX());
    }

    @Test
    public void leavingAndEnteringBlendTheColours() {
        listener.onPageLeave(1, 0.5f, false);
        // Each channel moves by (end − start) × fraction with the fraction part dropped: red 255 +
        // (int)(−127.5) = 128 = 0x80, blue 0 + (int)(127.5) = 127 = 0x7F.
        assertEquals(0xFF80007F, color(1));
        assertEquals(0.5f, (Float) listener.pageOffsets.get(1), 0f);
        listener.onPageEnter(2, 0.25f, false);
        // Entering from blue toward red at 0.25: red (int)63.75 = 63 = 0x3F, blue 255 − 63 = 192 =
        // 0xC0.
        assertEquals(0xFF3F00C0, color(2));
        assertEquals(0.25f, (Float) listener.pageOffsets.get(2), 0f);
        // a tab neither next to the current one nor the last one is left alone
        listener.onPageEnter(3, 0.5f, false);
        assertEquals(NORMAL, color(3));
        listener.onPageEnter(3, 0.5f, true);
        // With the last argument true the same call blends tab 3, giving the mirror of the
        // half-way colour.
        assertEquals(0xFF7F0080, color(3));
        listener.onPageDeselected(1);
        // Deselecting a page sets its flag back to true.
        assertEquals(true, listener.pageFlags.get(1));
    }
}
