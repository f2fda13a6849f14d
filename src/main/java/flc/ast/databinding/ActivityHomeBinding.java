/*
 * Holds the launcher screen's views as final fields that are set once from the constructor. A
 * subclass finds the views, and this class forwards the root to the ViewDataBinding base.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the launcher screen: the fragment container and the four bottom tabs.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    public final FrameLayout flHomeContainer;
    public final TextView tvTabHome;
    public final TextView tvTabPlay;
    public final TextView tvTabEdit;
    public final TextView tvTabMy;

    public ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout flHomeContainer
          , TextView tvTabHome, TextView tvTabPlay, TextView tvTabEdit, TextView tvTabMy) {
        // Casting the component to Object selects the base constructor that takes Object. The 0
        // tells the base that this binding tracks no observable fields.
        super((Object) _bindingComponent, _root, 0);
        this.flHomeContainer = flHomeContainer;
        this.tvTabHome = tvTabHome;
        this.tvTabPlay = tvTabPlay;
        this.tvTabEdit = tvTabEdit;
        this.tvTabMy = tvTabMy;
    }
}
