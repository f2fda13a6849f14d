package flc.ast;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import flc.ast.activity.HomeDetailsActivity;
import flc.ast.activity.HomeMoreActivity;
import flc.ast.fragment.HomeFragment;

import static flc.ast.HomeTestKit.waitFor;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class HomeShotTest {
    static void shot(Activity a, String name) throws Exception {
        View v = a.getWindow().getDecorView();
        Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bm));
        try (FileOutputStream out = new FileOutputStream("/tmp/shot-" + name + ".png")) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void shots() throws Exception {
        HomeTestKit.startServer();
        HomeActivity act = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment f = (HomeFragment) act.getSupportFragmentManager().findFragmentByTag("tab0");
        waitFor(() -> HomeFragment.getFirstTabBottomAdapter(f).getData().size() > 0 && HomeFragment.getFirstTabListAdapter(f).getData().size() > 0);
        for (int i = 0; i < 40; i++) waitFor(() -> true);
        shot(act, "tab1");
        f.mDataBinding.tab2.performClick();
        for (int i = 0; i < 40; i++) waitFor(() -> true);
        shot(act, "tab2");
        f.mDataBinding.tab3.performClick();
        for (int i = 0; i < 40; i++) waitFor(() -> true);
        shot(act, "tab3");
        f.mDataBinding.thirdTab.list.getChildAt(0).performClick();
        HomeDetailsActivity d = Robolectric.buildActivity(HomeDetailsActivity.class).setup().get();
        for (int i = 0; i < 40; i++) waitFor(() -> true);
        shot(d, "details");
        HomeMoreActivity m = Robolectric.buildActivity(HomeMoreActivity.class).setup().get();
        for (int i = 0; i < 40; i++) waitFor(() -> true);
        shot(m, "more");
    }
}
