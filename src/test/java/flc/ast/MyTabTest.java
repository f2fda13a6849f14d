package flc.ast;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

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

    private Intent open(MyFragment f, int id) {
        click(f.requireView(), id);
        return shadowOf(f.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreens() {
        MyFragment f = myFragment();
        assertEquals(View.VISIBLE, f.requireView().findViewById(R.id.ll_about).getVisibility());
        String[][] web = {{"" + R.id.ll_privacy_policy, "privacy.html"}, {"" + R.id.ll_usage_policy, "terms.html"},
                {"" + R.id.ll_feedback, "feedback.html"}};
        for (String[] w : web) {
            Intent i = open(f, Integer.parseInt(w[0]));
            assertEquals(BaseWebviewActivity.class.getName(), i.getComponent().getClassName());
            BaseWebviewActivity page = Robolectric.buildActivity(BaseWebviewActivity.class, i).setup().get();
            WebView webView = findWebView(page.getWindow().getDecorView());
            assertEquals("file:///android_asset/" + w[1], shadowOf(webView).getLastLoadedUrl());
        }
        assertEquals(DefAboutActivity.class.getName(), open(f, R.id.ll_about).getComponent().getClassName());
        assertEquals(HomeCollActivity.class.getName(), open(f, R.id.iv_my_collect).getComponent().getClassName());
        Intent settings = open(f, R.id.iv_setting);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        SettingsActivity sa = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        assertTrue(((TextView) sa.findViewById(R.id.tvSettingsVersion)).getText().length() > 0);
        sa.findViewById(R.id.ivSettingsBack).performClick();
        assertTrue(sa.isFinishing());
    }

    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
