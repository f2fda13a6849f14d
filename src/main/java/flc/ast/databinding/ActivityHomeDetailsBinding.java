package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the movie details screen: containers, back, collect, cover, five stars, related list and texts.
 */
public abstract class ActivityHomeDetailsBinding extends ViewDataBinding {

    public final StkEvent1Container a;
    public final StkEvent5Container b;
    public final ImageView c;
    public final ImageView ivCollect;
    public final RoundImageView e;
    public final ImageView f;
    public final ImageView g;
    public final ImageView h;
    public final ImageView i;
    public final ImageView j;
    public final StkRecycleView k;
    public final TextView l;
    public final TextView m;
    public final TextView n;
    public final TextView o;
    public final TextView p;
    public final TextView q;
    public final TextView r;
    public final TextView s;

    public ActivityHomeDetailsBinding(DataBindingComponent _bindingComponent, View _root
          , StkEvent1Container a, StkEvent5Container b, ImageView c, ImageView ivCollect, RoundImageView e
          , ImageView f, ImageView g, ImageView h, ImageView i, ImageView j, StkRecycleView k
          , TextView l, TextView m, TextView n, TextView o, TextView p, TextView q, TextView r, TextView s
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.ivCollect = ivCollect;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }

}
