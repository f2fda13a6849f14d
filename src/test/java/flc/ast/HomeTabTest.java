/*
 * Tests the home tab (HomeFragment, tag "tab0") against the shared HomeTestKit server. Before each
 * test, open() builds a fresh HomeActivity and waits until six of the fragment's asynchronously
 * loaded lists hold data. The tests check section sizes and sub-tab switching, that binding a row
 * does not change its tags, pull-up paging, and the taps that open details, search and "more". The
 * rest feed HomeDataCallback directly with canned items and read the adapters through static
 * accessors. The page counters are set through setters first, because the callback's choice
 * between replacing and appending follows the page.
 */
package flc.ast;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import flc.ast.activity.HomeDetailsActivity;
import flc.ast.activity.HomeMoreActivity;
import flc.ast.activity.HomeSearchActivity;
import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.fragment.HomeDataCallback;
import flc.ast.fragment.HomeFragment;
import stark.common.bean.StkResBeanExtraData;

import static flc.ast.HomeTestKit.items;
import static flc.ast.HomeTestKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab: four sub-tabs filled from the catalogue, load-more, banner and item taps; the rules of HomeDataCallback. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Set up again by open() before each test; b is the fragment's binding, used for views and
     * refresh layouts.
     */
    private HomeActivity act;
    private HomeFragment f;
    private FragmentHomeBinding b;

    @BeforeClass
    public static void server() {
        HomeTestKit.startServer();
    }

    @Before
    public void open() {
        act = Robolectric.buildActivity(HomeActivity.class).setup().get();
        f = (HomeFragment) act.getSupportFragmentManager().findFragmentByTag("tab0");
        b = f.mDataBinding;
        // Every list is filled by its own asynchronous request, so the test waits for all of them
        // before any assert.
        waitFor(() -> HomeFragment.getFourthTabListAdapter(f).getData().size() > 0 && HomeFragment.getExtraAdapter(f).getData().size() > 0
                && HomeFragment.getFirstTabBottomAdapter(f).getData().size() > 0 && HomeFragment.getSecondTabListAdapter(f).getData().size() > 0
                && HomeFragment.getThirdTabListAdapter(f).getData().size() > 0 && HomeFragment.getFirstTabListAdapter(f).getData().size() > 0);
    }

    @Test
    public void subTabsShowTheirSections() {
        assertEquals(3, HomeFragment.getFirstTabTopAdapter(f).getData().size());
        assertEquals(4, HomeFragment.getFirstTabMiddleAdapter(f).getData().size());
        assertEquals(4, b.firstTab.banner.getRealCount());
        assertEquals(4, HomeFragment.getFirstTabBottomAdapter(f).getData().size());
        assertEquals(10, HomeFragment.getFirstTabListAdapter(f).getData().size());
        assertEquals(4, HomeFragment.getSecondTabTopAdapter(f).getData().size());
        assertEquals(12, HomeFragment.getSecondTabListAdapter(f).getData().size());
        assertEquals(6, HomeFragment.getExtraAdapter(f).getData().size());
        assertEquals(12, HomeFragment.getThirdTabListAdapter(f).getData().size());
        assertEquals(4, b.fourthTab.banner.getRealCount());
        assertEquals(12, HomeFragment.getFourthTabListAdapter(f).getData().size());
        View[] pages = {b.firstTab.getRoot(), b.secondTab.getRoot(), b.thirdTab.getRoot(), b.fourthTab.getRoot()};
        View[] tabs = {b.tab1, b.tab2, b.tab3, b.tab4};
        // Clicks from the fourth sub-tab back to the first. After each click, only the clicked
        // sub-tab's page may be VISIBLE.
        for (int t = 3; t >= 0; t--) {
            tabs[t].performClick();
            for (int i = 0; i < 4; i++) assertEquals(i == t, pages[i].getVisibility() == View.VISIBLE);
        }
    }

    /** Binding a row again, as scrolling back or a refresh does, keeps the movie's tags. */
    @Test
    public void reboundRowsKeepTheirTags() {
        BaseQuickAdapter[] lists = {HomeFragment.getFirstTabListAdapter(f), HomeFragment.getFirstTabBottomAdapter(f)};
        for (BaseQuickAdapter ad : lists) {
            StkResBeanExtraData<?> it = (StkResBeanExtraData<?>) ad.getItem(0);
            int tags = it.getTagNameList().size();
            // Binds row 0 twice into fresh holders. The tag count is read before the binds and
            // checked again after, so any change that binding makes to the movie's tag list fails
            // the test.
            for (int i = 0; i < 2; i++) ad.bindViewHolder(ad.createViewHolder(b.firstTab.list, ad.getItemViewType(0)), 0);
            assertEquals(3, tags);
            assertEquals(tags, it.getTagNameList().size());
        }
    }

    @Test
    public void pullingUpAddsTheNextPage() {
        RecyclerView rv = b.firstTab.list;
        rv.scrollToPosition(9);
        waitFor(() -> !rv.canScrollVertically(1));
        List<?> data = HomeFragment.getFirstTabListAdapter(f).getData();
        Object first = data.get(0);
        // Pulling up on the first sub-tab appends page 2: 10 rows become 20, the first row stays
        // the same, and the page counter becomes 2.
        HomeTestKit.drag(b.firstTab.refreshLayout, -300);
        waitFor(() -> data.size() == 20);
        assertEquals(2, HomeFragment.getFirstTabPage(f));
        assertEquals(first, data.get(0));
        b.tab3.performClick();
        RecyclerView rv3 = b.thirdTab.list;
        waitFor(() -> rv3.getChildCount() > 0);
        rv3.scrollToPosition(11);
        waitFor(() -> !rv3.canScrollVertically(1));
        HomeTestKit.drag(b.thirdTab.listRefreshLayout, -300);
        // The third sub-tab pages in the same way, from 12 rows to 24.
        waitFor(() -> HomeFragment.getThirdTabListAdapter(f).getData().size() == 24);
    }

    @Test
    public void bannerAndItemTapsOpenDetails() {
        // The banner's ViewPager2 holds a RecyclerView as its first child. getRealData maps the
        // page's adapter position to the movie it shows.
        RecyclerView pages = (RecyclerView) b.firstTab.banner.getViewPager2().getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0);
        View page = pages.getChildAt(0);
        StkResBeanExtraData<?> shown = (StkResBeanExtraData<?>) b.firstTab.banner.getAdapter().getRealData(pages.getChildAdapterPosition(page));
        page.performClick();
        assertOpened(HomeDetailsActivity.class);
        assertEquals(shown.getId(), HomeDetailsActivity.bean.getId());
        assertEquals(shown.getName(), HomeDetailsActivity.bean.name);

        b.tab3.performClick();
        waitFor(() -> b.thirdTab.list.getChildCount() > 0);
        b.thirdTab.list.getChildAt(1).performClick();
        assertOpened(HomeDetailsActivity.class);
        StkResBeanExtraData<?> item = HomeFragment.getThirdTabListAdapter(f).getItem(1);
        assertEquals(item.getId(), HomeDetailsActivity.bean.getId());
        // A movie opened from the third sub-tab is flagged for the second favourites tab.
        assertTrue(HomeDetailsActivity.bean.showInSecondTab);

        b.searchInput.setText("river");
        b.searchButton.performClick();
        assertOpened(HomeSearchActivity.class);
        // The search button passes the query through the static keyText, not an intent extra.
        assertEquals("river", HomeSearchActivity.keyText);
        b.tab1.performClick();
        b.firstTab.moreView.performClick();
        assertOpened(HomeMoreActivity.class);
    }

    private void assertOpened(Class<?> cls) {
        // Takes the oldest intent not yet read, so each call checks the next screen that was
        // started.
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
    }

    @Test
    public void bannerTabResponseIsSplitOnPageOneAndAppendedLater() {
        HomeFragment.setSecondTabPage(f, 1);
        // For the HomeDataCallback built with 6, on page 1 a 20-item result is split: 4 items
        // (from id 1) go to the banner, 4 to the top list (from id 5) and the last 12 to the list
        // (from id 9).
        new HomeDataCallback(f, 6).onResult(true, "", items(1, 21));
        List<?> top = HomeFragment.getSecondTabTopAdapter(f).getData(), list = HomeFragment.getSecondTabListAdapter(f).getData();
        assertEquals(4, b.secondTab.banner.getRealCount());
        assertEquals(1, ((StkResBeanExtraData<?>) b.secondTab.banner.getAdapter().getData(0)).getId());
        assertEquals(4, top.size());
        assertEquals(5, ((StkResBeanExtraData<?>) top.get(0)).getId());
        assertEquals(12, list.size());
        assertEquals(9, ((StkResBeanExtraData<?>) list.get(0)).getId());
        HomeFragment.setSecondTabPage(f, 2);
        // On page 2, all 20 items are appended to the list (32 rows, with id 21 at index 12), and
        // the top list keeps its 4.
        new HomeDataCallback(f, 6).onResult(true, "", items(21, 41));
        assertEquals(32, list.size());
        assertEquals(4, top.size());
        assertEquals(21, ((StkResBeanExtraData<?>) list.get(12)).getId());
        new HomeDataCallback(f, 6).onResult(true, "", items(41, 56));
        new HomeDataCallback(f, 6).onResult(false, "error", null);
        // Neither the 15-item result nor the failure is expected to change the list.
        assertEquals(32, list.size());
    }

    @Test
    public void tooShortOrFailedResponsesLeaveTheLists() {
        List<?> top = HomeFragment.getFirstTabTopAdapter(f).getData(), list4 = HomeFragment.getFourthTabListAdapter(f).getData();
        Object top0 = top.get(0);
        // For the callbacks built with 4 and 0, the 14-item and 15-item results and the failure
        // must leave the first sub-tab's top list and the fourth sub-tab's list as they were.
        new HomeDataCallback(f, 4).onResult(true, "", items(1, 15));
        new HomeDataCallback(f, 4).onResult(false, "error", null);
        new HomeDataCallback(f, 0).onResult(true, "", items(1, 16));
        assertEquals(top0, HomeFragment.getFirstTabTopAdapter(f).getData().get(0));
        assertEquals(12, list4.size());
        // The 16-item result with 4 is expected to refill the first sub-tab: the top list starts
        // at id 1 and the bottom list holds 5.
        new HomeDataCallback(f, 4).onResult(true, "", items(1, 17));
        assertEquals(1, HomeFragment.getFirstTabTopAdapter(f).getItem(0).getId());
        assertEquals(5, HomeFragment.getFirstTabBottomAdapter(f).getData().size());
    }

    @Test
    public void pageOneReplacesLaterPagesAppendEmptyChangesNothing() {
        HomeFragment.setFirstTabPage(f, 1);
        // For the callback built with 5, page 1 replaces the first sub-tab's list with ids 30 to
        // 32.
        new HomeDataCallback(f, 5).onResult(true, "", items(30, 33));
        assertEquals(3, HomeFragment.getFirstTabListAdapter(f).getData().size());
        HomeFragment.setFirstTabPage(f, 2);
        // Page 2 appends ids 40 and 41 (5 rows). The items(1, 1) result and the failure add
        // nothing, so index 4 still holds 41.
        new HomeDataCallback(f, 5).onResult(true, "", items(40, 42));
        new HomeDataCallback(f, 5).onResult(true, "", items(1, 1));
        new HomeDataCallback(f, 5).onResult(false, "error", null);
        List<?> now = HomeFragment.getFirstTabListAdapter(f).getData();
        assertEquals(5, now.size());
        assertEquals(30, ((StkResBeanExtraData<?>) now.get(0)).getId());
        assertEquals(41, ((StkResBeanExtraData<?>) now.get(4)).getId());
    }
}
