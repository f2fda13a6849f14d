package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Variable-free binding for the home tab layout.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Adds nothing; every view lookup happens in FragmentHomeBinding's constructor.
     */
    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
