/*
 * Builds the My tab binding by finding each view under the root by id and handing them to the
 * parent constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Hand-written binding for fragment_my; it looks up its own views.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding {

    public FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The argument order here must line up with the parent's parameter list; findViewById
        // returns null for an id absent from the layout.
        super(bindingComponent, root, root.findViewById(R.id.container), root.findViewById(R.id.container5),
                root.findViewById(R.id.ll_privacy_policy), root.findViewById(R.id.ll_about),
                root.findViewById(R.id.ll_usage_policy), root.findViewById(R.id.ll_feedback),
                root.findViewById(R.id.iv_setting), root.findViewById(R.id.iv_safe), root.findViewById(R.id.iv_my_collect));
    }
}
