/*
 * Relays lock-pattern events from MyFragment's password dialog back into that fragment, reaching
 * its pass text, answer fields and dialog through MyFragment's static accessors, so those must
 * exist while the dialog is open. Failure events only rewrite the prompt, while the two finish
 * events also close the dialog.
 */
package callback;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.PrivacyAlbumActivity;
import flc.ast.fragment.MyFragment;
import flc.ast.view.EasyGestureLockLayout;

import java.util.List;

import stark.common.basic.utils.SPUtil;

/**
 * Answers the lock view of MyFragment's password dialog: shows its prompts, stores the pattern,
 * answer and question after a setup, and opens the privacy album after a verified pattern.
 */
public final class GestureCallback implements EasyGestureLockLayout.GestureEventCallback {

    public final MyFragment fragment;
    public final int kind;

    public GestureCallback(MyFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    private void prompt(String text) {
        MyFragment.getPassText(fragment).setText(text);
    }

    @Override
    public void onTooFew(int min) {
        // min fills the format placeholder of the too-few message.
        prompt(fragment.getString(R.string.gesture_too_few, min));
    }

    @Override
    public void onDrawAgain() {
        prompt(fragment.getString(R.string.gesture_draw_again));
    }

    @Override
    public void onNotSame() {
        prompt(fragment.getString(R.string.gesture_not_same));
    }

    @Override
    public void onWrong(int left) {
        // left fills the format placeholder of the wrong-pattern message.
        prompt(fragment.getString(R.string.gesture_wrong, left));
    }

    @Override
    public void onResetFinish(List<Integer> pattern) {
        Context ctx = fragment.requireContext();
        // The pattern list is stored as its Gson JSON text, for example [0,1,2,5], and the answer
        // and question are stored as typed, empty strings included.
        SPUtil.putString(ctx, "PASSWORD", GsonUtils.toJson(pattern));
        SPUtil.putString(ctx, "ANSWER", MyFragment.getAnswerInput(fragment).getText().toString());
        SPUtil.putString(ctx, "PROBLEM", MyFragment.getAnswerProblem(fragment).getText().toString());
        // The dialog is dismissed only after its answer and question fields have been read.
        MyFragment.getPasswordDialog(fragment).dismiss();
        ToastUtils.showShort(R.string.gesture_set_succ);
    }

    @Override
    public void onCheckFinish(boolean success) {
        // The dialog closes on either outcome, and only success opens PrivacyAlbumActivity.
        MyFragment.getPasswordDialog(fragment).dismiss();
        if (success) {
            fragment.startActivity(PrivacyAlbumActivity.class);
        } else {
            ToastUtils.showShort(R.string.gesture_too_many);
        }
    }
}
