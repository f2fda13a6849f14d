/*
 * Resolves the app's launch intent, checks that it names HomeActivity, and then walks the home
 * tabs. The first pass (t = -1) checks the state before any click, which expects tab 0; each later
 * pass clicks one tab. All four fragments, tagged "tab0" to "tab3", must stay in the fragment
 * manager, and only the shown one may be visible, RESUMED and have its tab view selected.
 */
package flc.ast;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.fragment.EditFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.MyFragment;
import flc.ast.fragment.PlayFragment;

import static org.junit.Assert.*;

/** The launcher screen starts and each of its four tabs can be shown. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherStartsAndEachTabCanBeShown() {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity act = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        int[] tabs = {R.id.tvTabHome, R.id.tvTabPlay, R.id.tvTabEdit, R.id.tvTabMy};
        Class<?>[] types = {HomeFragment.class, PlayFragment.class, EditFragment.class, MyFragment.class};
        for (int t = -1; t < 4; t++) {
            // For t = -1 the shown index is 0, so the default screen must be the first tab.
            int shown = Math.max(t, 0);
            if (t >= 0) act.findViewById(tabs[t]).performClick();
            MyTests.idle();
            for (int i = 0; i < 4; i++) {
                Fragment f = act.getSupportFragmentManager().findFragmentByTag("tab" + i);
                assertTrue(types[i].isInstance(f));
                assertEquals(i == shown, f.isVisible());
                // Hidden tabs must not sit in RESUMED, so each hidden fragment's lifecycle has to
                // be capped below RESUMED.
                assertEquals(i == shown, f.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED);
                assertEquals(i == shown, act.findViewById(tabs[i]).isSelected());
            }
        }
    }
}
