package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the preview layout; it binds no variables.
 */
public class ActivityPlayBindingImpl extends ActivityPlayBinding {

    /**
     * All lookups happen in the superclass constructor, so only the root passes through.
     */
    public ActivityPlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
