package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Hand-written binding for activity_settings; it looks up its own views.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    /**
     * Lookups are cast to ImageView and TextView, so a wrong view class throws ClassCastException.
     */
    public ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.ivSettingsBack), root.findViewById(R.id.tvSettingsVersion));
    }
}
