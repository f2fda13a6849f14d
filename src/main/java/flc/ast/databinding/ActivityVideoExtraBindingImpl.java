/*
 * Binds the video extract screen, mapping ten view ids to indexes 1 through 10 and passing the
 * views on to the parent binding class. Because there are no variables to bind, the binding cycle
 * only raises the dirty flag in invalidateAll, checks it in hasPendingBindings and clears it in
 * executeBindings, each step under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import stark.common.basic.view.container.StkEvent1Container;

import flc.ast.R;

public class ActivityVideoExtraBindingImpl extends ActivityVideoExtraBinding {

    /**
     * Maps each view id to its binding index: R.id.clipTrackView gives 8 and R.id.tvExtraSave
     * gives 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> binding index
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.tvExtraEndTime, 2);
        sViewsWithIds.put(R.id.tvExtraStartTime, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.tvExtraTitle, 5);
        sViewsWithIds.put(R.id.ivExtraBack, 6);
        sViewsWithIds.put(R.id.ivExtraPlay, 7);
        sViewsWithIds.put(R.id.clipTrackView, 8);
        sViewsWithIds.put(R.id.tvExtraPlayTime, 9);
        sViewsWithIds.put(R.id.tvExtraSave, 10);
    }

    public ActivityVideoExtraBindingImpl(DataBindingComponent bindingComponent, View root,
            ScrollClipVideoTrackView trackView, StkEvent1Container eventContainer, ImageView imageView1,
            ImageView imageView2, TextView textView1, TextView textView2, TextView textView3, TextView textView4,
            TextView textView5, VideoView videoView) {
        // The order is positional and must match the parent; with five TextViews in a row,
        // swapping two would still compile but mix up the labels.
        super(bindingComponent, root, trackView, eventContainer, imageView1, imageView2, textView1, textView2,
                textView3, textView4, textView5, videoView);
    }
    @Override
    public final void executeBindings() {
        // Resets the flag and updates no views, because nothing in this layout depends on a
        // variable.
        synchronized(this) {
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
        // Setting the flag before requestRebind ensures hasPendingBindings reports true until the
        // scheduled executeBindings runs.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled, and the value is dropped.
        return true;
    }

    /**
     * Has only two states: 0 when clean and 1 when invalidated.
     */
    public long mDirtyFlags;
}
