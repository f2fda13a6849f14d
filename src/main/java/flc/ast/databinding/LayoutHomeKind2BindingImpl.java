/*
 * Binds the second home category layout: five view ids map to indexes 1 through 5, and a banner, a
 * container, a refresh layout and two lists go to the parent binding class. Because no variables
 * exist, invalidateAll only raises a flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, with each access under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class LayoutHomeKind2BindingImpl extends LayoutHomeKind2Binding {

    /**
     * R.id.kind2Refresh maps to 4, between the two list ids at 3 and 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> binding index
    static {
        sViewsWithIds.put(R.id.kind2Layout, 1);
        sViewsWithIds.put(R.id.kind2Banner, 2);
        sViewsWithIds.put(R.id.kind2List1, 3);
        sViewsWithIds.put(R.id.kind2Refresh, 4);
        sViewsWithIds.put(R.id.kind2List2, 5);
    }

    public LayoutHomeKind2BindingImpl(DataBindingComponent bindingComponent, View root, Banner banner,
            StkLinearLayout linearLayout, SmartRefreshLayout refreshLayout, StkRecycleView recycleView1,
            StkRecycleView recycleView2) {
        // The two StkRecycleViews are passed by position and must stay in the parent's order.
        super(bindingComponent, root, banner, linearLayout, refreshLayout, recycleView1, recycleView2);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the pending state; there is nothing to apply to the views.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Runs after the flag is set to 1, outside the lock.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and ignores the value.
        return true;
    }

    public long mDirtyFlags;
}
