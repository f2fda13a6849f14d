/*
 * Binds the edit tab fragment, which maps nine view ids to indexes 1 through 9 and hands the
 * views, including two event containers, to the parent binding class. No variable is bound, so the
 * binding cycle simply raises the dirty flag on invalidateAll, reports it through
 * hasPendingBindings and resets it in executeBindings, with each access under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class FragmentEditBindingImpl extends FragmentEditBinding {

    /**
     * R.id.container maps to 1 and R.id.container5 maps to 9; each id has its own index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> binding index
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivEditFolder1, 2);
        sViewsWithIds.put(R.id.llImport, 3);
        sViewsWithIds.put(R.id.llGet, 4);
        sViewsWithIds.put(R.id.llCapture, 5);
        sViewsWithIds.put(R.id.llYindao, 6);
        sViewsWithIds.put(R.id.recyclerViewEdit, 7);
        sViewsWithIds.put(R.id.llScCut, 8);
        sViewsWithIds.put(R.id.container5, 9);
    }

    public FragmentEditBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container eventContainer, StkEvent5Container event5Container, ImageView imageView,
            StkRecycleView recycleView, TextView textView1, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5) {
        // The five TextViews are placed by position, so reordering them would silently swap which
        // view each parent field holds.
        super(bindingComponent, root, eventContainer, event5Container, imageView, recycleView, textView1, textView2,
                textView3, textView4, textView5);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the pending state without touching any view.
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
        // Called after the flag is raised, so hasPendingBindings returns true until the next
        // executeBindings.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id but stores nothing.
        return true;
    }

    /**
     * 0 means clean and 1 means invalidated; no other value is assigned.
     */
    public long mDirtyFlags;
}
