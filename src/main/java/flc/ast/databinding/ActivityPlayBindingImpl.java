package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the preview layout; it binds no variables.
 */
public class ActivityPlayBindingImpl extends ActivityPlayBinding {

    public ActivityPlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public final void executeBindings() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final void invalidateAll() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
