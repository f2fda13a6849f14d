/*
 * Abstract base holding four final view references: an event container, a SmartRefreshLayout, a
 * StkRecycleView and a title TextView. Each is assigned once in the constructor, and binding logic
 * is left to a subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityHomeMoreBinding extends ViewDataBinding {

    public final StkEvent1Container container;
    public final SmartRefreshLayout refreshLayout;
    public final StkRecycleView recyclerView;
    public final TextView titleView;

    public ActivityHomeMoreBinding(DataBindingComponent _bindingComponent, View _root
          , StkEvent1Container container
          , SmartRefreshLayout refreshLayout
          , StkRecycleView recyclerView
          , TextView titleView
    ) {
        // The 0 is the count of observable local fields, so this binding sets up no field
        // listeners.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

}
