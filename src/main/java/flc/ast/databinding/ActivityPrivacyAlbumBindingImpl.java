/*
 * Concrete binding for a layout with five mapped views (an event container, an ImageView, a
 * StkRecycleView and two TextViews), all held through the superclass. Binding reduces to one dirty
 * flag: invalidateAll sets it and requests a rebind, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class ActivityPrivacyAlbumBindingImpl extends ActivityPrivacyAlbumBinding {

    // layout view ids and their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Five distinct ids get indices 1 to 5, added once at class load.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.tvPrivacyBack, 2);
        sViewsWithIds.put(R.id.ivPersonAdd, 3);
        sViewsWithIds.put(R.id.rvPrivacy, 4);
        sViewsWithIds.put(R.id.tvPrivacyEmpty, 5);
    }

    public ActivityPrivacyAlbumBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container container, ImageView imageView, StkRecycleView recycleView, TextView textView1,
            TextView textView2) {
        // The two TextViews share a type, so their order must match the superclass parameters or
        // each lands in the other's field.
        super(bindingComponent, root, container, imageView, recycleView, textView1, textView2);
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
        // Accepts every variableId and returns true without storing the value.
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
            // Only clears the flag; no view is read or changed.
            mDirtyFlags = 0;
        }
    }
}
