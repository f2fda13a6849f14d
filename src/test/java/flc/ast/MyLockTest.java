/*
 * Tests the gesture lock that guards the privacy album on the My tab: first-time setup of a
 * question, answer and pattern, the drawing rules, the counted unlock attempts, and the forgot
 * flow. All state lives in SPUtil under the keys PASSWORD, ANSWER and PROBLEM. With nothing
 * stored, a tap on iv_safe opens setup; stored() seeds the keys so that a test begins at unlock
 * instead. Patterns are drawn as cell indices 0..8 through MyTests.draw and saved as text such as
 * "[0,1,2,5]". Each step is checked through the prompt text, a toast, dialog visibility or the
 * next started activity.
 */
package flc.ast;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.activity.PrivacyAlbumActivity;
import flc.ast.fragment.MyFragment;
import flc.ast.view.EasyGestureLockLayout;
import stark.common.basic.utils.SPUtil;

import static flc.ast.MyTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The privacy gesture lock on the My tab: setup, unlock, tries, forgot. */
@RunWith(RobolectricTestRunner.class)
public class MyLockTest {

    /**
     * A single application context serves both the SPUtil reads and writes and the string lookups.
     * Robolectric gives each test a new application, so the preferences start empty.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Expected prompts are formatted from the same resources and arguments as the app uses, e.g.
     * gesture_wrong with 3, rather than being written as literals.
     */
    private String s(int id, Object... args) {
        return ctx.getString(id, args);
    }

