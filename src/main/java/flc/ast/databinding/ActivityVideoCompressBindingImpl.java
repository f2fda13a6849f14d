/*
 * Concrete binding for a layout with fifteen mapped views, among them a VideoView, a SeekBar and a
 * StkRecycleView, all held through the superclass. It binds no data of its own. A single dirty
 * flag is set by invalidateAll, reported by hasPendingBindings and cleared by executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class ActivityVideoCompressBindingImpl extends ActivityVideoCompressBinding {

    // layout view ids and their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Read and written only under synchronized(this) in the methods below.
     */
    public long mDirtyFlags;

    static {
        // Fifteen ids map to 1 through 15; videoView is 4 here but 1 in the player bindings,
        // because each class keeps its own map.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.tvCompressDuration, 2);
        sViewsWithIds.put(R.id.tvPercent, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.tvCompressPlayTime, 5);
        sViewsWithIds.put(R.id.ivCompressPlay, 6);
        sViewsWithIds.put(R.id.ivVideoPlay, 7);
        sViewsWithIds.put(R.id.tvCompressFile, 8);
        sViewsWithIds.put(R.id.tvCompressSave, 9);
        sViewsWithIds.put(R.id.tvOriginalDuration, 10);
        sViewsWithIds.put(R.id.tvOriginalFile, 11);
        sViewsWithIds.put(R.id.rvCompress, 12);
        sViewsWithIds.put(R.id.ivVidCompressTip, 13);
        sViewsWithIds.put(R.id.sbVideo, 14);
        sViewsWithIds.put(R.id.tvCompressBack, 15);
    }

    public ActivityVideoCompressBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container container, ImageView imageView1, ImageView imageView2, ImageView imageView3,
            StkRecycleView recycleView, SeekBar seekBar, TextView textView1, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8,
            VideoView videoView) {
        // Passes fifteen views in superclass order; eight TextViews and three ImageViews share
        // types, so reordering them compiles but binds the wrong views.
        super(bindingComponent, root, container, imageView1, imageView2, imageView3, recycleView, seekBar, textView1,
                textView2, textView3, textView4, textView5, textView6, textView7, textView8, videoView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the flag with 0x1, then schedules the rebind outside the lock.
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
            // True for any id; nothing is stored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Ends the pending state; hasPendingBindings returns false until the flag is set
            // again, as invalidateAll does.
            mDirtyFlags = 0;
        }
    }
}
