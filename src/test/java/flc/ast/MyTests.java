/*
 * Shared steps for the My-tab tests. They host MyFragment, click views, draw lock patterns, and
 * read prompts and toasts. Every helper that causes UI work idles the main looper before returning
 * so the assertion that follows sees posted dialogs, toasts and started activities. settle is the
 * heavier wait: it lets work on background threads finish in real time while moving the main
 * looper's clock forward.
 */
package flc.ast;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import flc.ast.fragment.MyFragment;
import flc.ast.view.EasyGestureLockLayout;

import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the My-area tests. */
final class MyTests {

    static MyFragment myFragment() {
        // A bare FragmentActivity adds no layout of its own, so the fragment's views are the only
        // content.
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyFragment f = new MyFragment();
        // commitNow attaches the fragment synchronously, so requireView and requireActivity work
        // as soon as this returns.
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        return f;
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static EasyGestureLockLayout lock(MyFragment f) {
        // The lock view is looked up inside the password dialog, so that dialog must already have
        // been created by an earlier step.
        return MyFragment.getPasswordDialog(f).findViewById(R.id.lock_view);
    }

    /** Draws a pattern through points 0..8 (row by row) with touch events. */
    static void draw(EasyGestureLockLayout v, int... points) {
        // A view that was never laid out has width 0, which would place every point at 0,0; a
        // 900x900 layout gives 300-pixel cells.
        if (v.getWidth() == 0) v.layout(0, 0, 900, 900);
        float cw = v.getWidth() / 3f, ch = v.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= points.length; i++) {
            // The loop runs once more than there are points: DOWN on the first point, MOVE on each
            // following one, and the extra pass repeats the last point as UP. For 0,1,2,5 that
            // sends DOWN(0), MOVE(1), MOVE(2), MOVE(5), UP(5).
            int p = points[Math.min(i, points.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each event lands at the centre of its cell. With 300-pixel cells, point 5 is column
            // 2, row 1, so x=(2+.5)*300=750 and y=(1+.5)*300=450. Events are spaced 20 ms apart.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, (p % 3 + .5f) * cw, (p / 3 + .5f) * ch, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }

    static String prompt(MyFragment f) {
        return MyFragment.getPassText(f).getText().toString();
    }

    static boolean showing(Dialog d) {
        return d != null && d.isShowing();
    }

    static String toast() {
        idle();
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // A toast built with a custom view has no plain text, so the text is then taken from the
        // first TextView inside its view.
        String s = ShadowToast.getTextOfLatestToast();
        if (s != null) return s;
        return findText(t.getView());
    }

    /**
     * Returns the text of the first TextView met in depth-first order, even if that text is empty,
     * or null if there is none.
     */
    private static String findText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                String s = findText(g.getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets background (Rx io) work finish and runs the main looper, including delayed posts. */
    static void settle(long millis) {
        // Loops on wall-clock time. Each pass sleeps 50 ms so background threads can progress,
        // then advances the main looper 600 ms so delayed posts run. settle(1500) makes up to
        // about 30 passes, so the simulated clock can move many seconds ahead of real time.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        }
    }
}
