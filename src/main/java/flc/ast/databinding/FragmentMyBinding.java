/*
 * Holds the My tab's views, which a subclass looks up and passes in; this class only stores each
 * one once in a final field. The two ad containers, four link rows and three icons are then read
 * by whatever screen inflates this layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Views of the My tab: two ad containers, the link rows and the icons.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {

    public final StkEvent1Container container;
    public final StkEvent5Container container5;
    public final LinearLayout llPrivacyPolicy;
    public final LinearLayout llAbout;
    public final LinearLayout llUsagePolicy;
    public final LinearLayout llFeedback;
    public final ImageView ivSetting;
    public final ImageView ivSafe;
    public final ImageView ivMyCollect;

    /**
     * Arguments arrive in a fixed order and are stored as given, and a view whose id is missing
     * stays null in its field. Any new view must be added to this list and to the subclass call in
     * the same position.
     */
    public FragmentMyBinding(DataBindingComponent _bindingComponent, View _root
          , StkEvent1Container container, StkEvent5Container container5
          , LinearLayout llPrivacyPolicy, LinearLayout llAbout, LinearLayout llUsagePolicy, LinearLayout llFeedback
          , ImageView ivSetting, ImageView ivSafe, ImageView ivMyCollect
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.container5 = container5;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llAbout = llAbout;
        this.llUsagePolicy = llUsagePolicy;
        this.llFeedback = llFeedback;
        this.ivSetting = ivSetting;
        this.ivSafe = ivSafe;
        this.ivMyCollect = ivMyCollect;
    }
}
