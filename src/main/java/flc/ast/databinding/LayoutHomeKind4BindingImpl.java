/*
 * Binds the fourth home category layout by mapping five view ids to indexes 1 through 5 and
 * forwarding a banner, a container, a refresh layout and two lists to the parent binding class. No
 * variables are bound, so the only state is a dirty flag that invalidateAll raises and
 * executeBindings clears, read by hasPendingBindings under the instance lock.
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

public class LayoutHomeKind4BindingImpl extends LayoutHomeKind4Binding {

    /**
     * R.id.kind4Banner maps to 2 and R.id.kind4List2 maps to 5, with one index for each id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> binding index
    static {
        sViewsWithIds.put(R.id.kind4Layout, 1);
        sViewsWithIds.put(R.id.kind4Banner, 2);
        sViewsWithIds.put(R.id.kind4List1, 3);
        sViewsWithIds.put(R.id.kind4Refresh, 4);
        sViewsWithIds.put(R.id.kind4List2, 5);
    }

    public LayoutHomeKind4BindingImpl(DataBindingComponent bindingComponent, View root, Banner banner,
            StkLinearLayout linearLayout, SmartRefreshLayout refreshLayout, StkRecycleView recycleView1,
            StkRecycleView recycleView2) {
        // The two StkRecycleViews are positional and must keep the parent's parameter order.
        super(bindingComponent, root, banner, linearLayout, refreshLayout, recycleView1, recycleView2);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only returns the binding to the clean state.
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
        // Called once the flag is 1, so the pending state shows before the rebind runs.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id, and the value is not kept.
        return true;
    }

    public long mDirtyFlags;
}
