// Stand-in for MagicIndicator's ColorTransitionPagerTitleView: a tab title with a selected and a normal colour.
package tabtitle;

import android.content.Context;
import android.widget.TextView;

import tabitem.TabItemView;

public class TabTextView extends TextView implements TabItemView {
    /**
     * Only stored here; ColorTransitionPagerTitleView fades its text between these colours while
     * paging.
     */
    public int selectedColor;
    public int normalColor;

    public TabTextView(Context context) {
        super(context);
    }
}
