/*
 * Exposes the favourites screen's views as public final fields. A subclass supplies every view
 * through the constructor, and the fields never change afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the favourites screen: two tabs with text and indicator, two lists, back and no-data views.
 */
public abstract class ActivityHomeCollBinding extends ViewDataBinding {

    public final StkEvent1Container eventContainer;
    public final StkLinearLayout tvTab1;
    public final StkLinearLayout tvTab2;
    public final StkRecycleView coll1List;
    /**
     * One noDataView serves both coll1List and coll2List; there is no separate empty view per
     * list.
     */
    public final StkRecycleView coll2List;
    public final TextView backView;
    public final TextView noDataView;
    public final TextView tab1Indicator;
    public final TextView tab1Text;
    public final TextView tab2Indicator;
    public final TextView tab2Text;

    /**
     * Views are assigned in parameter order, so a subclass must pass all eleven in this sequence.
     * The last six are adjacent TextViews, and swapping two of them compiles but binds the wrong
     * view.
     */
    public ActivityHomeCollBinding(DataBindingComponent _bindingComponent, View _root
          , StkEvent1Container eventContainer, StkLinearLayout tvTab1, StkLinearLayout tvTab2
          , StkRecycleView coll1List, StkRecycleView coll2List, TextView backView, TextView noDataView
          , TextView tab1Indicator, TextView tab1Text, TextView tab2Indicator, TextView tab2Text
    ) {
        // With a count of 0, the base registers no observable fields for this binding.
        super((Object) _bindingComponent, _root, 0);
        this.eventContainer = eventContainer;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.coll1List = coll1List;
        this.coll2List = coll2List;
        this.backView = backView;
        this.noDataView = noDataView;
        this.tab1Indicator = tab1Indicator;
        this.tab1Text = tab1Text;
        this.tab2Indicator = tab2Indicator;
        this.tab2Text = tab2Text;
    }

}
