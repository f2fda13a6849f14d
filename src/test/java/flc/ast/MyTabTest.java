/*
 * Checks that each row of the My tab starts its screen, then builds some of those screens from the
 * captured intents to check their contents. open() clicks a row and takes the activity that click
 * started. The three web rows must all go to BaseWebviewActivity, which must load the matching
 * page from the app's assets. find() searches a view tree depth-first for the first view of a
 * given class. It is used for views that the test reaches without an id.
 */
package flc.ast;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.more.about.DefAboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.HomeCollActivity;
import flc.ast.activity.SettingsActivity;
import flc.ast.fragment.MyFragment;
import stark.common.basic.base.BaseWebviewActivity;

import static flc.ast.MyTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Each row of the My tab opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * getNextStartedActivity removes the intent it returns, so every row's intent is read just
     * once and does not leak into the next check.
     */
    private Intent open(MyFragment f, int id) {
        click(f.requireView(), id);
        return shadowOf(f.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreens() {
        MyFragment f = myFragment();
        assertEquals(View.VISIBLE, f.requireView().findViewById(R.id.ll_about).getVisibility());
        // Ids are kept as strings so that each id and its page file share one table row; they are
        // parsed back to ints at the click.
        String[][] web = {{"" + R.id.ll_privacy_policy, "privacy.html"}, {"" + R.id.ll_usage_policy, "terms.html"},
                {"" + R.id.ll_feedback, "feedback.html"}};
        for (String[] w : web) {
            Intent i = open(f, Integer.parseInt(w[0]));
            assertEquals(BaseWebviewActivity.class.getName(), i.getComponent().getClassName());
            // Building the web screen with the captured intent lets it read whatever extras the
            // row set, which decide the page it loads.
            BaseWebviewActivity page = Robolectric.buildActivity(BaseWebviewActivity.class, i).setup().get();
            WebView webView = find(page.getWindow().getDecorView(), WebView.class);
            assertEquals("file:///android_asset/" + w[1], shadowOf(webView).getLastLoadedUrl());
        }
        assertEquals(DefAboutActivity.class.getName(), open(f, R.id.ll_about).getComponent().getClassName());
        assertEquals(HomeCollActivity.class.getName(), open(f, R.id.iv_my_collect).getComponent().getClassName());
        Intent settings = open(f, R.id.iv_setting);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen is built from its captured intent; it must show the fixed version
        // text, and its back icon must finish it.
        SettingsActivity sa = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        assertEquals("Version 1.0", ((TextView) sa.findViewById(R.id.tvSettingsVersion)).getText().toString());
        sa.findViewById(R.id.ivSettingsBack).performClick();
        assertTrue(sa.isFinishing());
    }

    /** About lists its rows through the app's about-row provider: a divider under each row but the last. */
    @Test
    public void aboutListsItsRows() {
        DefAboutActivity about = Robolectric.buildActivity(DefAboutActivity.class).setup().get();
        RecyclerView rows = find(about.getWindow().getDecorView(), RecyclerView.class);
        // An EXACTLY width of 1080 with a zero height spec, which is UNSPECIFIED mode, lets the
        // list measure its rows. The layout then binds them, so the view holders looked up below
        // exist.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rows.layout(0, 0, 1080, 1000);
        String[] titles = {about.getString(R.string.my_privacy_policy), about.getString(R.string.my_usage_policy)};
        assertEquals(titles.length, rows.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.tv_item_name)).getText().toString());
            // The divider must show only when i is below the last index: with two titles, row 0
            // shows it and row 1 hides it.
            assertEquals(i < titles.length - 1, row.findViewById(R.id.v_line).getVisibility() == View.VISIBLE);
        }
    }

    /**
     * The search is pre-order: the view itself is tested before its children, the first match is
     * returned, and null means no view of that class exists in the tree.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
