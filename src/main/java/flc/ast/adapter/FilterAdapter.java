/*
 * Fills a swatch with each filter's colour and frames the selected one, rebinding from the
 * selected flag each time a row is shown. The provider with view type 1 binds the rows, after
 * StkSingleSpanProvider.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.MyFilterBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Filter swatches: the colour held in name, framed when selected.
 */
public class FilterAdapter extends StkProviderMultiAdapter<MyFilterBean> {

    public FilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(60));
        addItemProvider(new BaseItemProvider<MyFilterBean>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_edit_swatch;
            }

            @Override
            public void convert(BaseViewHolder holder, MyFilterBean item) {
                // The colour string comes from name, and parseColor throws
                // IllegalArgumentException if name is not a colour string such as "#336699".
                holder.setBackgroundColor(R.id.vEditSwatch, Color.parseColor(item.name));
                // Resource 0 removes the frame from an unselected filter.
                holder.setBackgroundResource(R.id.flEditItem, item.selected ? R.drawable.shape_edit_selected : 0);
            }
        });
    }

}
