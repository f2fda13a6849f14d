/*
 * Binds the video edit screen layout: a static table maps 37 view ids to binding indexes 1 through
 * 37, and the constructor passes every view to the parent binding class in a fixed order. No
 * layout variables or observable fields are tied to this binding, so the binding cycle only tracks
 * a dirty flag. invalidateAll raises the flag and asks for a rebind, executeBindings clears it
 * without updating any view, and hasPendingBindings reports whether it is raised. Each of these
 * methods reads or writes the flag only while holding the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import flc.ast.R;

public class ActivityVideoEditBindingImpl extends ActivityVideoEditBinding {

    /**
     * Keyed by resource id and valued by binding index, so a lookup of R.id.llText yields 28 and
     * R.id.ivText yields 37. No two ids share an index, and the indexes run without gaps from 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> binding index
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.tvEditBack, 2);
        sViewsWithIds.put(R.id.tvSave, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.stickerView, 5);
        sViewsWithIds.put(R.id.textStickerView, 6);
        sViewsWithIds.put(R.id.tvEditTitle, 7);
        sViewsWithIds.put(R.id.ivEditPlay, 8);
        sViewsWithIds.put(R.id.ivFullScreen, 9);
        sViewsWithIds.put(R.id.llEditPanel, 10);
        sViewsWithIds.put(R.id.ivCancel, 11);
        sViewsWithIds.put(R.id.tvEditPlayTime, 12);
        sViewsWithIds.put(R.id.ivRight, 13);
        sViewsWithIds.put(R.id.llCut, 14);
        sViewsWithIds.put(R.id.clipTrackView, 15);
        sViewsWithIds.put(R.id.tvEndTime, 16);
        sViewsWithIds.put(R.id.tvStartTime, 17);
        sViewsWithIds.put(R.id.llFilter, 18);
        sViewsWithIds.put(R.id.rvFilter, 19);
        sViewsWithIds.put(R.id.llMusic, 20);
        sViewsWithIds.put(R.id.llOpenVoice, 21);
        sViewsWithIds.put(R.id.ivOpenVoice, 22);
        sViewsWithIds.put(R.id.rvMusic, 23);
        sViewsWithIds.put(R.id.llSpeed, 24);
        sViewsWithIds.put(R.id.sbSpeed, 25);
        sViewsWithIds.put(R.id.llSticker, 26);
        sViewsWithIds.put(R.id.rvSticker, 27);
        sViewsWithIds.put(R.id.llText, 28);
        sViewsWithIds.put(R.id.etText, 29);
        sViewsWithIds.put(R.id.ivTextConfirm, 30);
        sViewsWithIds.put(R.id.rvColor, 31);
        sViewsWithIds.put(R.id.ivCut, 32);
        sViewsWithIds.put(R.id.ivFilter, 33);
        sViewsWithIds.put(R.id.ivMusic, 34);
        sViewsWithIds.put(R.id.ivEditSpeed, 35);
        sViewsWithIds.put(R.id.ivSticker, 36);
        sViewsWithIds.put(R.id.ivText, 37);
    }

    /**
     * The views arrive already inflated and are only forwarded; this subclass keeps no view
     * references of its own.
     */
    public ActivityVideoEditBindingImpl(DataBindingComponent bindingComponent, View root,
            ScrollClipVideoTrackView trackView, StkEvent1Container eventContainer, EditText editText,
            ImageView imageView1, StickerView stickerView, ImageView imageView2, ImageView imageView3,
            ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
            ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11,
            ImageView imageView12, StkLinearLayout linearLayout1, StkLinearLayout linearLayout2,
            StkLinearLayout linearLayout3, StkLinearLayout linearLayout4, StkLinearLayout linearLayout5,
            StkLinearLayout linearLayout6, StkLinearLayout linearLayout7, StkRelativeLayout relativeLayout,
            StkRecycleView recycleView1, StkRecycleView recycleView2, StkRecycleView recycleView3,
            StkRecycleView recycleView4, SeekBar seekBar, TextView textView1, TextView textView2,
            TextStickerView textStickerView, TextView textView3, TextView textView4, TextView textView5,
            TextView textView6, VideoView videoView) {
        // The parent constructor takes these views by position, and many share a type (twelve
        // ImageViews, seven StkLinearLayouts, six TextViews). A reordered argument would still
        // compile but would store the wrong view in a parent field.
        super(bindingComponent, root, trackView, eventContainer, editText, imageView1, stickerView, imageView2,
                imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10,
                imageView11, imageView12, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5,
                linearLayout6, linearLayout7, relativeLayout, recycleView1, recycleView2, recycleView3, recycleView4,
                seekBar, textView1, textView2, textStickerView, textView3, textView4, textView5, textView6, videoView);
    }
    @Override
    public final void executeBindings() {
        // Clearing under the lock means an invalidateAll that runs before this is consumed, while
        // one that runs after stays pending.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only the read takes the lock, and the result is returned after the lock is released; any
        // nonzero value means a rebind is pending.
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
        // The rebind is requested outside the synchronized block and after the flag is set, so the
        // scheduled pass already sees the flag raised.
        requestRebind();
    }

    /**
     * Returns false for every field id because no observable is registered, so no field change
     * ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any variable id and value, stores nothing and leaves mDirtyFlags unchanged.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Holds 0 when nothing is pending and 1 after invalidateAll; this class writes no other value.
     */
    public long mDirtyFlags;
}
