/*
 * Holds the play tab's views, received from the caller and kept in final fields. PlayDataTask
 * toggles rvVideo and emptyView once videos are loaded, and PlayPermissionCallback hides
 * permissionLayout after access is granted.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the play tab: ad container, empty view, search icon and text, permission prompt and
 * the video grid.
 */
public abstract class FragmentPlayBinding extends ViewDataBinding {

    public final StkEvent1Container adContainer;
    public final ImageView emptyView;
    public final ImageView ivSearch;
    public final StkLinearLayout permissionLayout;
    public final StkRecycleView rvVideo;
    public final TextView llSure;
    public final TextView tvSearch;

    /**
     * Views are supplied already found; parameter order alone decides which view lands in which
     * field, and several share a type.
     */
    public FragmentPlayBinding(DataBindingComponent _bindingComponent, View _root
          , StkEvent1Container adContainer
          , ImageView emptyView
          , ImageView ivSearch
          , StkLinearLayout permissionLayout
          , StkRecycleView rvVideo
          , TextView llSure
          , TextView tvSearch
    ) {
        // No observed local fields are tracked, since nothing here is bound to variables.
        super((Object) _bindingComponent, _root, 0);
        this.adContainer = adContainer;
        this.emptyView = emptyView;
        this.ivSearch = ivSearch;
        this.permissionLayout = permissionLayout;
        this.rvVideo = rvVideo;
        this.llSure = llSure;
        this.tvSearch = tvSearch;
    }

}
