package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Binding for the video picker. It binds no variables; the views are looked up by id.
 */
public class ActivitySelVideoBindingImpl extends ActivitySelVideoBinding {

    /**
     * Ids differ from field names. The container and list lookups are cast to their types, and a
     * missing id leaves null.
     */
    public ActivitySelVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.container), root.findViewById(R.id.ivSelVideoBack),
                root.findViewById(R.id.rvSelVideo), root.findViewById(R.id.tvSelVideoNoData));
    }
}
