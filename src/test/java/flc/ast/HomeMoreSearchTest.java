/*
 * Tests the "more" list and the catalogue search against the shared HomeTestKit server. The "more"
 * test pulls up to load page 2, pulls down to reload page 1, watches the ClassicsHeaderView text,
 * and checks that tapping a row sets the static details bean. The paging test calls a
 * HomeMoreListener on the live activity directly: with a page above 1 it appends, a failed or
 * empty result changes nothing, and page 1 replaces. The search test takes its query from the
 * static HomeSearchActivity.keyText and expects a toast for empty input and for no matches.
 */
package flc.ast;

import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import flc.ast.activity.HomeDetailsActivity;
import flc.ast.activity.HomeMoreActivity;
import flc.ast.activity.HomeMoreListener;
import flc.ast.activity.HomeSearchActivity;
import header.ClassicsHeaderView;
import stark.common.bean.StkResBeanExtraData;

import static flc.ast.HomeTestKit.items;
import static flc.ast.HomeTestKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "more" list (refresh, load-more, tap) with its paging rule, and the catalogue search with its toasts. */
@RunWith(RobolectricTestRunner.class)
public class HomeMoreSearchTest {

    @BeforeClass
    public static void server() {
        HomeTestKit.startServer();
    }

    private static int id(List<?> list, int i) {
        return ((StkResBeanExtraData<?>) list.get(i)).getId();
    }

    @Test
    public void morePagesRefreshesAndOpensDetails() {
        HomeMoreActivity a = Robolectric.buildActivity(HomeMoreActivity.class).setup().get();
        // The first page loads asynchronously and is expected to hold 12 movies.
        waitFor(() -> HomeMoreActivity.getHomeMoreAdapter(a).getData().size() == 12);
        int first = id(HomeMoreActivity.getHomeMoreAdapter(a).getData(), 0);
        ClassicsHeaderView header = header(a);
        assertNotNull(header);
        assertEquals(a.getString(R.string.srl_header_pulling), header.titleView.getText().toString());
        // Before any refresh, the header already shows a non-empty update time.
        assertFalse(header.updateTimeView.getText().toString().isEmpty());

        // Scrolls to the last row and waits until the list can't scroll further down, so the
        // upward drag is taken as load-more and not as a scroll.
        a.mDataBinding.recyclerView.scrollToPosition(11);
        waitFor(() -> !a.mDataBinding.recyclerView.canScrollVertically(1));
        HomeTestKit.drag(a.mDataBinding.refreshLayout, -300);
        waitFor(() -> HomeMoreActivity.getHomeMoreAdapter(a).getData().size() == 24);
        // Load-more appends page 2, giving 24 rows in all.
        assertEquals(2, HomeMoreActivity.getPage(a));

        a.mDataBinding.recyclerView.scrollToPosition(0);
        // Also waits for a translationY of 0, so the offset left by the pull-up has settled before
        // the pull-down starts.
        waitFor(() -> !a.mDataBinding.recyclerView.canScrollVertically(-1) && a.mDataBinding.recyclerView.getTranslationY() == 0);
        HomeTestKit.drag(a.mDataBinding.refreshLayout, 300);
        waitFor(() -> HomeMoreActivity.getHomeMoreAdapter(a).getData().size() == 12);
        // A pull-down refresh reloads page 1 in place of the 24 rows, so the same first movie is
        // back at the top.
        assertEquals(first, id(HomeMoreActivity.getHomeMoreAdapter(a).getData(), 0));
        waitFor(() -> a.getString(R.string.srl_header_finish).contentEquals(header.titleView.getText()));

        waitFor(() -> a.mDataBinding.recyclerView.getChildCount() > 4);
        a.mDataBinding.recyclerView.getChildAt(4).performClick();
        assertEquals(id(HomeMoreActivity.getHomeMoreAdapter(a).getData(), 4), HomeDetailsActivity.bean.getId());
        assertEquals(HomeDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the first ClassicsHeaderView child of the refresh layout, or null if there is none.
     */
    private static ClassicsHeaderView header(HomeMoreActivity a) {
        for (int i = 0; i < a.mDataBinding.refreshLayout.getChildCount(); i++) {
            if (a.mDataBinding.refreshLayout.getChildAt(i) instanceof ClassicsHeaderView) return (ClassicsHeaderView) a.mDataBinding.refreshLayout.getChildAt(i);
        }
        return null;
    }

    @Test
    public void pageOneReplacesLaterPagesAppendFailedPageChangesNothing() {
        HomeMoreActivity a = Robolectric.buildActivity(HomeMoreActivity.class).setup().get();
        waitFor(() -> HomeMoreActivity.getHomeMoreAdapter(a).getData().size() == 12);
        HomeMoreListener l = new HomeMoreListener(a);
        // With page 3, results append: ids 40 to 42 are added, giving 15 rows. The failure and the
        // items(1, 1) result add nothing, as the count of 15 shows.
        HomeMoreActivity.setPage(a, 3);
        l.onResult(true, "", items(40, 43));
        l.onResult(false, "error", null);
        l.onResult(true, "", items(1, 1));
        assertEquals(15, HomeMoreActivity.getHomeMoreAdapter(a).getData().size());
        assertEquals(42, id(HomeMoreActivity.getHomeMoreAdapter(a).getData(), 14));
        // With page 1, the result replaces the rows, leaving only ids 50 and 51.
        HomeMoreActivity.setPage(a, 1);
        l.onResult(true, "", items(50, 52));
        assertEquals(2, HomeMoreActivity.getHomeMoreAdapter(a).getData().size());
        assertEquals(50, id(HomeMoreActivity.getHomeMoreAdapter(a).getData(), 0));
    }

    private static String toast() {
        android.view.View v = ShadowToast.getLatestToast().getView();
        // Handles both kinds of toast: one with a custom view, read from its android.R.id.message
        // TextView, and a plain text toast.
        return v == null ? ShadowToast.getTextOfLatestToast() : ((TextView) v.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void searchListsMatchingTitlesAndToastsOnEmptyInputOrResult() {
        // Set before building, since the screen fills its input and runs the first search from
        // this static field.
        HomeSearchActivity.keyText = "river";
        HomeSearchActivity a = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        assertEquals("river", a.mDataBinding.searchInput.getText().toString());
        waitFor(() -> HomeSearchActivity.getSearchAdapter(a).getData().size() > 0);
        List<?> found = HomeSearchActivity.getSearchAdapter(a).getData();
        assertEquals(5, found.size());
        // All five results must end in " River", so the search is expected to match on titles.
        for (Object o : found) assertTrue(((StkResBeanExtraData<?>) o).getName().endsWith(" River"));
        waitFor(() -> a.mDataBinding.resultList.getChildCount() > 1);
        a.mDataBinding.resultList.getChildAt(1).performClick();
        assertEquals(id(found, 1), HomeDetailsActivity.bean.getId());

        a.mDataBinding.searchInput.setText("");
        // With empty input, clicking clearView is expected to show the search-hint toast.
        a.mDataBinding.clearView.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(a.getString(R.string.str_search_hint), toast());

        a.mDataBinding.searchInput.setText("zebra");
        a.mDataBinding.clearView.performClick();
        // The search runs asynchronously, so the test waits for the empty-data toast and then
        // expects no rows.
        waitFor(() -> a.getString(R.string.empty_data).equals(toast()));
        assertEquals(0, HomeSearchActivity.getSearchAdapter(a).getData().size());
    }
}
