package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.view.MyFullScreen;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding for the horizontal play layout; with no variables, rebinding only clears the dirty flag.
 */
public class ActivityPlayHengBindingImpl extends ActivityPlayHengBinding {

    // layout view ids and their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Eighteen view ids mapped to indices 1 to 18; the same first id recurs in other layouts,
        // but each map belongs to one class.
        sViewsWithIds.put(2131364300, 1);
        sViewsWithIds.put(2131363766, 2);
        sViewsWithIds.put(2131363370, 3);
        sViewsWithIds.put(2131362376, 4);
        sViewsWithIds.put(2131363767, 5);
        sViewsWithIds.put(2131362377, 6);
        sViewsWithIds.put(2131362379, 7);
        sViewsWithIds.put(2131362383, 8);
        sViewsWithIds.put(2131362381, 9);
        sViewsWithIds.put(2131362380, 10);
        sViewsWithIds.put(2131363187, 11);
        sViewsWithIds.put(2131362378, 12);
        sViewsWithIds.put(2131362384, 13);
        sViewsWithIds.put(2131362382, 14);
        sViewsWithIds.put(2131363432, 15);
        sViewsWithIds.put(2131363769, 16);
        sViewsWithIds.put(2131363768, 17);
        sViewsWithIds.put(2131362385, 18);
    }

    /**
     * Ten image views, two layouts, a seek bar, four text views and the full screen view, ordered
     * to match the indices.
     */
    public ActivityPlayHengBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView1,
            ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
            ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9,
            ImageView imageView10, StkLinearLayout linearLayout, StkRelativeLayout relativeLayout, SeekBar seekBar,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4, MyFullScreen fullScreen) {
        super(bindingComponent, root, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6,
                imageView7, imageView8, imageView9, imageView10, linearLayout, relativeLayout, seekBar, textView1,
                textView2, textView3, textView4, fullScreen);
    }

    /**
     * Marks bit 0x1 dirty and queues a rebind that only clears it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only after invalidateAll and before the next executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always true; no variable is stored.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
}
