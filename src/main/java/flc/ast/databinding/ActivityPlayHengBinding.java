/*
 * Holds the landscape player's eighteen views as public final fields that are set once from the
 * constructor. A subclass finds the views, and this class forwards the root to ViewDataBinding.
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
 * Views of the landscape player: back, info, last, list, lock, more, next, screen, play and share
 * icons, bottom and top bars, seek bar, tap overlay, title, speed and time texts, and the player.
 */
public abstract class ActivityPlayHengBinding extends ViewDataBinding {

    public final ImageView ivHengBack;
    public final ImageView ivHengInfo;
    public final ImageView ivLast;
    public final ImageView ivHengList;
    public final ImageView ivHengLock;
    public final ImageView ivHengMore;
    public final ImageView ivHengNext;
    public final ImageView ivScreen;
    public final ImageView ivPlay;
    public final ImageView ivHengShare;
    public final StkLinearLayout llHengBottomBar;
    public final StkRelativeLayout rlHengTopBar;
    public final SeekBar sbProgress;
    /**
     * ivScreenShot and ivSpeed are typed TextView, so callers reach them through TextView methods,
     * and the layout view under each id must be a TextView or a subclass of it.
     */
    public final TextView ivScreenShot;
    public final TextView tvTitle;
    public final TextView ivSpeed;
    public final TextView tvPlayTime;
    /**
     * The player is the MyFullScreen view, the same class the portrait and preview bindings hold.
     */
    public final MyFullScreen videoView;

    /**
     * Arguments follow the field order: ten ImageViews, the two bars, the seek bar, four TextViews
     * and the player. The ten ImageViews share one type, so swapping two of them compiles but
     * wires the wrong control.
     */
    public ActivityPlayHengBinding(DataBindingComponent _bindingComponent, View _root
          , ImageView ivHengBack, ImageView ivHengInfo, ImageView ivLast, ImageView ivHengList, ImageView ivHengLock
          , ImageView ivHengMore, ImageView ivHengNext, ImageView ivScreen, ImageView ivPlay, ImageView ivHengShare
          , StkLinearLayout llHengBottomBar, StkRelativeLayout rlHengTopBar, SeekBar sbProgress
          , TextView ivScreenShot, TextView tvTitle, TextView ivSpeed, TextView tvPlayTime
          , MyFullScreen videoView
    ) {
        // The 0 tells the base there are no observable fields to track, so the binding registers
        // no listeners.
        super((Object) _bindingComponent, _root, 0);
        this.ivHengBack = ivHengBack;
        this.ivHengInfo = ivHengInfo;
        this.ivLast = ivLast;
        this.ivHengList = ivHengList;
        this.ivHengLock = ivHengLock;
        this.ivHengMore = ivHengMore;
        this.ivHengNext = ivHengNext;
        this.ivScreen = ivScreen;
        this.ivPlay = ivPlay;
        this.ivHengShare = ivHengShare;
        this.llHengBottomBar = llHengBottomBar;
        this.rlHengTopBar = rlHengTopBar;
        this.sbProgress = sbProgress;
        this.ivScreenShot = ivScreenShot;
        this.tvTitle = tvTitle;
        this.ivSpeed = ivSpeed;
        this.tvPlayTime = tvPlayTime;
        this.videoView = videoView;
    }

}
