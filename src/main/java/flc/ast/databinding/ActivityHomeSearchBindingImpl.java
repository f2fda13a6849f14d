/*
 * Concrete subclass of ActivityHomeSearchBinding that maps its four views to indices 1 to 4 and
 * passes them to the base. Its binding work reduces to one dirty flag, which invalidateAll sets,
 * hasPendingBindings reports and executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class ActivityHomeSearchBindingImpl extends ActivityHomeSearchBinding {

    // layout view ids and their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Each id appears once, and indices 1 to 4 follow insertion order.
        sViewsWithIds.put(R.id.homeSearchBack, 1);
        sViewsWithIds.put(R.id.homeSearchInput, 2);
        sViewsWithIds.put(R.id.homeSearchClear, 3);
        sViewsWithIds.put(R.id.homeSearchResult, 4);
    }

    public ActivityHomeSearchBindingImpl(DataBindingComponent bindingComponent, View root, EditText searchInput,
            ImageView backView, ImageView clearView, StkRecycleView resultList) {
        // backView and clearView are both ImageViews, so swapping them here would still compile
        // but store each in the other's field.
        super(bindingComponent, root, searchInput, backView, clearView, resultList);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flag with 0x1, then schedules a rebind after the lock is released.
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
            // Reports true for any id while keeping nothing.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
