/*
 * Binds one row type for the list adapters; the variant passed to the constructor decides both the
 * layout and the bean class that convert casts each item to. The variants are 1 for a compress
 * preset (MyCompressBean), 3 for a music track (MyMusicBean), 4 for a playlist row, and any other
 * value for the video tile (both MyPlayBean), so getLayoutId and convert must keep the same case
 * set.
 */
package app.home.provider;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.MyCompressBean;
import flc.ast.bean.MyMusicBean;
import flc.ast.bean.MyPlayBean;

import stark.common.basic.utils.TimeUtil;

/**
 * Row provider shared by the list adapters; the variant selects the layout and the binding:
 * 0 video grid tile, 4 playlist row.
 */
public final class ListItemProvider extends BaseItemProvider {

    /**
     * Only COMPRESS, MUSIC and PLAY_LIST are matched in the switches; 0, 2 and every other number
     * reach the default branches, which give the video tile.
     */
    private static final int VIDEO = 0;
    private static final int PLAY_LIST = 4;
    private static final int COMPRESS = 1;
    private static final int MUSIC = 3;

    public final int variant;

    public ListItemProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public int getItemViewType() {
        // Every variant reports view type 1, whatever layout it uses.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return switch (variant) {
            case PLAY_LIST -> R.layout.item_play_list;
            case COMPRESS -> R.layout.item_compress;
            case MUSIC -> R.layout.item_edit_music;
            default -> R.layout.item_video;
        };
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        switch (variant) {
            case COMPRESS:
                MyCompressBean preset = (MyCompressBean) o;
                holder.setText(R.id.tvCompressTitle, preset.title);
                holder.setText(R.id.tvCompressLabel, preset.label);
                // A selected preset gets the highlighted background and the rest the plain one, so
                // the whole list is redrawn from the flags.
                holder.setBackgroundResource(R.id.llCompressItem, preset.selected ? R.drawable.tools2_item_bg_selected : R.drawable.tools2_item_bg);
                break;
            case MUSIC:
                MyMusicBean music = (MyMusicBean) o;
                holder.setImageResource(R.id.ivEditMusic, music.getImg());
                holder.setText(R.id.tvEditMusic, music.title);
                // Resource 0 removes the background, so only the selected track carries the frame.
                holder.setBackgroundResource(R.id.flEditItem, music.selected ? R.drawable.shape_edit_selected : 0);
                break;
            case PLAY_LIST:
                MyPlayBean row = (MyPlayBean) o;
                holder.setText(R.id.tvPlayListName, row.getName());
                holder.setTextColorRes(R.id.tvPlayListName, row.selected ? R.color.play_list_selected : R.color.play_list_text);
                // Resets the row's scroll offset so a recycled row view does not keep the offset
                // of the row it showed before.
                holder.itemView.scrollTo(0, 0);
                break;
            default:
                MyPlayBean video = (MyPlayBean) o;
                // Glide loads the video file path into the thumbnail view, with the request tied
                // to the provider's context.
                Glide.with(getContext()).load(video.getPath()).into((ImageView) holder.getView(R.id.ivVideoThumb));
                holder.setText(R.id.tvVideoName, video.getName());
                holder.setText(R.id.tvVideoDuration, TimeUtil.getMmss(video.getDuration()));
                break;
        }
    }
}
