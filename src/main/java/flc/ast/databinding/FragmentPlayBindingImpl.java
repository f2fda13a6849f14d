/*
 * Binds the play tab fragment by mapping seven view ids to indexes 1 through 7 and forwarding the
 * views to the parent binding class. There are no variables, so the binding state is a single
 * flag: invalidateAll raises it and requests a rebind, executeBindings lowers it, and
 * hasPendingBindings reads it, all under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class FragmentPlayBindingImpl extends FragmentPlayBinding {

    /**
     * An underscore id such as R.id.a_play_search maps to 3 and R.id.ll_sure maps to 5, in the
     * same table as the camel-case ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> binding index
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.playEmptyView, 2);
        sViewsWithIds.put(R.id.a_play_search, 3);
        sViewsWithIds.put(R.id.rvVideo, 4);
        sViewsWithIds.put(R.id.ll_sure, 5);
        sViewsWithIds.put(R.id.permissionLayout, 6);
        sViewsWithIds.put(R.id.playTvSearch, 7);
    }

    public FragmentPlayBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container eventContainer, ImageView imageView1, ImageView imageView2,
            StkLinearLayout linearLayout, StkRecycleView recycleView, TextView textView1, TextView textView2) {
        // The parent receives the views by position; the two ImageViews and two TextViews must
        // keep this order.
        super(bindingComponent, root, eventContainer, imageView1, imageView2, linearLayout, recycleView, textView1,
                textView2);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Lowers the flag only, because no view value depends on a variable.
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
        // Requested after the flag is set, so a scheduled pass finds work pending.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without retaining the value.
        return true;
    }

    public long mDirtyFlags;
}
