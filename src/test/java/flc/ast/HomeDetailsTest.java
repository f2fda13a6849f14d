/*
 * Tests movie details and favourites against the HomeTestKit server, which is started once per
 * class, with the favourites store under the "HOME_COLL" preference key. HomeDetailsActivity takes
 * its movie from the static HomeDetailsActivity.bean, so details() sets that field before
 * building. store() parses the saved JSON back into beans. toggle() taps the collect icon and then
 * advances the main looper by 600 ms so the delayed update has run. The tests cover the details
 * screen, the favourites screen fed by collecting, and the order and removal rules of the store.
 */
package flc.ast;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.HomeCollActivity;
import flc.ast.activity.HomeDetailsActivity;
import flc.ast.bean.MyHomeCollBean;
import flc.ast.utils.MyStkResMovieExtra;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBeanExtraData;

import static flc.ast.HomeTestKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Movie details (data, related list, toggle, watch) and favourites (collect, tabs, uncollect) with their store rules. */
@RunWith(RobolectricTestRunner.class)
public class HomeDetailsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        HomeTestKit.startServer();
    }

    @Before
    public void clearStore() {
        // An empty string is what store() treats as "no favourites", so each test starts with an
        // empty store.
        SPUtil.putString(ctx, "HOME_COLL", "");
    }

    /**
     * The second flag becomes showInSecondTab, which decides which favourites tab lists the movie.
     */
    private static MyHomeCollBean bean(int id, boolean second) {
        StkResBeanExtraData<MyStkResMovieExtra> it = HomeTestKit.items(id, id + 1).get(0);
        return new MyHomeCollBean(it.getId(), it.getName(), it.getDesc(), it.getThumbUrl(), it.getUrl(), it.getExtraData().releaseDate,
                it.getTagNameList(), it.getScore_total(), it.getScore_count(), second);
    }

    private static HomeDetailsActivity details(MyHomeCollBean b) {
        // Must be set before building, because the screen reads the static field rather than an
        // intent extra.
        HomeDetailsActivity.bean = b;
        return Robolectric.buildActivity(HomeDetailsActivity.class).setup().get();
    }

    private List<MyHomeCollBean> store() {
        String s = SPUtil.getString(ctx, "HOME_COLL", "");
        // A saved empty string gives an empty list without calling Gson; the TypeToken keeps the
        // element type, so the result is a list of MyHomeCollBean.
        return s.isEmpty() ? new ArrayList<>() : GsonUtils.fromJson(s, new TypeToken<List<MyHomeCollBean>>() {
        }.getType());
    }

    private static int icon(HomeDetailsActivity a) {
        // Compares by resource id. The tests expect huisem when the movie is not collected and
        // huise when it is.
        return shadowOf(a.mDataBinding.ivCollect.getDrawable()).getCreatedFromResId();
    }

    /** Taps the collect icon and lets the 500 ms update run. */
    private static void toggle(HomeDetailsActivity a) {
        a.mDataBinding.ivCollect.performClick();
        waitFor(() -> true);
        // 600 ms is more than the 500 ms delay, so the store and the icon are updated before the
        // asserts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    @Test
    public void detailsShowTheMovieRelatedListToggleAndWatch() {
        MyHomeCollBean b = bean(5, false);
        HomeDetailsActivity.bean = b;
        ActivityController<HomeDetailsActivity> screen = Robolectric.buildActivity(HomeDetailsActivity.class).setup();
        HomeDetailsActivity a = screen.get();
        assertEquals(b.name, a.mDataBinding.tvHomeDetailsName.getText().toString());
        // Only tags 1 and 2 are joined after the description with "·", and tag 0 is left out,
        // which is why the next line requires exactly three tags.
        assertEquals(b.desc + "·" + b.tagNameList.get(1) + "·" + b.tagNameList.get(2), a.mDataBinding.tvHomeDetailsDesc.getText().toString());
        assertEquals(3, b.tagNameList.size());
        assertEquals(b.releaseDate, a.mDataBinding.tvHomeDetailsDate.getText().toString());
        // The score is total divided by count, shown to one decimal; for example 42 / 5 gives
        // "8.4".
        assertEquals(new java.text.DecimalFormat("#0.0").format(1.0 * b.scoreTotal / b.scoreCount), a.mDataBinding.tvHomeDetailsScore.getText().toString());
        assertEquals(R.drawable.huisem, icon(a));
        // The related list loads asynchronously from the server and is expected to hold 6 movies.
        waitFor(() -> HomeDetailsActivity.getDetailsAdapter(a).getData().size() == 6);

        // The first click expands: the label becomes "collapse" and the second date view replaces
        // the first. The second click restores the first date view.
        a.mDataBinding.tvHomeDetailsShow.performClick();
        assertEquals(a.getString(R.string.details_collapse), a.mDataBinding.tvHomeDetailsShow.getText().toString());
        assertEquals(View.GONE, a.mDataBinding.tvHomeDetailsDate.getVisibility());
        assertEquals(View.VISIBLE, a.mDataBinding.tvHomeDetailsDate2.getVisibility());
        a.mDataBinding.tvHomeDetailsShow.performClick();
        assertEquals(View.VISIBLE, a.mDataBinding.tvHomeDetailsDate.getVisibility());

        a.mDataBinding.tvHomeDetailsBt.performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(b.url, web.getStringExtra("url"));

        waitFor(() -> a.mDataBinding.rvHomeDetails.getChildCount() > 2);
        // Tapping a related movie replaces the static bean with that movie and starts a new
        // details screen.
        a.mDataBinding.rvHomeDetails.getChildAt(2).performClick();
        assertEquals(HomeDetailsActivity.getDetailsAdapter(a).getItem(2).getId(), HomeDetailsActivity.bean.getId());
        assertEquals(HomeDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The static bean now holds the related movie, yet after a pause and restart this screen
        // must still open b's URL, so the screen has to keep its own movie.
        screen.pause().stop().restart().resume();
        a.mDataBinding.tvHomeDetailsBt.performClick();
        assertEquals(b.url, shadowOf(a).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void collectedMoviesShowUnderTheirTabAndUncollectRemovesThem() {
        // With an empty store, the favourites screen starts with noDataView showing.
        ActivityController<HomeCollActivity> coll = Robolectric.buildActivity(HomeCollActivity.class).setup();
        HomeCollActivity c = coll.get();
        assertEquals(View.VISIBLE, c.mDataBinding.noDataView.getVisibility());
        // Movies are collected while this screen is paused. The asserts after resume expect the
        // lists to be reloaded from the store.
        coll.pause();
        HomeDetailsActivity d1 = details(bean(7, false));
        toggle(d1);
        assertEquals(R.drawable.huise, icon(d1));
        toggle(details(bean(9, true)));
        coll.resume();
        // Movie 7 was collected with second = false, so it lands in the first tab and movie 9 in
        // the second.
        assertEquals(View.VISIBLE, c.mDataBinding.coll1List.getVisibility());
        assertEquals(1, c.mDataBinding.coll1List.getAdapter().getItemCount());
        c.mDataBinding.tvTab2.performClick();
        assertEquals(View.VISIBLE, c.mDataBinding.coll2List.getVisibility());
        assertEquals(View.GONE, c.mDataBinding.noDataView.getVisibility());
        assertEquals(1, c.mDataBinding.coll2List.getAdapter().getItemCount());
        waitFor(() -> c.mDataBinding.coll2List.getChildCount() > 0);
        c.mDataBinding.coll2List.getChildAt(0).performClick();
        assertEquals(9, HomeDetailsActivity.bean.getId());

        coll.pause();
        // Opens the bean that the favourites row set, so its icon starts as collected.
        HomeDetailsActivity d9 = details(HomeDetailsActivity.bean);
        assertEquals(R.drawable.huise, icon(d9));
        toggle(d9);
        assertEquals(R.drawable.huisem, icon(d9));
        coll.resume();
        // Uncollecting movie 9 empties the second tab, so its list is hidden and noDataView shows.
        // Movie 7 stays in the first tab.
        assertEquals(View.GONE, c.mDataBinding.coll2List.getVisibility());
        assertEquals(View.VISIBLE, c.mDataBinding.noDataView.getVisibility());
        c.mDataBinding.tvTab1.performClick();
        assertEquals(1, c.mDataBinding.coll1List.getAdapter().getItemCount());
    }

    @Test
    public void storeRulesFirstAppendRemoveByIdAndEmpty() {
        MyHomeCollBean b3 = bean(3, false);
        // The first collect on an empty store saves a one-item list that keeps the description and
        // release date.
        toggle(details(b3));
        List<MyHomeCollBean> s = store();
        assertEquals(1, s.size());
        assertEquals(b3.desc, s.get(0).desc);
        assertEquals(b3.releaseDate, s.get(0).releaseDate);
        toggle(details(bean(4, true)));
        toggle(details(bean(5, false)));
        s = store();
        // Each new collect is appended, so the order is 3, 4, 5, and movie 4 keeps its second-tab
        // flag.
        assertEquals(3, s.size());
        assertEquals(3, s.get(0).getId());
        assertEquals(5, s.get(2).getId());
        assertTrue(s.get(1).showInSecondTab);

        // Toggling an id that is already stored removes that entry and keeps the others in order.
        toggle(details(bean(4, true)));
        s = store();
        assertEquals(2, s.size());
        assertEquals(3, s.get(0).getId());
        assertEquals(5, s.get(1).getId());

        HomeDetailsActivity d = details(bean(5, false));
        // The store is emptied after the screen has opened. Toggling must then leave the saved
        // value as "" rather than write a list.
        SPUtil.putString(ctx, "HOME_COLL", "");
        toggle(d);
        assertEquals("", SPUtil.getString(ctx, "HOME_COLL", ""));
    }
}
