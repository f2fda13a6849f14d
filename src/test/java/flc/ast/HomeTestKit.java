package flc.ast;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import catalogue.CatalogueServer;
import flc.ast.utils.MyStkResMovieExtra;
import stark.common.bean.StkResBeanExtraData;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the home-area tests: the catalogue server, waiting for answers, drags, catalogue items. */
final class HomeTestKit {
    private HomeTestKit() {
    }

    /** Starts a catalogue server on a free port of 127.0.0.1; the app's requests go there. */
    static void startServer() {
        // Port 0 lets the server take any free port.
        CatalogueServer.start(0);
    }

    /** Runs the main looper (and its clock) until cond holds, for at most 10 s. */
    static void waitFor(BooleanSupplier cond) {
        // The 10 s deadline is on the wall clock, because the server answers in real time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Advances the main looper's clock by 50 ms each round, so delayed posts run as well
            // as queued ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (cond.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // A real pause gives the server and the background threads time to answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A finger dragging vertically over v by dy pixels. */
    static void drag(View v, float dy) {
        // The drag starts 5 px inside the edge it moves away from, so the whole drag stays over
        // the view: an upward drag starts near the bottom.
        float x = v.getWidth() / 2f, y = dy < 0 ? v.getHeight() - 5 : 5;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Fractions of dy for each event; UP repeats 1 so the finger lifts where the last MOVE
        // ended.
        float[] at = {0, 0.1f, 0.6f, 1, 1};
        for (int i = 0; i < actions.length; i++) {
            // All events share downTime t and are 10 ms apart.
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], x, y + at[i] * dy, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Catalogue movies from..to-1 as the app's beans. */
    static List<StkResBeanExtraData<MyStkResMovieExtra>> items(int from, int to) {
        List<Map<String, Object>> maps = new ArrayList<>();
        // from is inclusive and to is exclusive, so items(1, 1) is empty.
        for (int i = from; i < to; i++) maps.add(CatalogueServer.movie(i, "http://127.0.0.1"));
        // The Gson round trip turns the server's movie maps into beans of the app's type.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(maps), new TypeToken<List<StkResBeanExtraData<MyStkResMovieExtra>>>() {
        }.getType());
    }
}
