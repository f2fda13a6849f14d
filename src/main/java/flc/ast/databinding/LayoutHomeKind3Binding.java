/*
 * Holds the third home sub-tab's views as passed in: a title row with an arrow, four tiles each
 * with an image, an extra row and a paged list. It has no banner, and its refresh layout is named
 * listRefreshLayout where the other sub-tabs use refreshLayout. HomeFragment shows extraList as a
 * horizontal row and list as a two-column grid.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the third home sub-tab: the extra list, a title row, the paged list and four category tiles.
 */
public abstract class LayoutHomeKind3Binding extends ViewDataBinding {

    public final ImageView tileImage1;
    public final ImageView tileImage2;
    public final ImageView tileImage3;
    public final ImageView tileImage4;
    public final ImageView titleArrow;
    public final StkLinearLayout titleLayout;
    public final StkLinearLayout tile1;
    public final StkLinearLayout tile2;
    public final StkLinearLayout tile3;
    public final StkLinearLayout tile4;
    public final StkLinearLayout tilesLayout;
    public final StkLinearLayout extraLayout;
    /**
     * HomeFragment attaches the refresh and load-more listener for this sub-tab's paging here.
     */
    public final SmartRefreshLayout listRefreshLayout;
    public final StkRecycleView extraList;
    /**
     * Gets a two-column GridLayoutManager before its adapter is attached, so HomeFragment.initList
     * keeps that grid and adds no vertical manager.
     */
    public final StkRecycleView list;
    public final TextView titleView;

    /**
     * Sixteen views arrive in a fixed order; many share a type, so swapping two arguments still
     * compiles but binds the wrong view.
     */
    public LayoutHomeKind3Binding(DataBindingComponent _bindingComponent, View _root
          , ImageView tileImage1, ImageView tileImage2, ImageView tileImage3, ImageView tileImage4, ImageView titleArrow
          , StkLinearLayout titleLayout, StkLinearLayout tile1, StkLinearLayout tile2, StkLinearLayout tile3
          , StkLinearLayout tile4, StkLinearLayout tilesLayout, StkLinearLayout extraLayout
          , SmartRefreshLayout listRefreshLayout, StkRecycleView extraList, StkRecycleView list, TextView titleView
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.tileImage1 = tileImage1;
        this.tileImage2 = tileImage2;
        this.tileImage3 = tileImage3;
        this.tileImage4 = tileImage4;
        this.titleArrow = titleArrow;
        this.titleLayout = titleLayout;
        this.tile1 = tile1;
        this.tile2 = tile2;
        this.tile3 = tile3;
        this.tile4 = tile4;
        this.tilesLayout = tilesLayout;
        this.extraLayout = extraLayout;
        this.listRefreshLayout = listRefreshLayout;
        this.extraList = extraList;
        this.list = list;
        this.titleView = titleView;
    }

}
