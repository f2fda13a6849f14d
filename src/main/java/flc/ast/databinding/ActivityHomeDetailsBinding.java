/*
 * Keeps the details screen's nineteen views as public final fields that a subclass constructor
 * fills once. The class adds no behaviour beyond passing the root and component to
 * ViewDataBinding.
 */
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

    public final StkEvent1Container container;
    public final StkEvent5Container container5;
    public final ImageView ivHomeDetailsBack;
    public final ImageView ivCollect;
    public final RoundImageView ivHomeDetailsImg;
    /**
     * These are five separate star fields rather than an array, so code that updates them must
     * address ivHomeDetailsStar1 through ivHomeDetailsStar5 by name. Changing the count means
     * changing the fields, the constructor and every subclass call together.
     */
    public final ImageView ivHomeDetailsStar1;
    public final ImageView ivHomeDetailsStar2;
    public final ImageView ivHomeDetailsStar3;
    public final ImageView ivHomeDetailsStar4;
    public final ImageView ivHomeDetailsStar5;
    public final StkRecycleView rvHomeDetails;
    /**
     * The eight TextViews run in one block from tvHomeDetailsAllScore to tvHomeDetailsScore. The
     * two score fields and the two date fields are distinct views and must not be confused.
     */
    public final TextView tvHomeDetailsAllScore;
    public final TextView tvHomeDetailsDate;
    public final TextView tvHomeDetailsDate2;
    public final TextView tvHomeDetailsDesc;
    public final TextView tvHomeDetailsBt;
    public final TextView tvHomeDetailsShow;
    public final TextView tvHomeDetailsName;
    public final TextView tvHomeDetailsScore;

    /**
     * Parameter order mirrors the field order: four views of mixed type, five star ImageViews, the
     * list, then eight TextViews. Within the star and text runs, a swapped argument still compiles
     * and silently binds the wrong view.
     */
    public ActivityHomeDetailsBinding(DataBindingComponent _bindingComponent, View _root
          , StkEvent1Container container, StkEvent5Container container5, ImageView ivHomeDetailsBack, ImageView ivCollect, RoundImageView ivHomeDetailsImg
          , ImageView ivHomeDetailsStar1, ImageView ivHomeDetailsStar2, ImageView ivHomeDetailsStar3, ImageView ivHomeDetailsStar4, ImageView ivHomeDetailsStar5, StkRecycleView rvHomeDetails
          , TextView tvHomeDetailsAllScore, TextView tvHomeDetailsDate, TextView tvHomeDetailsDate2, TextView tvHomeDetailsDesc, TextView tvHomeDetailsBt, TextView tvHomeDetailsShow, TextView tvHomeDetailsName, TextView tvHomeDetailsScore
    ) {
        // Casting to Object picks the base constructor that takes Object, and 0 means no
        // observable fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.container5 = container5;
        this.ivHomeDetailsBack = ivHomeDetailsBack;
        this.ivCollect = ivCollect;
        this.ivHomeDetailsImg = ivHomeDetailsImg;
        this.ivHomeDetailsStar1 = ivHomeDetailsStar1;
        this.ivHomeDetailsStar2 = ivHomeDetailsStar2;
        this.ivHomeDetailsStar3 = ivHomeDetailsStar3;
        this.ivHomeDetailsStar4 = ivHomeDetailsStar4;
        this.ivHomeDetailsStar5 = ivHomeDetailsStar5;
        this.rvHomeDetails = rvHomeDetails;
        this.tvHomeDetailsAllScore = tvHomeDetailsAllScore;
        this.tvHomeDetailsDate = tvHomeDetailsDate;
        this.tvHomeDetailsDate2 = tvHomeDetailsDate2;
        this.tvHomeDetailsDesc = tvHomeDetailsDesc;
        this.tvHomeDetailsBt = tvHomeDetailsBt;
        this.tvHomeDetailsShow = tvHomeDetailsShow;
        this.tvHomeDetailsName = tvHomeDetailsName;
        this.tvHomeDetailsScore = tvHomeDetailsScore;
    }

}
