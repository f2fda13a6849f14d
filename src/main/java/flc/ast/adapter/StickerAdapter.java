/*
 * Shows each sticker's image from getImg and frames the selected one, redrawing from the selected
 * flag each time a row is bound. Rows use the provider with view type 1, after
 * StkSingleSpanProvider.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.MyStickerBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Sticker pictures, framed when selected.
 */
public class StickerAdapter extends StkProviderMultiAdapter<MyStickerBean> {

    public StickerAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(60));
        addItemProvider(new BaseItemProvider<MyStickerBean>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_edit_sticker;
            }

            @Override
            public void convert(BaseViewHolder holder, MyStickerBean item) {
                // getImg is a resource id passed straight to setImageResource.
                holder.setImageResource(R.id.ivEditSticker, item.getImg());
                // Resource 0 removes the frame from an unselected sticker.
                holder.setBackgroundResource(R.id.flEditItem, item.selected ? R.drawable.shape_edit_selected : 0);
            }
        });
    }

}
