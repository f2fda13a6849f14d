/*
 * Holds the compress screen's fifteen views as public final fields that are set once from the
 * constructor. The preview is a platform VideoView, and the root is forwarded to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the compress screen: preview with play toggle and full-screen button, the preset list and file labels.
 */
public abstract class ActivityVideoCompressBinding extends ViewDataBinding {

    public final StkEvent1Container container;
    public final ImageView ivVidCompressTip;
    /**
     * ivPlay and ivVideoPlay are two separate ImageViews, so code that shows the play state must
     * pick the right one.
     */
    public final ImageView ivPlay;
    public final ImageView ivVideoPlay;
    public final StkRecycleView rvCompress;
    public final SeekBar sbVideo;
    public final TextView ivBack;
    /**
     * Duration and file labels come in two pairs, tvOriginal* and tvCompress*, and each is a
     * separate TextView.
     */
    public final TextView tvCompressDuration;
    public final TextView tvCompressFile;
    public final TextView tvCompressSave;
    public final TextView tvOriginalDuration;
    public final TextView tvOriginalFile;
    public final TextView tvPercent;
    public final TextView tvPlayTime;
    public final VideoView videoView;

    /**
     * Fields are assigned in parameter order, and the eight TextViews run from ivBack to
     * tvPlayTime. Swapping two of them, such as tvOriginalFile and tvCompressFile, compiles but
     * shows each label in the other's place.
     */
    public ActivityVideoCompressBinding(DataBindingComponent _bindingComponent, View _root
          , StkEvent1Container container
          , ImageView ivVidCompressTip
          , ImageView ivPlay
          , ImageView ivVideoPlay
          , StkRecycleView rvCompress
          , SeekBar sbVideo
          , TextView ivBack
          , TextView tvCompressDuration
          , TextView tvCompressFile
          , TextView tvCompressSave
          , TextView tvOriginalDuration
          , TextView tvOriginalFile
          , TextView tvPercent
          , TextView tvPlayTime
          , VideoView videoView
    ) {
        // The Object cast selects the matching base overload, and 0 means no observable fields are
        // tracked.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.ivVidCompressTip = ivVidCompressTip;
        this.ivPlay = ivPlay;
        this.ivVideoPlay = ivVideoPlay;
        this.rvCompress = rvCompress;
        this.sbVideo = sbVideo;
        this.ivBack = ivBack;
        this.tvCompressDuration = tvCompressDuration;
        this.tvCompressFile = tvCompressFile;
        this.tvCompressSave = tvCompressSave;
        this.tvOriginalDuration = tvOriginalDuration;
        this.tvOriginalFile = tvOriginalFile;
        this.tvPercent = tvPercent;
        this.tvPlayTime = tvPlayTime;
        this.videoView = videoView;
    }

}
