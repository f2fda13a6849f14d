/*
 * Holds the first home sub-tab's views as passed in. HomeFragment fills topList, middleList and
 * bottomList as horizontal rows and list as a vertical paged list, gives refreshLayout a
 * HomeDataCallback for refresh and load-more, and opens the More screen from moreView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the first home sub-tab: banner, header row, top/middle/bottom sections and the paged list.
 */
public abstract class LayoutHomeKind1Binding extends ViewDataBinding {

    public final Banner banner;
    public final StkLinearLayout headerLayout;
    /**
     * Paging of list is driven through this layout's refresh and load-more listener, which
     * HomeFragment sets.
     */
    public final SmartRefreshLayout refreshLayout;
    public final StkRecycleView topList;
    public final StkRecycleView middleList;
    public final StkRecycleView bottomList;
    public final StkRecycleView list;
    public final TextView moreView;

    public LayoutHomeKind1Binding(DataBindingComponent _bindingComponent, View _root
          , Banner banner, StkLinearLayout headerLayout, SmartRefreshLayout refreshLayout, StkRecycleView topList
          , StkRecycleView middleList, StkRecycleView bottomList, StkRecycleView list, TextView moreView
    ) {
        // Zero observed local fields, because the layout binds no variables.
        super((Object) _bindingComponent, _root, 0);
        this.banner = banner;
        this.headerLayout = headerLayout;
        this.refreshLayout = refreshLayout;
        this.topList = topList;
        this.middleList = middleList;
        this.bottomList = bottomList;
        this.list = list;
        this.moreView = moreView;
    }

}