    /**
     * Puts the preferences in the state a finished setup leaves: the given pattern in setup's
     * bracketed format, problem_3 as the question and "blue" as the answer.
     */
    private void stored(String pattern) {
        SPUtil.putString(ctx, "PASSWORD", pattern);
        SPUtil.putString(ctx, "ANSWER", "blue");
        SPUtil.putString(ctx, "PROBLEM", s(R.string.problem_3));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only activities
     * started since the previous call; null means none was started.
     */
    private String albumStarted(MyFragment f) {
        android.content.Intent i = shadowOf(f.requireActivity()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void firstTapRunsSetupAndStoresPattern() {
        MyFragment f = myFragment();
        // PASSWORD is empty, so this first tap must open the answer dialog rather than the lock.
        click(f.requireView(), R.id.iv_safe);
        Dialog answer = ShadowDialog.getLatestDialog();
        assertTrue(showing(answer));
        // The switch opens a list of questions; choosing problem_3 must close that list and leave
        // the answer dialog for the typed answer.
        click(answer.getWindow().getDecorView(), R.id.iv_answer_switch);
        Dialog problems = ShadowDialog.getLatestDialog();
        click(problems.getWindow().getDecorView(), R.id.tv_problem_3);
        assertFalse(showing(problems));
        MyFragment.getAnswerInput(f).setText("blue");
        click(answer.getWindow().getDecorView(), R.id.iv_answer_next);
        assertTrue(showing(MyFragment.getPasswordDialog(f)));
        // The first draw only records the pattern and asks for it again; a matching second draw
        // saves it, as the assertions that follow check.
        draw(lock(f), 0, 1, 2, 5);
        assertEquals(s(R.string.gesture_draw_again), prompt(f));
        draw(lock(f), 0, 1, 2, 5);
        assertEquals("[0,1,2,5]", SPUtil.getString(ctx, "PASSWORD", ""));
        assertEquals("blue", SPUtil.getString(ctx, "ANSWER", ""));
        assertEquals(s(R.string.problem_3), SPUtil.getString(ctx, "PROBLEM", ""));
        assertFalse(showing(MyFragment.getPasswordDialog(f)));
        assertEquals(s(R.string.gesture_set_succ), toast());
    }

    @Test
    public void emptyAnswerShowsToast() {
        MyFragment f = myFragment();
        click(f.requireView(), R.id.iv_safe);
        // The answer field is left empty here, so pressing next must only toast answer_safe_hint
        // and never open the password dialog.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.iv_answer_next);
        assertEquals(s(R.string.answer_safe_hint), toast());
        assertFalse(showing(MyFragment.getPasswordDialog(f)));
    }

    @Test
    public void setupRules_tooShort_notSame_redraw() {
        MyFragment f = myFragment();
        click(f.requireView(), R.id.iv_safe);
        MyFragment.getAnswerInput(f).setText("x");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.iv_answer_next);
        EasyGestureLockLayout lock = lock(f);
        // Three points fall under the minimum of 4, which appears as the prompt's argument.
        // drawStep staying 0 means the rejected draw does not count as a first draw.
        draw(lock, 0, 1, 2);
        assertEquals(s(R.string.gesture_too_few, 4), prompt(f));
        assertEquals(0, lock.drawStep);
        draw(lock, 0, 1, 2, 5);
        // A second draw that differs from the first is rejected as not the same, and nothing is
        // written to PASSWORD.
        draw(lock, 0, 3, 6, 7);
        assertEquals(s(R.string.gesture_not_same), prompt(f));
        assertEquals("", SPUtil.getString(ctx, "PASSWORD", ""));
        // During setup, tv_password_rest restarts drawing and resets the prompt to
        // first_draw_password; with a stored pattern, the same view opens the forgot flow instead.
        click(MyFragment.getPasswordDialog(f).getWindow().getDecorView(), R.id.tv_password_rest);
        assertEquals(s(R.string.first_draw_password), prompt(f));
        draw(lock, 0, 3, 6, 7);
        draw(lock, 0, 3, 6, 7);
        assertEquals("[0,3,6,7]", SPUtil.getString(ctx, "PASSWORD", ""));
    }

    @Test
    public void storedPatternOpensAlbum_wrongTriesCounted_fifthEnds() {
        stored("[0,4,8,7]");
        MyFragment f = myFragment();
        click(f.requireView(), R.id.iv_safe);
        // Each wrong draw shows how many tries remain, counting 4, 3, 2, 1. The fifth wrong draw
        // closes the dialog with the too_many toast and does not open the album.
        for (int left = 4; left >= 1; left--) {
            draw(lock(f), 0, 1, 2, 5);
            assertEquals(s(R.string.gesture_wrong, left), prompt(f));
        }
        draw(lock(f), 0, 1, 2, 5);
        assertFalse(showing(MyFragment.getPasswordDialog(f)));
        assertEquals(s(R.string.gesture_too_many), toast());
        assertNull(albumStarted(f));
        // A fresh tap after the lockout accepts the right pattern, so the spent tries do not carry
        // over to the next opening.
        click(f.requireView(), R.id.iv_safe);
        draw(lock(f), 0, 4, 8, 7);
        assertFalse(showing(MyFragment.getPasswordDialog(f)));
        assertEquals(PrivacyAlbumActivity.class.getName(), albumStarted(f));
    }

    @Test
    public void forgotWithRightAnswerSetsNewPattern() {
        stored("[0,4,8,7]");
        MyFragment f = myFragment();
        click(f.requireView(), R.id.iv_safe);
        click(MyFragment.getPasswordDialog(f).getWindow().getDecorView(), R.id.tv_password_rest);
        Dialog answer = ShadowDialog.getLatestDialog();
        assertTrue(showing(answer));
        // The forgot flow shows the stored question with the switch invisible, so the question
        // cannot be changed; a wrong answer ("red") only toasts answer_issame_hint.
        assertEquals(s(R.string.problem_3), MyFragment.getAnswerProblem(f).getText().toString());
        assertEquals(View.INVISIBLE, answer.findViewById(R.id.iv_answer_switch).getVisibility());
        MyFragment.getAnswerInput(f).setText("red");
        click(answer.getWindow().getDecorView(), R.id.iv_answer_next);
        assertEquals(s(R.string.answer_issame_hint), toast());
        MyFragment.getAnswerInput(f).setText("blue");
        click(answer.getWindow().getDecorView(), R.id.iv_answer_next);
        // After the right answer, two matching draws replace the stored pattern, just as in
        // first-time setup.
        draw(lock(f), 2, 4, 6, 3);
        draw(lock(f), 2, 4, 6, 3);
        assertEquals("[2,4,6,3]", SPUtil.getString(ctx, "PASSWORD", ""));
        click(f.requireView(), R.id.iv_safe);
        // The old pattern now counts as wrong and the try counter starts again at 4; the new
        // pattern opens the album.
        draw(lock(f), 0, 4, 8, 7);
        assertEquals(s(R.string.gesture_wrong, 4), prompt(f));
        assertNull(albumStarted(f));
        draw(lock(f), 2, 4, 6, 3);
        assertEquals(PrivacyAlbumActivity.class.getName(), albumStarted(f));
    }
}
