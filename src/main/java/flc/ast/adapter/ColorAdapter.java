/*
 * Fills a swatch with each entry's colour and frames the selected one, rebinding from the selected
 * flag each time a row is shown. The provider with view type 1 binds the rows, and
 * StkSingleSpanProvider is registered before it.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.MyColorBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Text colour swatches, framed when selected.
 */
public class ColorAdapter extends StkProviderMultiAdapter<MyColorBean> {

    public ColorAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(30));
        addItemProvider(new BaseItemProvider<MyColorBean>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_edit_swatch;
            }

            @Override
            public void convert(BaseViewHolder holder, MyColorBean item) {
                // Color.parseColor accepts strings such as "#FF8800" and throws
                // IllegalArgumentException for text it cannot parse.
                holder.setBackgroundColor(R.id.vEditSwatch, Color.parseColor(item.getColor()));
                // Resource 0 removes the frame from an unselected entry.
                holder.setBackgroundResource(R.id.flEditItem, item.selected ? R.drawable.shape_edit_selected : 0);
            }
        });
    }

}
