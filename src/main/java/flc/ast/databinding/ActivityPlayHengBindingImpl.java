/*
 * Concrete binding for a player layout with eighteen mapped views, among them a MyFullScreen view,
 * a SeekBar, a StkLinearLayout and a StkRelativeLayout. All of these are held through the
 * superclass. No values are bound: a single flag tracks whether a rebind is pending. invalidateAll
 * sets it, hasPendingBindings reports it and executeBindings resets it.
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

public class ActivityPlayHengBindingImpl extends ActivityPlayHengBinding {

    // layout view ids and their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Shared by the three flag methods below, each of which reads or writes it under
     * synchronized(this).
     */
    public long mDirtyFlags;

    static {
        // Indices 1 to 18 follow insertion order; this map belongs to this class alone, so the
        // same ids may carry other indices elsewhere.
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.ivScreenShot, 2);
        sViewsWithIds.put(R.id.rlHengTopBar, 3);
        sViewsWithIds.put(R.id.ivHengBack, 4);
        sViewsWithIds.put(R.id.tvHengTitle, 5);
        sViewsWithIds.put(R.id.ivHengInfo, 6);
        sViewsWithIds.put(R.id.ivHengList, 7);
        sViewsWithIds.put(R.id.ivScreen, 8);
        sViewsWithIds.put(R.id.ivHengMore, 9);
        sViewsWithIds.put(R.id.ivHengLock, 10);
        sViewsWithIds.put(R.id.llHengBottomBar, 11);
        sViewsWithIds.put(R.id.ivLast, 12);
        sViewsWithIds.put(R.id.ivHengPlay, 13);
        sViewsWithIds.put(R.id.ivHengNext, 14);
        sViewsWithIds.put(R.id.sbHengProgress, 15);
        sViewsWithIds.put(R.id.tvHengPlayTime, 16);
        sViewsWithIds.put(R.id.ivSpeed, 17);
        sViewsWithIds.put(R.id.ivHengShare, 18);
    }

    public ActivityPlayHengBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView1,
            ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
            ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9,
            ImageView imageView10, StkLinearLayout linearLayout, StkRelativeLayout relativeLayout, SeekBar seekBar,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4, MyFullScreen fullScreen) {
        // Forwards eighteen views in the superclass's parameter order; the ten ImageViews and the
        // four TextViews each share a type, so reordering them compiles but hands the superclass
        // the wrong views.
        super(bindingComponent, root, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6,
                imageView7, imageView8, imageView9, imageView10, linearLayout, relativeLayout, seekBar, textView1,
                textView2, textView3, textView4, fullScreen);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only nonzero value ever written, so a pending state always means a
                // full rebind.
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
            // Any variableId yields true, and the variable is discarded.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
