/*
 * Concrete subclass of ActivityHomeMoreBinding that maps four view ids to indices 1 to 4 and
 * passes the views straight to the base. Its only state is a dirty flag: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class ActivityHomeMoreBindingImpl extends ActivityHomeMoreBinding {

    // layout view ids and their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Filled once at class load; the keys are layout ids and the values run 1 to 4 in
        // insertion order.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.moreTitleView, 2);
        sViewsWithIds.put(R.id.moreRefreshLayout, 3);
        sViewsWithIds.put(R.id.moreRecyclerView, 4);
    }

    public ActivityHomeMoreBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            SmartRefreshLayout refreshLayout, StkRecycleView recyclerView, TextView titleView) {
        // Arguments go up in the superclass field order: container, refreshLayout, recyclerView,
        // titleView.
        super(bindingComponent, root, container, refreshLayout, recyclerView, titleView);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the base declares zero local fields, so there is nothing to observe.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the pending flag only; no view is read or written.
            mDirtyFlags = 0;
        }
    }
}
