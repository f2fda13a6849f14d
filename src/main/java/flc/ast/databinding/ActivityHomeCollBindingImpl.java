/*
 * Concrete binding for a layout with eleven mapped views, whose references are held through the
 * superclass. It binds no values of its own and keeps one dirty flag instead: invalidateAll sets
 * it and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class ActivityHomeCollBindingImpl extends ActivityHomeCollBinding {

    // layout view ids and their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0x1 marks a full rebind as pending and 0 marks none; every read and write in this class
     * happens under synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.collBackView, 2);
        sViewsWithIds.put(R.id.tvTab1, 3);
        sViewsWithIds.put(R.id.tab1Indicator, 4);
        sViewsWithIds.put(R.id.collNoDataView, 5);
        sViewsWithIds.put(R.id.tvTab2, 6);
        sViewsWithIds.put(R.id.tab2Indicator, 7);
        sViewsWithIds.put(R.id.tab1Text, 8);
        sViewsWithIds.put(R.id.coll1List, 9);
        sViewsWithIds.put(R.id.coll2List, 10);
        sViewsWithIds.put(R.id.tab2Text, 11);
    }

    public ActivityHomeCollBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            StkLinearLayout linearLayout1, StkLinearLayout linearLayout2, StkRecycleView recycleView1,
            StkRecycleView recycleView2, TextView textView1, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6) {
        // Argument order must match the superclass parameters; the six TextViews share one type,
        // so swapping two of them still compiles but binds the wrong views.
        super(bindingComponent, root, container, linearLayout1, linearLayout2, recycleView1, recycleView2, textView1,
                textView2, textView3, textView4, textView5, textView6);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any variableId, stores nothing and reports true, since this binding has no
        // variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flag; there are no expressions to evaluate, so no view is updated
            // here.
            mDirtyFlags = 0;
        }
    }
}
