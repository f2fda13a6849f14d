/*
 * Brings the app up under Robolectric for a look at its home screen. The outside services start
 * before HomeActivity is built. The main looper is idled repeatedly, with sleeps in between, so
 * work finished on other threads and posted back can run. The laid-out decor view is then drawn
 * into a bitmap of its own size and saved as a PNG, and the text tree is printed.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import catalogue.CatalogueServer;
import mediastore.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test run): starts the catalogue server and the media store, launches
 * the launcher activity, lets the main looper settle, writes target/screen-home.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Native graphics mode on the class makes draw produce real pixels for the screenshot.
     */
    @Test
    public void start() throws Exception {
        CatalogueServer.start(0);
        MediaStoreProvider.install();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Fifty rounds of idle plus 100 ms sleep, about 5 s: the sleep gives background threads
        // time, and each idle runs what they posted to the main looper.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View decor = activity.getWindow().getDecorView();
        // The decor view must already have a non-zero size, since createBitmap rejects a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen-home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        printTexts(decor);
    }

    /**
     * Depth-first walk that drops a view that is not VISIBLE together with its whole subtree, and
     * prints each non-empty TextView text (buttons and edit texts included) indented by two
     * spaces.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
