/*
 * Holds the format screen's fifteen views as public final fields that are set once from the
 * constructor. vPlay is the platform VideoView, and the root is forwarded to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Views of the format screen: preview, the four option rows (resolution, format, bitrate, fps) and convert.
 */
public abstract class ActivityVideoFormatBinding extends ViewDataBinding {

    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final ImageView ivPlay;
    /**
     * Each option row (clFbl, clGs, clMl, clZl) has a value label with the same stem (tvFblNum,
     * tvGs, tvMl, tvZl). Rows and labels are declared in the same order.
     */
    public final StkLinearLayout clFbl;
    public final StkLinearLayout clGs;
    public final StkLinearLayout clMl;
    public final StkLinearLayout clZl;
    public final TextView tvFblNum;
    public final TextView tvGs;
    public final TextView tvMl;
    public final TextView tvZl;
    /**
     * flPlayVideo is typed TextView, so the layout view under its id must be a TextView or a
     * subclass of it.
     */
    public final TextView flPlayVideo;
    public final TextView tvConfirm;
    public final TextView tvPlayTime;
    public final VideoView vPlay;

    /**
     * Seven TextViews run from tvFblNum to tvPlayTime, and four StkLinearLayouts run from clFbl to
     * clZl. An argument swapped within either run compiles but binds the wrong view.
     */
    public ActivityVideoFormatBinding(DataBindingComponent _bindingComponent, View _root
          , StkEvent1Container container
          , ImageView ivBack
          , ImageView ivPlay
          , StkLinearLayout clFbl
          , StkLinearLayout clGs
          , StkLinearLayout clMl
          , StkLinearLayout clZl
          , TextView tvFblNum
          , TextView tvGs
          , TextView tvMl
          , TextView tvZl
          , TextView flPlayVideo
          , TextView tvConfirm
          , TextView tvPlayTime
          , VideoView vPlay
    ) {
        // The 0 means no observable fields are registered.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.clFbl = clFbl;
        this.clGs = clGs;
        this.clMl = clMl;
        this.clZl = clZl;
        this.tvFblNum = tvFblNum;
        this.tvGs = tvGs;
        this.tvMl = tvMl;
        this.tvZl = tvZl;
        this.flPlayVideo = flPlayVideo;
        this.tvConfirm = tvConfirm;
        this.tvPlayTime = tvPlayTime;
        this.vPlay = vPlay;
    }

}
