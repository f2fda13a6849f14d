/*
 * Banner adapter that shows StkResBeanExtraData<MyStkResMovieExtra> entries as pages with a
 * thumbnail, a name, a description and four corner markers. onCreateHolder inflates
 * item_home_banner and stores its seven views in an ImageTitleHolder, so binding needs no lookups.
 * onBindView loads the thumbnail URL with Glide through the stored context and sets both texts.
 * For positions 0 to 3, it gives the marker matching the position the selected background and the
 * other three the plain one.
 */
package flc.ast.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import flc.ast.utils.MyStkResMovieExtra;

import java.util.ArrayList;

import stark.common.bean.StkResBean;
import stark.common.bean.StkResBeanExtraData;

import flc.ast.R;

public class HomeBannerAdapter extends BannerAdapter<StkResBeanExtraData<MyStkResMovieExtra>, HomeBannerAdapter.ImageTitleHolder> {

    /**
     * Context passed to Glide.with on every bind, kept for the adapter's whole lifetime.
     */
    public final Context context;

    public HomeBannerAdapter(Context context, ArrayList<StkResBeanExtraData<MyStkResMovieExtra>> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = BannerUtils.getView(parent, R.layout.item_home_banner);

        ImageTitleHolder holder = new ImageTitleHolder(view);

        // Each id must exist in item_home_banner; a missing one leaves its field null, and
        // onBindView then fails when it uses that view.
        holder.thumb = view.findViewById(R.id.ivBannerThumb);
        holder.topLeft = view.findViewById(R.id.tvBannerTopLeft);
        holder.topRight = view.findViewById(R.id.tvBannerTopRight);
        holder.bottomLeft = view.findViewById(R.id.tvBannerBottomLeft);
        holder.bottomRight = view.findViewById(R.id.tvBannerBottomRight);
        holder.name = view.findViewById(R.id.tvBannerName);
        holder.desc = view.findViewById(R.id.tvBannerDesc);

        return holder;
    }

    @Override
    public void onBindView(ImageTitleHolder holder, StkResBeanExtraData<MyStkResMovieExtra> data, int position, int size) {
        // Only the base StkResBean fields are read: thumb URL, name and description.
        StkResBean resBean = data;
        Glide.with(context).load(resBean.getThumbUrl()).into(holder.thumb);
        holder.name.setText(resBean.getName());
        holder.desc.setText(resBean.getDesc());
        // Highlight the one of the four markers that matches the current page
        switch (position) {
            // Every case resets all four markers because holders are reused; a position outside 0
            // to 3 matches no case and keeps the backgrounds from the holder's previous bind.
            case 0:
                holder.topLeft.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                holder.topRight.setBackgroundResource(R.drawable.tv_vnum_bg);
                holder.bottomLeft.setBackgroundResource(R.drawable.tv_vnum_bg);
                holder.bottomRight.setBackgroundResource(R.drawable.tv_vnum_bg);
                break;
            // For example, position 1 selects topRight, since the order is topLeft 0, topRight 1,
            // bottomLeft 2 and bottomRight 3.
            case 1:
                holder.topLeft.setBackgroundResource(R.drawable.tv_vnum_bg);
                holder.topRight.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                holder.bottomLeft.setBackgroundResource(R.drawable.tv_vnum_bg);
                holder.bottomRight.setBackgroundResource(R.drawable.tv_vnum_bg);
                break;
            case 2:
                holder.topLeft.setBackgroundResource(R.drawable.tv_vnum_bg);
                holder.topRight.setBackgroundResource(R.drawable.tv_vnum_bg);
                holder.bottomLeft.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                holder.bottomRight.setBackgroundResource(R.drawable.tv_vnum_bg);
                break;
            case 3:
                holder.topLeft.setBackgroundResource(R.drawable.tv_vnum_bg);
                holder.topRight.setBackgroundResource(R.drawable.tv_vnum_bg);
                holder.bottomLeft.setBackgroundResource(R.drawable.tv_vnum_bg);
                holder.bottomRight.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                break;
        }
    }

    /**
     * Its public fields are set by onCreateHolder right after construction, not by the
     * constructor, so they are null until then.
     */
    public class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView topLeft;
        public TextView topRight;
        public TextView bottomLeft;
        public TextView bottomRight;
        public TextView name;
        public TextView desc;

        public ImageTitleHolder(View itemView) {
            super(itemView);
        }
    }
}
