/*
 * Holds the settings screen's two views as final fields, which ActivitySettingsBindingImpl fills
 * once from ids under the root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the settings screen: back control and version line.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {

    public final ImageView ivSettingsBack;
    public final TextView tvSettingsVersion;

    public ActivitySettingsBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivSettingsBack
          , TextView tvSettingsVersion) {
        // Casting to Object picks the base constructor overload that takes Object, and 0 registers
        // no observable fields.
        super((Object) _bindingComponent, _root, 0);
        this.ivSettingsBack = ivSettingsBack;
        this.tvSettingsVersion = tvSettingsVersion;
    }
}
