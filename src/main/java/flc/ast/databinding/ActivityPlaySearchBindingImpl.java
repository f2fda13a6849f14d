/*
 * Concrete subclass of ActivityPlaySearchBinding that maps four view ids to indices 1 to 4 and
 * hands the views to the base. Its only state is a dirty flag, which invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class ActivityPlaySearchBindingImpl extends ActivityPlaySearchBinding {

    // layout view ids and their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Populated once at class load; the four ids are distinct and numbered 1 to 4 in insertion
        // order.
        sViewsWithIds.put(R.id.playSearchBack, 1);
        sViewsWithIds.put(R.id.playSearchInput, 2);
        sViewsWithIds.put(R.id.tvSearch, 3);
        sViewsWithIds.put(R.id.playSearchResult, 4);
    }

    public ActivityPlaySearchBindingImpl(DataBindingComponent bindingComponent, View root, EditText searchInput,
            ImageView backView, ImageView tvSearch, StkRecycleView resultList) {
        // backView and tvSearch are both ImageViews, so their order here must match the
        // superclass; a swap compiles without warning.
        super(bindingComponent, root, searchInput, backView, tvSearch, resultList);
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
                // Example: the flag is 1 after invalidateAll, so this returns true; it is 0 after
                // executeBindings, so this returns false.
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
        // False for every change, because no observable fields are tracked.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
