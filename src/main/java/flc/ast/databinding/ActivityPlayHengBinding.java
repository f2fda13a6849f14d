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

    public final ImageView a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;
    public final ImageView g;
    public final ImageView h;
    public final ImageView ivPlay;
    public final ImageView j;
    public final StkLinearLayout k;
    public final StkRelativeLayout l;
    public final SeekBar sbProgress;
    public final TextView n;
    public final TextView tvTitle;
    public final TextView p;
    public final TextView tvPlayTime;
    public final MyFullScreen videoView;

    public ActivityPlayHengBinding(DataBindingComponent _bindingComponent, View _root
          , ImageView a, ImageView b, ImageView c, ImageView d, ImageView e
          , ImageView f, ImageView g, ImageView h, ImageView ivPlay, ImageView j
          , StkLinearLayout k, StkRelativeLayout l, SeekBar sbProgress
          , TextView n, TextView tvTitle, TextView p, TextView tvPlayTime
          , MyFullScreen videoView
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.ivPlay = ivPlay;
        this.j = j;
        this.k = k;
        this.l = l;
        this.sbProgress = sbProgress;
        this.n = n;
        this.tvTitle = tvTitle;
        this.p = p;
        this.tvPlayTime = tvPlayTime;
        this.videoView = videoView;
    }

}
