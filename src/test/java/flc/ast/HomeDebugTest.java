package flc.ast;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.fragment.HomeFragment;

import static flc.ast.HomeTestKit.waitFor;

@RunWith(RobolectricTestRunner.class)
public class HomeDebugTest {
    @Test
    public void dbg() {
        HomeTestKit.startServer();
        HomeActivity act = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment f = (HomeFragment) act.getSupportFragmentManager().findFragmentByTag("tab0");
        FragmentHomeBinding b = f.mDataBinding;
        waitFor(() -> HomeFragment.getThirdTabListAdapter(f).getData().size() > 0 && HomeFragment.getFirstTabListAdapter(f).getData().size() > 0);
        RecyclerView rv = b.firstTab.list;
        rv.scrollToPosition(9);
        waitFor(() -> !rv.canScrollVertically(1));
        HomeTestKit.drag(b.firstTab.refreshLayout, -300);
        waitFor(() -> HomeFragment.getFirstTabListAdapter(f).getData().size() == 20);
        System.out.println("DBG pages " + HomeFragment.getFirstTabPage(f) + " " + HomeFragment.getThirdTabPage(f) + " " + HomeFragment.getSecondTabPage(f) + " " + HomeFragment.getFourthTabPage(f));
        b.tab3.performClick();
        RecyclerView rv3 = b.thirdTab.list;
        for (int k = 0; k < 5; k++) {
            waitFor(() -> true);
            System.out.println("DBG h=" + rv3.getHeight() + " srl=" + b.thirdTab.listRefreshLayout.getHeight() + " root=" + b.thirdTab.getRoot().getHeight() + " kids=" + rv3.getChildCount()
                    + " range=" + rv3.computeVerticalScrollRange() + " off=" + rv3.computeVerticalScrollOffset() + " ext=" + rv3.computeVerticalScrollExtent() + " can=" + rv3.canScrollVertically(1) + " n=" + rv3.getAdapter().getItemCount());
            if (k == 1) rv3.scrollToPosition(11);
        }
    }
}
