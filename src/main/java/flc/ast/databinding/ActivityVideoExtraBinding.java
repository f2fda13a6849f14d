/*
 * Holds the extract screen's ten views as public final fields that are set once from the
 * constructor. The clip track view comes from bottomtrackviewlib, and a platform VideoView shows
 * the preview.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of the audio extract screen: preview, the clip track with its range labels and the extract button.
 */
public abstract class ActivityVideoExtraBinding extends ViewDataBinding {

    public final ScrollClipVideoTrackView clipTrackView;
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final ImageView ivPlay;
    /**
     * The five TextViews run tvEndTime, tvPlayTime, tvExtract, tvStartTime, tvFullScreen. Because
     * end precedes start, a caller that passes the range labels in start-to-end order swaps them.
     */
    public final TextView tvEndTime;
    public final TextView tvPlayTime;
    public final TextView tvExtract;
    public final TextView tvStartTime;
    public final TextView tvFullScreen;
    public final VideoView videoView;

    /**
     * Arguments are assigned in this order, and the adjacent ImageViews ivBack and ivPlay are
     * interchangeable to the compiler.
     */
    public ActivityVideoExtraBinding(DataBindingComponent _bindingComponent, View _root
          , ScrollClipVideoTrackView clipTrackView
          , StkEvent1Container container
          , ImageView ivBack
          , ImageView ivPlay
          , TextView tvEndTime
          , TextView tvPlayTime
          , TextView tvExtract
          , TextView tvStartTime
          , TextView tvFullScreen
          , VideoView videoView
    ) {
        // The Object cast picks the base overload that takes Object, and 0 tracks no observable
        // fields.
        super((Object) _bindingComponent, _root, 0);
        this.clipTrackView = clipTrackView;
        this.container = container;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.tvEndTime = tvEndTime;
        this.tvPlayTime = tvPlayTime;
        this.tvExtract = tvExtract;
        this.tvStartTime = tvStartTime;
        this.tvFullScreen = tvFullScreen;
        this.videoView = videoView;
    }

}
