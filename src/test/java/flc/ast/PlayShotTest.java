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
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

import flc.ast.activity.PlayHengActivity;
import flc.ast.activity.PlayShuActivity;
import flc.ast.fragment.PlayFragment;

import static flc.ast.PlayTests.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PlayShotTest {
    static void shot(View v, String name) throws Exception {
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth() > 0 ? v.getWidth() : 1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight() > 0 ? v.getHeight() : 1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/play-" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shots() throws Exception {
        video("alpha.mp4"); video("beta.mp4"); video("gamma.mkv");
        device(true);
        PlayFragment f = playTab();
        shot(f.requireActivity().getWindow().getDecorView(), "tab");
        clickRow(f.mDataBinding.rvVideo, 0, R.id.ivItemEdit);
        shot(dialog().getWindow().getDecorView(), "sheet");
        clickRow(f.mDataBinding.rvVideo, 0, R.id.ivItemPlay);
        PlayHengActivity p = Robolectric.buildActivity(PlayHengActivity.class, shadowOf(f.requireActivity()).getNextStartedActivity()).setup().get();
        shot(p.getWindow().getDecorView(), "heng");
        p.mDataBinding.d.performClick();
        shot(dialog().getWindow().getDecorView(), "list");
        p.mDataBinding.h.performClick();
        PlayShuActivity s = Robolectric.buildActivity(PlayShuActivity.class, shadowOf(p).getNextStartedActivity()).setup().get();
        shot(s.getWindow().getDecorView(), "shu");
        s.mDataBinding.ivInfo.performClick();
        shot(dialog().getWindow().getDecorView(), "info");
        PlayShuActivity.class.getName();
        flc.ast.activity.PlaySearchActivity ps = Robolectric.buildActivity(flc.ast.activity.PlaySearchActivity.class).setup().get();
        until(() -> flc.ast.activity.PlaySearchActivity.getListAll(ps).size() == 3);
        ps.mDataBinding.searchInput.setText("a");
        ps.mDataBinding.clearView.performClick();
        MyTests.settle(1500);
        shot(ps.getWindow().getDecorView(), "search");
    }
}
