/*
 * Binds the video format screen, which maps fifteen view ids to indexes 1 through 15 and passes
 * the resulting views to the parent binding class. There are no variables or observables, so the
 * binding lifecycle reduces to one dirty flag. invalidateAll sets it to 1 and schedules a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports any nonzero value as pending.
 * Every access to the flag in these methods is synchronized on the instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;

import flc.ast.R;

public class ActivityVideoFormatBindingImpl extends ActivityVideoFormatBinding {

    /**
     * Looking up R.id.tvFblNum returns 11 and R.id.clZl returns 14; each id appears once with its
     * own index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> binding index
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.flPlayVideo, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.tvDuration, 5);
        sViewsWithIds.put(R.id.ivFormatBack, 6);
        sViewsWithIds.put(R.id.ivFormatPlay, 7);
        sViewsWithIds.put(R.id.clGs, 8);
        sViewsWithIds.put(R.id.tvGs, 9);
        sViewsWithIds.put(R.id.clFbl, 10);
        sViewsWithIds.put(R.id.tvFblNum, 11);
        sViewsWithIds.put(R.id.clMl, 12);
        sViewsWithIds.put(R.id.tvMl, 13);
        sViewsWithIds.put(R.id.clZl, 14);
        sViewsWithIds.put(R.id.tvZl, 15);
    }

    public ActivityVideoFormatBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container eventContainer, ImageView imageView1, ImageView imageView2,
            StkLinearLayout linearLayout1, StkLinearLayout linearLayout2, StkLinearLayout linearLayout3,
            StkLinearLayout linearLayout4, TextView textView1, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6, TextView textView7, VideoView videoView) {
        // Seven TextViews and four StkLinearLayouts are passed by position, so their order here
        // must mirror the parent constructor's parameter order exactly.
        super(bindingComponent, root, eventContainer, imageView1, imageView2, linearLayout1, linearLayout2,
                linearLayout3, linearLayout4, textView1, textView2, textView3, textView4, textView5, textView6,
                textView7, videoView);
    }
    @Override
    public final void executeBindings() {
        // Nothing is bound, so executing bindings only marks the state clean.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock makes sure a value written by invalidateAll on another thread is seen here.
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
        // The flag is raised first and the rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports success for every variable id without keeping the value.
        return true;
    }

    /**
     * Set to 1 by invalidateAll and back to 0 by executeBindings.
     */
    public long mDirtyFlags;
}
