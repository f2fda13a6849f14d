/*
 * Creates the launcher binding by looking up its five views under the given root.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Hand-written binding for activity_home; it looks up its own views.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Each findViewById infers its type from the matching parameter. A view of another class
        // fails with ClassCastException, and a missing id leaves that field null.
        super(bindingComponent, root, root.findViewById(R.id.flHomeContainer), root.findViewById(R.id.tvTabHome),
                root.findViewById(R.id.tvTabPlay), root.findViewById(R.id.tvTabEdit), root.findViewById(R.id.tvTabMy));
    }
}
