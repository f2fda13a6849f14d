/*
 * Holds the privacy album's five views as public final fields that are set once from the
 * constructor, with the root and component forwarded to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the privacy album: ad container, add button, grid, back and empty hint.
 */
public abstract class ActivityPrivacyAlbumBinding extends ViewDataBinding {

    public final StkEvent1Container container;
    public final ImageView ivPersonAdd;
    public final StkRecycleView rvPrivacy;
    public final TextView tvPrivacyBack;
    public final TextView tvPrivacyEmpty;

    /**
     * Arguments are assigned in this order, and the two TextViews are adjacent. Passing
     * tvPrivacyEmpty where tvPrivacyBack belongs compiles but swaps their roles.
     */
    public ActivityPrivacyAlbumBinding(DataBindingComponent _bindingComponent, View _root
          , StkEvent1Container container, ImageView ivPersonAdd, StkRecycleView rvPrivacy, TextView tvPrivacyBack, TextView tvPrivacyEmpty
    ) {
        // The Object cast picks the base overload that takes Object, and 0 marks no observable
        // fields.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.ivPersonAdd = ivPersonAdd;
        this.rvPrivacy = rvPrivacy;
        this.tvPrivacyBack = tvPrivacyBack;
        this.tvPrivacyEmpty = tvPrivacyEmpty;
    }
}
