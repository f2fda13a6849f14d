/*
 * Concrete binding for a details layout with nineteen mapped views, among them two event
 * containers, a RoundImageView and a StkRecycleView, all held through the superclass. It does no
 * data binding of its own. A single dirty flag is set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings, and view contents are left to other code.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class ActivityHomeDetailsBindingImpl extends ActivityHomeDetailsBinding {

    // layout view ids and their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; invalidateAll writes 0x1 and executeBindings writes 0,
     * both while holding the object lock.
     */
    public long mDirtyFlags;

    static {
        // Runs once at class load; the nineteen ids map to indices 1 through 19 with no repeats,
        // and container5 comes last with index 19.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivHomeDetailsBack, 2);
        sViewsWithIds.put(R.id.ivHomeDetailsImg, 3);
        sViewsWithIds.put(R.id.tvHomeDetailsName, 4);
        sViewsWithIds.put(R.id.ivHomeDetailsColl, 5);
        sViewsWithIds.put(R.id.tvHomeDetailsDesc, 6);
        sViewsWithIds.put(R.id.tvHomeDetailsScore, 7);
        sViewsWithIds.put(R.id.ivHomeDetailsStar1, 8);
        sViewsWithIds.put(R.id.ivHomeDetailsStar2, 9);
        sViewsWithIds.put(R.id.ivHomeDetailsStar3, 10);
        sViewsWithIds.put(R.id.ivHomeDetailsStar4, 11);
        sViewsWithIds.put(R.id.ivHomeDetailsStar5, 12);
        sViewsWithIds.put(R.id.tvHomeDetailsAllScore, 13);
        sViewsWithIds.put(R.id.tvHomeDetailsBt, 14);
        sViewsWithIds.put(R.id.tvHomeDetailsDate, 15);
        sViewsWithIds.put(R.id.tvHomeDetailsDate2, 16);
        sViewsWithIds.put(R.id.tvHomeDetailsShow, 17);
        sViewsWithIds.put(R.id.rvHomeDetails, 18);
        sViewsWithIds.put(R.id.container5, 19);
    }

    public ActivityHomeDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container event1Container, StkEvent5Container event5Container, ImageView imageView1,
            ImageView imageView2, RoundImageView roundImageView, ImageView imageView3, ImageView imageView4,
            ImageView imageView5, ImageView imageView6, ImageView imageView7, StkRecycleView recycleView,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5,
            TextView textView6, TextView textView7, TextView textView8) {
        // Forwards the nineteen views in the superclass's parameter order; seven ImageViews and
        // eight TextViews share types, so reordering them would compile yet hand the superclass
        // the wrong views.
        super(bindingComponent, root, event1Container, event5Container, imageView1, imageView2, roundImageView,
                imageView3, imageView4, imageView5, imageView6, imageView7, recycleView, textView1, textView2,
                textView3, textView4, textView5, textView6, textView7, textView8);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the flag with 0x1, then calls requestRebind after the lock is
                // released, so the lock is not held while the rebind is scheduled.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after invalidateAll the flag is 1, so this returns true until
            // executeBindings resets it to 0.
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
        // Returns false for every field change, since this binding registers no observable fields.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
