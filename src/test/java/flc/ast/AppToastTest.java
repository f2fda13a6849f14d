/*
 * Checks how a toast text reaches the screen under three settings. Without the overlay permission
 * a system Toast is shown. With that permission the text is shown in a window view that is removed
 * after two seconds. With notifications disabled the view is added onto the top activity's decor
 * view. The main looper is idled or advanced so posted showing and removal run.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.O_2;
import com.blankj.utilcode.util.T;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppToastTest {
    /**
     * Reads the standard message TextView inside the toast's view.
     */
    private static String shownText(Toast toast) {
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void toastShowsItsTextAndCancelsThePreviousOne() {
        // Overlay permission off, so a system Toast is expected.
        ShadowSettings.setCanDrawOverlays(false);
        T.a(R.string.save_succ);
        shadowOf(Looper.getMainLooper()).idle();
        Toast first = ShadowToast.getLatestToast();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.save_succ), shownText(first));
        // The first held object is kept, so it can be checked after the second toast replaces it.
        O_2 firstToast = T.c.get();

        T.b("");
        shadowOf(Looper.getMainLooper()).idle();
        // An empty text is shown as "toast nothing".
        assertEquals("toast nothing", shownText(ShadowToast.getLatestToast()));
        assertNotSame(first, ShadowToast.getLatestToast());
        // Besides a new Toast being the latest, the field checked on the earlier object is null
        // once the next toast is shown.
        assertNull(firstToast.a);
        // Two separate toasts were shown, one per call.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void withOverlayPermissionTheToastIsAWindowRemovedAfterTwoSeconds() {
        ShadowSettings.setCanDrawOverlays(true);
        T.b("window text");
        shadowOf(Looper.getMainLooper()).idle();
        O_2 toast = T.c.get();
        View view = toast.c;
        assertEquals("window text", ((TextView) view.findViewById(android.R.id.message)).getText().toString());
        // The message sits in a view attached directly to a window, not in a system Toast.
        assertEquals(true, view.isAttachedToWindow());
        // Two seconds of looper time run the timed removal.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(false, view.isAttachedToWindow());
        assertNull(toast.c);
        // No system Toast was used on this path.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void withNotificationsOffTheToastShowsOnTheTopActivity() {
        ShadowSettings.setCanDrawOverlays(false);
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Notifications are switched off through the shadowed NotificationManager.
        shadowOf((android.app.NotificationManager) activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        T.b("on activity");
        View view = T.c.get().c;
        // The view's parent is the activity's decor view, and it is checked without idling the
        // looper first.
        assertEquals(activity.getWindow().getDecorView(), view.getParent());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // After two seconds the view is taken off the decor view.
        assertNull(view.getParent());
    }
}
