/*
 * Binds the first home category layout, mapping eight view ids to indexes 1 through 8 and passing
 * a banner, a refresh layout, four lists and a text view to the parent binding class. With no
 * variables to bind, the binding cycle only toggles a dirty flag between 0 and 1 under the
 * instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class LayoutHomeKind1BindingImpl extends LayoutHomeKind1Binding {

    /**
     * R.id.kind1Banner maps to 5 and R.id.kind1Refresh maps to 7; the indexes follow table order,
     * not the numbers in the ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> binding index
    static {
        sViewsWithIds.put(R.id.kind1Layout, 1);
        sViewsWithIds.put(R.id.kind1Text, 2);
        sViewsWithIds.put(R.id.kind1List1, 3);
        sViewsWithIds.put(R.id.kind1List2, 4);
        sViewsWithIds.put(R.id.kind1Banner, 5);
        sViewsWithIds.put(R.id.kind1List3, 6);
        sViewsWithIds.put(R.id.kind1Refresh, 7);
        sViewsWithIds.put(R.id.kind1List4, 8);
    }

    public LayoutHomeKind1BindingImpl(DataBindingComponent bindingComponent, View root, Banner banner,
            StkLinearLayout linearLayout, SmartRefreshLayout refreshLayout, StkRecycleView recycleView1,
            StkRecycleView recycleView2, StkRecycleView recycleView3, StkRecycleView recycleView4,
            TextView textView) {
        // The four StkRecycleViews share a type and are passed by position, so swapping two of
        // them would attach the wrong list to a parent field.
        super(bindingComponent, root, banner, linearLayout, refreshLayout, recycleView1, recycleView2, recycleView3,
                recycleView4, textView);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Marks the binding clean and leaves every view unchanged.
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
        // Schedules the rebind only after the flag reads 1.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable and keeps nothing.
        return true;
    }

    /**
     * Written only as 0 or 1 by the methods above.
     */
    public long mDirtyFlags;
}
