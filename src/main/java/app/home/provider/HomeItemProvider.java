/*
 * Binds one row of a multi-type home-screen list. The viewType fixed at construction picks both
 * the layout in getLayoutId and the branch in convert. That branch casts the row object to the
 * matching bean, loads its thumbnail with Glide and fills the text views. The shared adapter
 * supplies per-row state, such as the selected and default positions of a VideoSplitAdapter or the
 * real data count of a DefAboutItemAdapter. Each branch sets every view it touches on every bind,
 * so a reused row shows no stale stars, badges or markers.
 */
package app.home.provider;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.more.about.DefAboutItemAdapter;
import com.stark.more.entity.AboutItem;

import flc.ast.R;
import flc.ast.adapter.Home1Adapter;
import flc.ast.adapter.Home2Adapter;
import flc.ast.adapter.Home3Adapter;
import flc.ast.adapter.Home4Adapter;
import flc.ast.adapter.Home5Adapter;
import flc.ast.adapter.HomeColl1Adapter;
import flc.ast.adapter.HomeColl2Adapter;
import flc.ast.adapter.VideoSplitAdapter;
import flc.ast.bean.MyHomeCollBean;
import flc.ast.utils.MyStkResMovieExtra;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.bean.StkResBeanExtraData;

public final class HomeItemProvider extends BaseItemProvider {

    /**
     * Values 0 to 7 each select one row kind; convert and getLayoutId both switch on them, and any
     * other value falls to the about-item layout and branch.
     */
    private static final int HOME1 = 0;
    private static final int HOME2 = 1;
    private static final int HOME3 = 2;
    private static final int HOME4 = 3;
    private static final int HOME5 = 4;
    private static final int HOME_COLL1 = 5;
    private static final int HOME_COLL2 = 6;
    private static final int VIDEO_SPLIT = 7;

    /**
     * Adapter that owns this provider; convert casts it to the concrete adapter type of the
     * current viewType, so the two must be passed in matching pairs.
     */
    public final StkProviderMultiAdapter adapter;

    @Override
    public final int getItemViewType() {
        // Every branch, default included, yields 1, so the reported item type does not depend on
        // viewType.
        return switch (viewType) {
            case HOME1 -> 1;
            case HOME2 -> 1;
            case HOME3 -> 1;
            case HOME4 -> 1;
            case HOME5 -> 1;
            case HOME_COLL1 -> 1;
            case HOME_COLL2 -> 1;
            case VIDEO_SPLIT -> 1;
            default -> 1;
        };
    }

    /**
     * Set once in the constructor; it selects the layout and the binding branch for every row this
     * provider handles.
     */
    public final int viewType;

    public HomeItemProvider(StkProviderMultiAdapter adapter, int viewType) {
        super();
        this.viewType = viewType;
        this.adapter = adapter;
    }


