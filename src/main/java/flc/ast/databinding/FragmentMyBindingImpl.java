package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Hand-written binding for fragment_my; it looks up its own views.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding {

    public FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.container), root.findViewById(R.id.container5),
                root.findViewById(R.id.ll_privacy_policy), root.findViewById(R.id.ll_about),
                root.findViewById(R.id.ll_usage_policy), root.findViewById(R.id.ll_feedback),
                root.findViewById(R.id.iv_setting), root.findViewById(R.id.iv_safe), root.findViewById(R.id.iv_my_collect));
    }

    @Override
    public final void invalidateAll() {
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
    }
}
