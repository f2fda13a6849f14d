/*
 * Holds the portrait player's seventeen views as public final fields that are set once from the
 * constructor, with the root forwarded to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyFullScreen;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the portrait player: ten icons, bottom and top bars, seek bar, tap overlay, time and
 * title texts, and the player.
 */
public abstract class ActivityPlayShuBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final ImageView ivHorizontal;
    public final ImageView ivInfo;
    public final ImageView ivList;
    public final ImageView ivLock;
    public final ImageView ivMore;
    public final ImageView ivNext;
    public final ImageView ivPlay;
    public final ImageView ivPrevious;
    public final ImageView ivShare;
    public final StkLinearLayout llBottomBar;
    public final StkRelativeLayout llTopBar;
    public final SeekBar sbProgress;
    /**
     * itemRoot is typed TextView, so the layout view under its id must be a TextView or a subclass
     * of it.
     */
    public final TextView itemRoot;
    public final TextView tvPlayTime;
    public final TextView tvTitle;
    /**
     * This is the same MyFullScreen player class that the landscape binding holds, so both screens
     * expose playback through one view type.
     */
    public final MyFullScreen videoView;

    /**
     * Parameter order is fixed: ten ImageViews, two bars, the seek bar, three TextViews, then the
     * player. A subclass that swaps two ImageViews, such as ivNext and ivPrevious, still compiles
     * but binds each control to the other's view.
     */
    public ActivityPlayShuBinding(DataBindingComponent _bindingComponent, View _root
          , ImageView ivBack, ImageView ivHorizontal, ImageView ivInfo, ImageView ivList, ImageView ivLock
          , ImageView ivMore, ImageView ivNext, ImageView ivPlay, ImageView ivPrevious, ImageView ivShare
          , StkLinearLayout llBottomBar, StkRelativeLayout llTopBar, SeekBar sbProgress
          , TextView itemRoot, TextView tvPlayTime, TextView tvTitle
          , MyFullScreen videoView
    ) {
        // The 0 means no observable fields are registered with the base.
        super((Object) _bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.ivHorizontal = ivHorizontal;
        this.ivInfo = ivInfo;
        this.ivList = ivList;
        this.ivLock = ivLock;
        this.ivMore = ivMore;
        this.ivNext = ivNext;
        this.ivPlay = ivPlay;
        this.ivPrevious = ivPrevious;
        this.ivShare = ivShare;
        this.llBottomBar = llBottomBar;
        this.llTopBar = llTopBar;
        this.sbProgress = sbProgress;
        this.itemRoot = itemRoot;
        this.tvPlayTime = tvPlayTime;
        this.tvTitle = tvTitle;
        this.videoView = videoView;
    }

}
