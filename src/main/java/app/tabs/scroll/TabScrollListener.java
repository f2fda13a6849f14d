package app.tabs.scroll;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import color.ColorBlendUtil;
import tabbar.TabBarView;
import tabinfo.TabInfo;
import tabitem.TabItemView;
import tabtitle.TabTextView;

/**
 * Recolors the tab titles in the indicator's titleContainer as pages scroll, and scrolls the tab
 * bar to the selected tab.
 */
public final class TabScrollListener
{

    public TabBarView indicator;

    public float scrollOffset;

    public boolean dragging;

    public int scrollState;

    /**
     * Per page: set to true once the page is deselected and back to false once it is selected.
     */
    public SparseBooleanArray pageFlags;

    /**
     * Per page, the value is stored as a Float. Entering stores fraction, leaving 1-fraction.
     * onPageEnter reads it back.
     */
    public SparseArray pageOffsets;

    public int totalCount;

    public int currentIndex;

    public int lastIndex;

    public final void onPageDeselected(int i)
    {
        if (indicator != null)
        {
            ViewGroup viewGroup = indicator.titleContainer;
            if (viewGroup != null)
            {
            	View view = viewGroup.getChildAt(i);
                if (view instanceof TabItemView)
                {
                	((TabItemView)view).getClass();
                }
            }
        }
        // This flag stays true until onPageSelected resets it to false for the same page.
        this.pageFlags.put(i, true);
    }

    // Fades the leaving tab's text from the selected color to the normal one.
    public final void onPageLeave(int i, float fraction, boolean force)
    {
        // The leaving page is recolored only while dragging, when it is the current page, in
        // scroll state 1, or when force is set.
        if (!this.dragging && i != this.currentIndex && this.scrollState != 1 && !force)
        {
            return;
        }
        if (indicator != null)
        {
            ViewGroup viewGroup = indicator.titleContainer;
            if (viewGroup != null)
            {
            	View view = viewGroup.getChildAt(i);
                if (view instanceof TabItemView)
                {
                	TabTextView tabTextView = (TabTextView)view;
                	tabTextView.setTextColor(ColorBlendUtil.blend(tabTextView.selectedColor, fraction, tabTextView.normalColor));
                }
            }
        }
        // The value is stored as the complement. Leaving at fraction = 0.25 records 0.75.
        this.pageOffsets.put(i, 1.0f-fraction);
    }

    // Fades the entering tab's text from the normal color to the selected one.
    public final void onPageEnter(int i, float fraction, boolean force)
    {
        // Skips pages other than lastIndex that are not next to currentIndex, and neighbors whose
        // stored offset is already 1.0. Dragging, scroll state 1 or force overrides the skip.
        if (!this.dragging && i != this.lastIndex && this.scrollState != 1 &&
        		((i != this.currentIndex - 1 && i != this.currentIndex + 1) || (Float)this.pageOffsets.get(i, 0.0f) == 1.0f) && !force)
        {
            return;
        }
        if (indicator != null)
        {
            ViewGroup viewGroup = indicator.titleContainer;
            if (viewGroup != null)
            {
            	View view = viewGroup.getChildAt(i);
                if (view instanceof TabItemView)
                {
                	TabTextView tabTextView = (TabTextView)view;
                	tabTextView.setTextColor(ColorBlendUtil.blend(tabTextView.normalColor, fraction, tabTextView.selectedColor));
                }
            }
        }
        this.pageOffsets.put(i, fraction);
    }

    // Scrolls the tab bar so that the selected tab is in view.
    public final void onPageSelected(int i)
    {
        TabInfo tabInfo;
        if (indicator != null)
        {
            ViewGroup viewGroup = indicator.titleContainer;
            if (viewGroup != null)
            {
            	View view = viewGroup.getChildAt(i);
                if (view instanceof TabItemView)
                {
                	((TabItemView)view).getClass();
                }
                // No scrolling happens in fixed mode, while scrolling is locked, or when there is
                // no scroll view.
                if ((!indicator.fixedMode) && (!indicator.scrollLocked) && (indicator.scrollView != null))
                {
                    ArrayList arrayList = indicator.tabInfos;
                    if (arrayList.size() > 0)
                    {
                        // i is clamped to the last tab, so an index past the end scrolls to the
                        // final tab.
                        tabInfo = (TabInfo)arrayList.get(Math.min(arrayList.size() - 1, i));
                        TabBarView tabBarView3 = this.indicator;
                        if (tabBarView3.centerMode)
                        {
                            // Puts the tab's center at pivotRatio of the view width. With left
                            // 300, width 100, view 800 and ratio 0.5 this gives 350 - 400 = -50,
                            // and the cast truncates.
                            float scrollX=(((float)(tabInfo.left+tabInfo.width()/2))-(float)tabBarView3.scrollView.getWidth()*tabBarView3.pivotRatio);
                            if (tabBarView3.smoothScroll)
                            {
                               tabBarView3.scrollView.smoothScrollTo((int)scrollX, 0);
                            }
                            else
                            {
                               tabBarView3.scrollView.scrollTo((int)scrollX, 0);
                            }
                        }
                        else if (tabBarView3.scrollView.getScrollX() > tabInfo.left)
                        {
                            // The tab starts left of the visible area, so its left edge is aligned
                            // with the scroll start.
                            if (tabBarView3.smoothScroll)
                            {
                               tabBarView3.scrollView.smoothScrollTo(tabInfo.left, 0);
                            }
                            else
                            {
                               tabBarView3.scrollView.scrollTo(tabInfo.left, 0);
                            }
                        }
                        else if (tabBarView3.scrollView.getScrollX()+tabBarView3.getWidth() < tabInfo.right)
                        {
                            // The tab ends past the visible area, so its right edge is brought to
                            // the bar's edge. This uses the bar's width, not the scroll view's
                            // width.
                            if (tabBarView3.smoothScroll)
                            {
                               tabBarView3.scrollView.smoothScrollTo(tabInfo.right-tabBarView3.getWidth(), 0);
                            }
                            else
                            {
                               tabBarView3.scrollView.scrollTo(tabInfo.right-tabBarView3.getWidth(), 0);
                            }
                        }
                    }
                }
            }
        }
        this.pageFlags.put(i, false);
    }
}
