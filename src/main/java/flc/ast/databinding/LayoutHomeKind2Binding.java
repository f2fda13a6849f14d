/*
 * Holds the second home sub-tab's views as passed in. HomeFragment lays topList out as a
 * horizontal row and list as a vertical list, and hangs a HomeDataCallback on refreshLayout for
 * refresh and load-more.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of a banner home sub-tab: banner, top row and the paged list.
 */
public abstract class LayoutHomeKind2Binding extends ViewDataBinding {

    public final Banner banner;
    public final StkLinearLayout headerLayout;
    public final SmartRefreshLayout refreshLayout;
    public final StkRecycleView topList;
    public final StkRecycleView list;

    /**
     * Same five views as the fourth sub-tab's binding; each arrives already found and is stored
     * unchanged.
     */
    public LayoutHomeKind2Binding(DataBindingComponent _bindingComponent, View _root
          , Banner banner, StkLinearLayout headerLayout, SmartRefreshLayout refreshLayout, StkRecycleView topList
          , StkRecycleView list
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.banner = banner;
        this.headerLayout = headerLayout;
        this.refreshLayout = refreshLayout;
        this.topList = topList;
        this.list = list;
    }

}