    @Override
    public final int getLayoutId() {
        // Must stay in step with convert: a viewType outside 0 to 7 inflates item_about and is
        // then bound as an AboutItem by convert's default branch.
        return switch (viewType) {
            case HOME1 -> R.layout.item_home1;
            case HOME2 -> R.layout.item_home2;
            case HOME3 -> R.layout.item_home3;
            case HOME4 -> R.layout.item_home4;
            case HOME5 -> R.layout.item_home5;
            case HOME_COLL1 -> R.layout.item_home_coll1;
            case HOME_COLL2 -> R.layout.item_home_coll2;
            case VIDEO_SPLIT -> R.layout.item_video_split;
            default -> R.layout.item_about;
        };
    }


    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        // Fallback score text shown when an item has no total or no count; only the score branches
        // reassign it, and HOME_COLL1 reads it unchanged as its own fallback.
        String score = "7.2";
        StkProviderMultiAdapter adapter = this.adapter;
        switch (viewType) {
            case HOME1:
                // The adapter cast below throws ClassCastException unless this provider was built
                // with a Home1Adapter; the same rule holds for each later branch and its adapter.
                StkResBeanExtraData resBean1 = (StkResBeanExtraData) o;
                Glide.with(getContext()).load(resBean1.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.iv_home1));
                baseViewHolder.setText(R.id.tv_home1_name, resBean1.getName());
                ((Home1Adapter) adapter).getClass();
                // The average is total divided by count as a double, shown with one decimal by
                // "#0.0": total 83 and count 10 gives "8.3", while a zero in either gives "7.2",
                // which also avoids dividing by zero.
                score = (resBean1.getScore_total() != 0 && resBean1.getScore_count() != 0) ?
                        new DecimalFormat("#0.0").format((double) resBean1.getScore_total() / resBean1.getScore_count()) : score;
                baseViewHolder.setText(R.id.tv_home1_score, score + "");
                break;
            case HOME2:
                StkResBeanExtraData resBean2 = (StkResBeanExtraData) o;
                Glide.with(getContext()).load(resBean2.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.iv_home2));
                baseViewHolder.setText(R.id.tv_home2_title, resBean2.getName());
                List<String> tagNameList = resBean2.getTagNameList();
                // The extra data must be a MyStkResMovieExtra, or this cast throws
                // ClassCastException.
                String releaseDate = ((MyStkResMovieExtra) ((StkResBeanExtraData) o).getExtraData()).releaseDate;
                ((Home2Adapter) adapter).getClass();
                String str = "";
                // With two or more tags the first tag is skipped and the rest are appended with a
                // "·" before each, e.g. [a, b, c] gives "·b·c"; zero or one tag adds nothing.
                if (tagNameList.size() > 1) {
                    for (String s : tagNameList.subList(1, tagNameList.size())) {
                        str = str + "·" + s;
                    }
                }
                // With a release date R and tags [a, b, c] the intro reads "R·b·c"; a null date
                // prints as "null" through string concatenation.
                baseViewHolder.setText(R.id.tv_home2_intro, releaseDate + str);
                double rating;
                if (resBean2.getScore_total() != 0 && resBean2.getScore_count() != 0) {
                    NumberFormat format = new DecimalFormat("#0.0");
                    // The unrounded average, not the formatted text, drives the stars below.
                    rating = (double) resBean2.getScore_total() / resBean2.getScore_count();
                    score = format.format(rating);
                } else {
                    // Unrated items show the default text but light the stars as for 4.0
                    rating = 4.0;
                }
                baseViewHolder.setText(R.id.tv_home2_score, score + "");

                // The count line uses the score total scaled to units of ten thousand: 35600 shows
                // "3.6" followed by the ten_thousand string, and a total of zero or less is
                // replaced by 12490, showing "1.2".
                int total = resBean2.getScore_total();
                if (total <= 0) {
                    total = 12490;
                }
                double d = total / 10000.0;
                baseViewHolder.setText(R.id.tv_home2_score_count, new DecimalFormat("#0.0").format(d) + adapter.getContext().getString(R.string.ten_thousand));

                // All five stars are reset to empty first so a recycled row never keeps stars from
                // its previous item; the chain below then lights one star per two points.
                baseViewHolder.setImageResource(R.id.iv_item_movie_score1, R.drawable.ic_select_star_no);
                baseViewHolder.setImageResource(R.id.iv_item_movie_score2, R.drawable.ic_select_star_no);
                baseViewHolder.setImageResource(R.id.iv_item_movie_score3, R.drawable.ic_select_star_no);
                baseViewHolder.setImageResource(R.id.iv_item_movie_score4, R.drawable.ic_select_star_no);
                baseViewHolder.setImageResource(R.id.iv_item_movie_score5, R.drawable.ic_select_star_no);
                // Below 2 lights none, [2,4) one, [4,6) two, [6,8) three, [8,10) four, and 10 or
                // more five; for example 7.5 lights three and an unrated item (4.0) lights two.
                if (rating >= 2 && rating < 4) {
                    baseViewHolder.setImageResource(R.id.iv_item_movie_score1, R.drawable.ic_select_star_yes);
                } else if (rating >= 4 && rating < 6) {
                    baseViewHolder.setImageResource(R.id.iv_item_movie_score1, R.drawable.ic_select_star_yes);
                    baseViewHolder.setImageResource(R.id.iv_item_movie_score2, R.drawable.ic_select_star_yes);
                } else if (rating >= 6 && rating < 8) {
                    baseViewHolder.setImageResource(R.id.iv_item_movie_score1, R.drawable.ic_select_star_yes);
                    baseViewHolder.setImageResource(R.id.iv_item_movie_score2, R.drawable.ic_select_star_yes);
                    baseViewHolder.setImageResource(R.id.iv_item_movie_score3, R.drawable.ic_select_star_yes);
                } else if (rating >= 8 && rating < 10) {
                    baseViewHolder.setImageResource(R.id.iv_item_movie_score1, R.drawable.ic_select_star_yes);
                    baseViewHolder.setImageResource(R.id.iv_item_movie_score2, R.drawable.ic_select_star_yes);
                    baseViewHolder.setImageResource(R.id.iv_item_movie_score3, R.drawable.ic_select_star_yes);
                    baseViewHolder.setImageResource(R.id.iv_item_movie_score4, R.drawable.ic_select_star_yes);
                } else if (rating >= 10) {
                    baseViewHolder.setImageResource(R.id.iv_item_movie_score1, R.drawable.ic_select_star_yes);
                    baseViewHolder.setImageResource(R.id.iv_item_movie_score2, R.drawable.ic_select_star_yes);
                    baseViewHolder.setImageResource(R.id.iv_item_movie_score3, R.drawable.ic_select_star_yes);
                    baseViewHolder.setImageResource(R.id.iv_item_movie_score4, R.drawable.ic_select_star_yes);
                    baseViewHolder.setImageResource(R.id.iv_item_movie_score5, R.drawable.ic_select_star_yes);
                }
                break;
            case HOME3:
                StkResBeanExtraData resBean3 = (StkResBeanExtraData) o;
                Glide.with(getContext()).load(resBean3.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.iv_home3));
                baseViewHolder.setText(R.id.tv_home3_title, resBean3.getName());
                ((Home3Adapter) adapter).getClass();
                score = (resBean3.getScore_total() != 0 && resBean3.getScore_count() != 0) ?
                        new DecimalFormat("#0.0").format((double) resBean3.getScore_total() / resBean3.getScore_count()) : score;
                baseViewHolder.setText(R.id.tv_home3_score, score + "");
                baseViewHolder.setText(R.id.tv_home3_intro, resBean3.getDesc());
                break;
            case HOME4:
                StkResBeanExtraData resBean4 = (StkResBeanExtraData) o;
                Glide.with(getContext()).load(resBean4.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.iv_home4));
                baseViewHolder.setText(R.id.tv_home4_name, resBean4.getName());
                List<String> tagNameList4 = resBean4.getTagNameList();
                // The intro follows the HOME2 rule of release date plus each tag after the first,
                // prefixed by "·"; this kind shows no score or stars.
                String releaseDate4 = ((MyStkResMovieExtra) resBean4.getExtraData()).releaseDate;
                ((Home4Adapter) adapter).getClass();
                String str4 = "";
                if (tagNameList4.size() > 1) {
                    for (String s : tagNameList4.subList(1, tagNameList4.size())) {
                        str4 = str4 + "·" + s;
                    }
                }
                baseViewHolder.setText(R.id.tv_home4_intro, releaseDate4 + str4);
                break;
            case HOME5:
                StkResBeanExtraData resBean5 = (StkResBeanExtraData) o;
                Glide.with(getContext()).load(resBean5.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.iv_home5));
                baseViewHolder.setText(R.id.tv_home5_name, resBean5.getName());
                ((Home5Adapter) adapter).getClass();
                score = (resBean5.getScore_total() != 0 && resBean5.getScore_count() != 0) ?
                        new DecimalFormat("#0.0").format((double) resBean5.getScore_total() / resBean5.getScore_count()) : score;
                baseViewHolder.setText(R.id.tv_home5_score, score + "");

                // Adapter positions 0 to 3 get rank badges 1 to 4. Later rows hide the badge with
                // GONE, which also clears a badge left on a recycled view. The position is read at
                // bind time, so the badge follows the row's current place.
                if (baseViewHolder.getAdapterPosition() == 0) {
                    baseViewHolder.getView(R.id.iv_top).setVisibility(View.VISIBLE);
                    baseViewHolder.setImageResource(R.id.iv_top, R.drawable.ic_rank_1);
                } else if (baseViewHolder.getAdapterPosition() == 1) {
                    baseViewHolder.getView(R.id.iv_top).setVisibility(View.VISIBLE);
                    baseViewHolder.setImageResource(R.id.iv_top, R.drawable.ic_rank_2);
                } else if (baseViewHolder.getAdapterPosition() == 2) {
                    baseViewHolder.getView(R.id.iv_top).setVisibility(View.VISIBLE);
                    baseViewHolder.setImageResource(R.id.iv_top, R.drawable.ic_rank_3);
                } else if (baseViewHolder.getAdapterPosition() == 3) {
                    baseViewHolder.getView(R.id.iv_top).setVisibility(View.VISIBLE);
                    baseViewHolder.setImageResource(R.id.iv_top, R.drawable.ic_rank_4);
                } else {
                    baseViewHolder.getView(R.id.iv_top).setVisibility(View.GONE);
                }
                break;
            case HOME_COLL1:
                MyHomeCollBean collBean1 = (MyHomeCollBean) o;
                Glide.with(getContext()).load(collBean1.thumbUrl).into((ImageView) baseViewHolder.getView(R.id.iv_home_coll1));
                baseViewHolder.setText(R.id.tv_home_coll1_title, collBean1.name);

                ((HomeColl1Adapter) adapter).getClass();
                // Reads the bean's public fields rather than getters; the fallback is score, still
                // "7.2" here because nothing earlier in this call changed it.
                String score1 = (collBean1.scoreTotal != 0 && collBean1.scoreCount != 0) ?
                        new DecimalFormat("#0.0").format((double) collBean1.scoreTotal / collBean1.scoreCount) : score;
                baseViewHolder.setText(R.id.tv_home_coll1_score, score1 + "");

                baseViewHolder.setText(R.id.tv_home_coll1_intro, collBean1.desc);
                break;
            case HOME_COLL2:
                MyHomeCollBean collBean2 = (MyHomeCollBean) o;
                Glide.with(getContext()).load(collBean2.thumbUrl).into((ImageView) baseViewHolder.getView(R.id.iv_home_coll2));
                baseViewHolder.setText(R.id.tv_home_coll2_title, collBean2.name);

                ((HomeColl2Adapter) adapter).getClass();
                // The tag list must not be null, since size() is called on it unconditionally.
                List<String> tagNameList2 = collBean2.tagNameList;
                String str2 = "";
                // Same tag rule as above.
                if (tagNameList2.size() > 1) {
                    for (String s : tagNameList2.subList(1, tagNameList2.size())) {
                        str2 = str2 + "·" + s;
                    }
                }
                baseViewHolder.setText(R.id.tv_home_coll2_intro, collBean2.releaseDate + str2);
                break;
            case VIDEO_SPLIT:
                // Here the row object is a video file path: Glide loads the thumbnail from it, and
                // MediaUtil.getDuration reads its length, which TimeUtil.getMmss formats as
                // minutes and seconds.
                String path = (String) o;
                Glide.with(getContext()).load(path).into((ImageView) baseViewHolder.getView(R.id.ivThumb));
                baseViewHolder.setText(R.id.tvDuration, TimeUtil.getMmss(MediaUtil.getDuration(path)));
                VideoSplitAdapter videoSplitAdapter = (VideoSplitAdapter) adapter;
                // Selection markers use INVISIBLE, which keeps their space in the layout, whereas
                // the cover uses GONE; selectedPosition and defaultSelection are checked
                // independently, so one row can show both.
                if (videoSplitAdapter.selectedPosition == baseViewHolder.getAdapterPosition()) {
                    baseViewHolder.getView(R.id.iv_select).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tv_select).setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.getView(R.id.iv_select).setVisibility(View.INVISIBLE);
                    baseViewHolder.getView(R.id.tv_select).setVisibility(View.INVISIBLE);
                }
                if (videoSplitAdapter.defaultSelection == baseViewHolder.getAdapterPosition()) {
                    baseViewHolder.getView(R.id.ivCover).setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.getView(R.id.ivCover).setVisibility(View.GONE);
                }
                break;
            default:
                // Any viewType outside 0 to 7 binds as an AboutItem, and the adapter must be a
                // DefAboutItemAdapter.
                AboutItem item = (AboutItem) o;
                baseViewHolder.setText(R.id.tv_item_name, item.getTitle());
                // The divider is hidden only on the last real data row: with 5 items, position 4
                // shows no line and positions 0 to 3 do.
                baseViewHolder.setVisible(R.id.v_line, baseViewHolder.getAdapterPosition() != ((DefAboutItemAdapter) adapter).getRealDataCount() - 1);
                break;
        }
    }
}
