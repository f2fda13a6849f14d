/*
 * Turns a tap on a banner page into the opening of a details screen. The tapped position indexes
 * the list given at construction. That item's fields, the release date from its movie extra data
 * and the second-tab flag are packed into a new MyHomeCollBean. The bean is stored in the static
 * HomeDetailsActivity.bean before the activity is started through the callback's fragment.
 */
package listener;

import com.youth.banner.listener.OnBannerListener;

import flc.ast.activity.HomeDetailsActivity;
import flc.ast.bean.MyHomeCollBean;
import flc.ast.fragment.HomeDataCallback;
import flc.ast.utils.MyStkResMovieExtra;

import java.util.List;

import stark.common.bean.StkResBeanExtraData;

/**
 * Banner click of a home sub-tab (kind 15, 16, 17: fourth, first, second tab): opens the details of the tapped item.
 */
public final class DispatchListener implements OnBannerListener {
    public final HomeDataCallback target;
    /**
     * Items are read as StkResBeanExtraData in banner order; position must be a valid index, and
     * each item's extra data must be a MyStkResMovieExtra or the cast throws ClassCastException.
     */
    public final List list;
    public final int kind;
    public final boolean showInSecondTab;

    public DispatchListener(HomeDataCallback target, List list, int kind, boolean showInSecondTab) {
        this.target = target;
        this.list = list;
        this.kind = kind;
        this.showInSecondTab = showInSecondTab;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        StkResBeanExtraData item = (StkResBeanExtraData) list.get(position);
        // The bean is assigned before the start call below, so the static field already holds the
        // tapped item when the activity is launched.
        HomeDetailsActivity.bean = new MyHomeCollBean(item.getId(), item.getName(), item.getDesc(), item.getThumbUrl(), item.getUrl(),
                ((MyStkResMovieExtra) item.getExtraData()).releaseDate, item.getTagNameList(), item.getScore_total(), item.getScore_count(), showInSecondTab);
        target.fragment.startActivity(HomeDetailsActivity.class);
    }
}
