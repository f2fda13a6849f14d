/*
 * Binds SelectMediaEntity items from the picker library to video tiles: a Glide thumbnail from the
 * path, the media name, and the duration through TimeUtil.getMmss. SelVideoActivity shows it in a
 * three-column grid and reads the tapped item's path back from it.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.TimeUtil;

/**
 * Device videos in the picker: thumbnail, name and length.
 */
public class SelVideoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public SelVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(110));
        addItemProvider(new BaseItemProvider<SelectMediaEntity>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_sel_video;
            }

            @Override
            public void convert(BaseViewHolder holder, SelectMediaEntity item) {
                // Glide loads the media path into the thumbnail view, tied to the provider's
                // context.
                Glide.with(getContext()).load(item.getPath()).into((ImageView) holder.getView(R.id.ivSelVideoThumb));
                holder.setText(R.id.tvSelVideoName, item.getMediaName());
                holder.setText(R.id.tvSelVideoLength, TimeUtil.getMmss(item.getDuration()));
            }
        });
    }

}
