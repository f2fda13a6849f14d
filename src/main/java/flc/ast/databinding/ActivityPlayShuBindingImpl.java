/*
 * Concrete binding for a player layout with seventeen mapped views, among them a MyFullScreen
 * view, a SeekBar, a StkLinearLayout and a StkRelativeLayout. All of these are kept through the
 * superclass. Nothing is bound from data: one dirty flag is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings, which leaves every view untouched.
 */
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

import flc.ast.R;

public class ActivityPlayShuBindingImpl extends ActivityPlayShuBinding {

    // layout view ids and their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Guarded by synchronized(this) in every method here; 0x1 means a rebind is pending and 0
     * means none.
     */
    public long mDirtyFlags;

    static {
        // Indices 1 to 17 follow insertion order; this map is separate from those in other binding
        // classes, even where ids repeat.
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.itemRoot, 2);
        sViewsWithIds.put(R.id.llTopBar, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.ivHorizontal, 6);
        sViewsWithIds.put(R.id.ivList, 7);
        sViewsWithIds.put(R.id.ivPlay, 8);
        sViewsWithIds.put(R.id.ivMore, 9);
        sViewsWithIds.put(R.id.ivLock, 10);
        sViewsWithIds.put(R.id.llBottomBar, 11);
        sViewsWithIds.put(R.id.ivInfo, 12);
        sViewsWithIds.put(R.id.ivPrevious, 13);
        sViewsWithIds.put(R.id.ivNext, 14);
        sViewsWithIds.put(R.id.sbProgress, 15);
        sViewsWithIds.put(R.id.tvTitle, 16);
        sViewsWithIds.put(R.id.ivShare, 17);
    }

    public ActivityPlayShuBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView1,
            ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
            ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9,
            ImageView imageView10, StkLinearLayout linearLayout, StkRelativeLayout relativeLayout, SeekBar seekBar,
            TextView textView1, TextView textView2, TextView textView3, MyFullScreen fullScreen) {
        // Forwards seventeen views in the superclass's parameter order; ten ImageViews and three
        // TextViews share types, so a swap compiles but binds the wrong views.
        super(bindingComponent, root, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6,
                imageView7, imageView8, imageView9, imageView10, linearLayout, relativeLayout, seekBar, textView1,
                textView2, textView3, fullScreen);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the flag before calling requestRebind, so hasPendingBindings already
                // reports true once the rebind is scheduled.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value counts as pending.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flag to 0; with no expressions to run, views keep whatever state other
            // code gives them.
            mDirtyFlags = 0;
        }
    }
}
