/*
 * Holds the video picker's four views as public final fields. ActivitySelVideoBindingImpl finds
 * them by id and passes them in this order.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the video picker: ad container, back button, the device video list and the no-data view.
 */
public abstract class ActivitySelVideoBinding extends ViewDataBinding {

    public final StkEvent1Container container;
    /**
     * ivBack and noDataView are typed as plain View, so any view class in the layout fits, and
     * callers get only View methods without a cast.
     */
    public final View ivBack;
    public final StkRecycleView videoList;
    public final View noDataView;

    public ActivitySelVideoBinding(DataBindingComponent _bindingComponent, View _root
          , StkEvent1Container container
          , View ivBack
          , StkRecycleView videoList
          , View noDataView
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.videoList = videoList;
        this.noDataView = noDataView;
    }

}
