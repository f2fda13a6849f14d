// Stand-in for MagicIndicator's CommonNavigator: a scrollable row of tab titles and their positions.
package tabbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import tabinfo.TabInfo;

public class TabBarView extends FrameLayout {
    public ViewGroup titleContainer;
    /**
     * fixedMode, scrollLocked, centerMode, pivotRatio and smoothScroll are stored but never read
     * in this stub, unlike CommonNavigator, which uses such settings to lay out and scroll its
     * titles.
     */
    public boolean fixedMode;
    public boolean scrollLocked;
    public HorizontalScrollView scrollView;
    public ArrayList<TabInfo> tabInfos = new ArrayList<>();
    public boolean centerMode;
    public float pivotRatio = 0.5f;
    public boolean smoothScroll = true;

    public TabBarView(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        titleContainer = new LinearLayout(context);
        scrollView.addView(titleContainer);
        addView(scrollView);
    }

    /** After layout, the tab positions are read from the title views. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        tabInfos.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            TabInfo info = new TabInfo();
            info.left = child.getLeft();
            info.right = child.getRight();
            tabInfos.add(info);
        }
    }
}
