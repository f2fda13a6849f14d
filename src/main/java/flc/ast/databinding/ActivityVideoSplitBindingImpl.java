/*
 * Binds the video split screen: eight view ids map to indexes 1 through 8, and the constructor
 * forwards the views to the parent binding class. The binding holds no variables, so its only
 * state is a dirty flag that invalidateAll raises, executeBindings clears and hasPendingBindings
 * reads, always under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class ActivityVideoSplitBindingImpl extends ActivityVideoSplitBinding {

    /**
     * For example, R.id.btnSplit maps to 3 and R.id.rvSplit maps to 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> binding index
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.btnPlayPage, 2);
        sViewsWithIds.put(R.id.btnSplit, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.tvSplitTime, 5);
        sViewsWithIds.put(R.id.btnBack, 6);
        sViewsWithIds.put(R.id.ivPlayPause, 7);
        sViewsWithIds.put(R.id.rvSplit, 8);
    }

    public ActivityVideoSplitBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container eventContainer, ImageView imageView1, ImageView imageView2,
            StkRecycleView recycleView, TextView textView1, TextView textView2, TextView textView3,
            VideoView videoView) {
        // Arguments are passed by position, so the three TextViews must stay in the parent's
        // parameter order.
        super(bindingComponent, root, eventContainer, imageView1, imageView2, recycleView, textView1, textView2,
                textView3, videoView);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since there is no variable to push into the views.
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
        // Requests the rebind after the flag is set, so the pending state is visible first.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // True is returned for every id, and the value is ignored.
        return true;
    }

    /**
     * Only 0 (clean) or 1 (invalidated) is ever written here.
     */
    public long mDirtyFlags;
}
