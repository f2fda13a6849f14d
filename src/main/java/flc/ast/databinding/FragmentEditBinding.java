/*
 * Holds the Edit tab's nine views as public final fields that are set once from the constructor.
 * The root is forwarded to ViewDataBinding with no observable fields tracked.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the Edit tab: the two ad containers, the five tool buttons, the works grid and the guide view.
 */
public abstract class FragmentEditBinding extends ViewDataBinding {

    public final StkEvent1Container container;
    /**
     * The two containers have different types, StkEvent1Container and StkEvent5Container, the same
     * pair the details binding holds.
     */
    public final StkEvent5Container container5;
    public final ImageView ivEditFolder1;
    public final StkRecycleView recyclerViewEdit;
    /**
     * The five tool entries from llCapture to llYindao are all typed TextView, so the layout view
     * under each id must be a TextView or a subclass of it.
     */
    public final TextView llCapture;
    public final TextView llGet;
    public final TextView llImport;
    public final TextView llScCut;
    public final TextView llYindao;

    /**
     * Parameters follow the field order, and the five TextViews are adjacent. Swapping two of
     * them, such as llGet and llImport, compiles but wires each tool to the other's view.
     */
    public FragmentEditBinding(DataBindingComponent _bindingComponent, View _root
          , StkEvent1Container container
          , StkEvent5Container container5
          , ImageView ivEditFolder1
          , StkRecycleView recyclerViewEdit
          , TextView llCapture
          , TextView llGet
          , TextView llImport
          , TextView llScCut
          , TextView llYindao
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.container5 = container5;
        this.ivEditFolder1 = ivEditFolder1;
        this.recyclerViewEdit = recyclerViewEdit;
        this.llCapture = llCapture;
        this.llGet = llGet;
        this.llImport = llImport;
        this.llScCut = llScCut;
        this.llYindao = llYindao;
    }

}
