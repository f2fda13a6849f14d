/*
 * Holds the editor's thirty-seven views as public final fields that are set once from the
 * constructor. It combines platform widgets with a clip track view from bottomtrackviewlib and
 * sticker views from imgedit. The root and component go to ViewDataBinding, which tracks no
 * observable fields here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the video editor: the preview with its sticker and text layers, the tool bar and one panel per tool.
 */
public abstract class ActivityVideoEditBinding extends ViewDataBinding {

    public final ScrollClipVideoTrackView clipTrackView;
    public final StkEvent1Container container;
    public final EditText etText;
    /**
     * Seven tool icons each have a StkLinearLayout with the same stem: Cut, Filter, OpenVoice,
     * Music, Speed, Sticker and Text. The icons are declared in a different order from the
     * layouts, so match them by name, not by position.
     */
    public final ImageView ivOpenVoice;
    /**
     * stickerView sits among the ImageViews and textStickerView among the TextViews, and the
     * constructor keeps that same mixed order. Inserting a view therefore means updating the field
     * list, the parameter list and every caller together.
     */
    public final StickerView stickerView;
    public final ImageView ivTextConfirm;
    public final ImageView ivCancel;
    public final ImageView ivCut;
    public final ImageView ivFilter;
    public final ImageView ivMusic;
    public final ImageView ivPlay;
    public final ImageView ivRight;
    public final ImageView ivFullScreen;
    public final ImageView ivSpeed;
    public final ImageView ivSticker;
    public final ImageView ivText;
    public final StkLinearLayout llCut;
    public final StkLinearLayout llFilter;
    public final StkLinearLayout llOpenVoice;
    public final StkLinearLayout llMusic;
    public final StkLinearLayout llSpeed;
    public final StkLinearLayout llSticker;
    public final StkLinearLayout llText;
    /**
     * llEditPanel is a StkRelativeLayout, while the seven tool layouts are StkLinearLayout.
     */
    public final StkRelativeLayout llEditPanel;
    /**
     * There are four lists: rvColor, rvFilter, rvMusic and rvSticker. Three share a stem with a
     * tool layout; rvColor does not.
     */
    public final StkRecycleView rvColor;
    public final StkRecycleView rvFilter;
    public final StkRecycleView rvMusic;
    public final StkRecycleView rvSticker;
    public final SeekBar sbSpeed;
    /**
     * tvEndTime is declared and passed before tvStartTime, so a subclass that passes start then
     * end compiles but swaps the two labels.
     */
    public final TextView tvEndTime;
    public final TextView tvStartTime;
    public final TextStickerView textStickerView;
    public final TextView ivBack;
    public final TextView tvSave;
    public final TextView tvEditTitle;
    public final TextView tvPlayTime;
    public final VideoView videoView;

    /**
     * Parameters must be passed in exactly this order. Long runs share a type: eleven ImageViews
     * from ivTextConfirm to ivText, seven StkLinearLayouts and four StkRecycleViews. A misplaced
     * argument within a run compiles and binds the wrong view.
     */
    public ActivityVideoEditBinding(DataBindingComponent _bindingComponent, View _root
          , ScrollClipVideoTrackView clipTrackView
          , StkEvent1Container container
          , EditText etText
          , ImageView ivOpenVoice
          , StickerView stickerView
          , ImageView ivTextConfirm
          , ImageView ivCancel
          , ImageView ivCut
          , ImageView ivFilter
          , ImageView ivMusic
          , ImageView ivPlay
          , ImageView ivRight
          , ImageView ivFullScreen
          , ImageView ivSpeed
          , ImageView ivSticker
          , ImageView ivText
          , StkLinearLayout llCut
          , StkLinearLayout llFilter
          , StkLinearLayout llOpenVoice
          , StkLinearLayout llMusic
          , StkLinearLayout llSpeed
          , StkLinearLayout llSticker
          , StkLinearLayout llText
          , StkRelativeLayout llEditPanel
          , StkRecycleView rvColor
          , StkRecycleView rvFilter
          , StkRecycleView rvMusic
          , StkRecycleView rvSticker
          , SeekBar sbSpeed
          , TextView tvEndTime
          , TextView tvStartTime
          , TextStickerView textStickerView
          , TextView ivBack
          , TextView tvSave
          , TextView tvEditTitle
          , TextView tvPlayTime
          , VideoView videoView
    ) {
        // The Object cast selects the base overload that takes Object, and 0 means the base
        // registers no observable fields.
        super((Object) _bindingComponent, _root, 0);
        this.clipTrackView = clipTrackView;
        this.container = container;
        this.etText = etText;
        this.ivOpenVoice = ivOpenVoice;
        this.stickerView = stickerView;
        this.ivTextConfirm = ivTextConfirm;
        this.ivCancel = ivCancel;
        this.ivCut = ivCut;
        this.ivFilter = ivFilter;
        this.ivMusic = ivMusic;
        this.ivPlay = ivPlay;
        this.ivRight = ivRight;
        this.ivFullScreen = ivFullScreen;
        this.ivSpeed = ivSpeed;
        this.ivSticker = ivSticker;
        this.ivText = ivText;
        this.llCut = llCut;
        this.llFilter = llFilter;
        this.llOpenVoice = llOpenVoice;
        this.llMusic = llMusic;
        this.llSpeed = llSpeed;
        this.llSticker = llSticker;
        this.llText = llText;
        this.llEditPanel = llEditPanel;
        this.rvColor = rvColor;
        this.rvFilter = rvFilter;
        this.rvMusic = rvMusic;
        this.rvSticker = rvSticker;
        this.sbSpeed = sbSpeed;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.textStickerView = textStickerView;
        this.ivBack = ivBack;
        this.tvSave = tvSave;
        this.tvEditTitle = tvEditTitle;
        this.tvPlayTime = tvPlayTime;
        this.videoView = videoView;
    }

}
