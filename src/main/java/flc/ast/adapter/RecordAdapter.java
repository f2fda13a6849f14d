/*
 * Binds finished-video entries to record tiles: a Glide thumbnail from the file path, the name,
 * and the duration formatted by TimeUtil.getMmss. The provider with view type 1 binds every row,
 * after StkSingleSpanProvider.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.MyPlayBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.TimeUtil;

/**
 * Tiles of the finished works: thumbnail (tap plays), name, length and an edit icon.
 */
public class RecordAdapter extends StkProviderMultiAdapter<MyPlayBean> {

    public RecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(160));
        addItemProvider(new BaseItemProvider<MyPlayBean>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_record;
            }

            @Override
            public void convert(BaseViewHolder holder, MyPlayBean item) {
                // Glide loads the video file path into the image view, tied to the provider's
                // context.
                Glide.with(getContext()).load(item.getPath()).into((ImageView) holder.getView(R.id.iv_item_record_image));
                holder.setText(R.id.tv_item_record_name, item.name);
                // Reads the public duration field directly and formats it with TimeUtil.getMmss.
                holder.setText(R.id.tv_item_record_length, TimeUtil.getMmss(item.duration));
            }
        });
    }

}
