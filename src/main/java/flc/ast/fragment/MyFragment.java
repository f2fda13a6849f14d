/*
 * Runs the personal page: links to settings, policies, feedback and favourites, plus a
 * gesture-lock setup and unlock flow built from three dialogs. These are a security-answer dialog,
 * a question picker and a gesture password dialog. Tapping ivSafe reads ANSWER and PASSWORD
 * through SPUtil. If either is empty, the answer dialog opens for first setup; otherwise the
 * stored JSON list of integers is loaded into the lock view for checking. A forgotten gesture
 * leads to the answer dialog with isForget set, and a matching answer reopens the password dialog
 * in mode 1 for redrawing.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import callback.GestureCallback;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.T;
import com.google.gson.reflect.TypeToken;
import com.stark.more.MorePrefUtil;
import com.stark.more.about.DefAboutActivity;

import flc.ast.R;
import flc.ast.activity.HomeCollActivity;
import flc.ast.activity.SettingsActivity;
import flc.ast.databinding.FragmentMyBinding;
import flc.ast.view.EasyGestureLockLayout;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class MyFragment extends BaseNoModelFragment<FragmentMyBinding> {

    /**
     * All three dialogs are built in initView and shared by onClickCallback, which moves the user
     * between them.
     */
    private Dialog myPasswordDialog;
    private Dialog myProblemDialog;
    private Dialog myAnswerDialog;

    /**
     * Its public fields mode, drawStep, verifyState, maxTryTimes and password are written directly
     * by onClickCallback to switch between drawing and checking.
     */
    private EasyGestureLockLayout passLockView; //密码界面的手势密码控件
    private EditText answerAnswer;
    private ImageView answerNext;
    private TextView passText;
    /**
     * Link text under the lock view. Its current string also serves as the flag that tells
     * onClickCallback whether a tap means forgot password or redraw.
     */
    private TextView passReset;
    private TextView answerProblem;
    private ImageView answerSwitch;
    private TextView problemText1;
    private TextView problemText2;
    private TextView problemText3;
    private TextView problemText4;

    /**
     * True when the answer dialog was opened from the forgot-password link, so Next checks the
     * answer against ANSWER. False when it was opened for first setup, so any non-empty answer
     * proceeds.
     */
    private boolean isForget = false;

    @Override
    public int onCreate() {
        return R.layout.fragment_my;
    }

    /**
     * 密码弹窗
     */
    private void passwordDialog() {
        myPasswordDialog = new Dialog(mContext, R.style.MyDialogStyleBottom);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_password, null);
        myPasswordDialog.setContentView(inflate);
        myPasswordDialog.setCancelable(true);
        Window window = myPasswordDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // A centred dialog at 90 percent of the screen width, for example 972 pixels on a display
        // 1080 pixels wide.
        p.width = (int) (d.widthPixels * 0.9);
        window.setAttributes(p);

        passText = inflate.findViewById(R.id.tv_password_text);
        passLockView = inflate.findViewById(R.id.lock_view);
        passReset = inflate.findViewById(R.id.tv_password_rest);

        // setFlags replaces all of the paint's flags, so anti-aliasing has to be turned back on in
        // the next line.
        passReset.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//添加下划线
        passReset.getPaint().setAntiAlias(true);
        passReset.setOnClickListener(this);

        initLockView();
    }

    private void initLockView() {
        // Gesture completion is reported to a GestureCallback that holds this fragment. This must
        // run after passLockView has been found, which passwordDialog ensures.
        passLockView.setGestureFinishedCallback(new GestureCallback(this, 2));
    }

    /**
     * 密保问题弹窗
     */
    private void problemDialog() {
        myProblemDialog = new Dialog(mContext, R.style.MyDialogStyleBottom);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_safe_problem, null);
        myProblemDialog.setContentView(inflate);
        myProblemDialog.setCancelable(true);
        Window window = myProblemDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.widthPixels;
        window.setAttributes(p);

        problemText1 = inflate.findViewById(R.id.tv_problem_1);
        problemText2 = inflate.findViewById(R.id.tv_problem_2);
        problemText3 = inflate.findViewById(R.id.tv_problem_3);
        problemText4 = inflate.findViewById(R.id.tv_problem_4);

        problemText1.setOnClickListener(this);
        problemText2.setOnClickListener(this);
        problemText3.setOnClickListener(this);
        problemText4.setOnClickListener(this);
    }

    /**
     * 答案弹窗
     */
    private void answerDialog() {
        myAnswerDialog = new Dialog(mContext, R.style.MyDialogStyleBottom);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_safe_answer, null);
        myAnswerDialog.setContentView(inflate);
        myAnswerDialog.setCancelable(true);
        Window window = myAnswerDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        window.setAttributes(p);

        answerProblem = inflate.findViewById(R.id.tv_answer_problem);
        answerSwitch = inflate.findViewById(R.id.iv_answer_switch);
        answerAnswer = inflate.findViewById(R.id.et_answer_answer);
        answerNext = inflate.findViewById(R.id.iv_answer_next);

        answerSwitch.setOnClickListener(this);
        answerNext.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // When personal recommendation is off, llAbout becomes INVISIBLE rather than GONE, so it
        // still takes up its space in the layout.
        if (MorePrefUtil.showPersonalRecommend()) {
            mDataBinding.llAbout.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.llAbout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this.mActivity, this.mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(this.mActivity, this.mDataBinding.container5);

        mDataBinding.llPrivacyPolicy.setOnClickListener(this);
        mDataBinding.ivSetting.setOnClickListener(this);
        mDataBinding.llAbout.setOnClickListener(this);
        mDataBinding.llUsagePolicy.setOnClickListener(this);
        mDataBinding.ivSafe.setOnClickListener(this);
        mDataBinding.llFeedback.setOnClickListener(this);
        mDataBinding.ivMyCollect.setOnClickListener(this);

        // All three dialogs must exist before any click reaches onClickCallback, which uses their
        // views without checks.
        answerDialog();
        problemDialog();
        passwordDialog();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_password_rest: //密码重置
                // The link text decides the branch. It reads reset_safe_password while a saved
                // gesture is being checked, and re_set_password once an answer has led to
                // redrawing.
                String s = passReset.getText().toString();
                if (s.equals(getString(R.string.reset_safe_password))) { //忘记密码
                    isForget = true;
                    myPasswordDialog.dismiss();
                    String problem = SPUtil.getString(mContext, "PROBLEM", getString(R.string.problem_default));
                    answerProblem.setText(problem);
                    // Hiding the switch keeps the stored question fixed while the user gives its
                    // answer.
                    answerSwitch.setVisibility(View.INVISIBLE);
                    answerAnswer.setText("");
                    myAnswerDialog.show();
                } else { //重新绘制
                    passText.setText(R.string.first_draw_password);
                    // Resetting drawStep makes the lock view start drawing again from its first
                    // step.
                    passLockView.drawStep = 0;
                }
                break;
            case R.id.iv_answer_switch: //切换密保问题
                myProblemDialog.show();
                break;
            case R.id.iv_answer_next: //答案的下一步
                String answer = answerAnswer.getText().toString();
                // An empty answer shows a message and returns without closing the dialog.
                if (TextUtils.isEmpty(answer)) {
                    T.a(R.string.answer_safe_hint);
                    return;
                }
                // During setup, the answer is not compared or saved here. The lock view is
                // switched to mode 1 and the password dialog is opened.
                if (!isForget) { //设置密码
                    myAnswerDialog.dismiss();
                    passReset.setText(R.string.re_set_password);
                    passLockView.mode = 1;
                    passText.setText(R.string.first_draw_password);
                    myPasswordDialog.show();
                } else { //验证答案
                    // A wrong answer keeps the answer dialog open and shows a message. The right
                    // answer leads to the same redraw state as setup.
                    if (answer.equals(SPUtil.getString(mContext, "ANSWER", ""))) {
                        myAnswerDialog.dismiss();
                        passReset.setText(R.string.re_set_password);
                        passLockView.mode = 1;
                        passText.setText(R.string.first_draw_password);
                        myPasswordDialog.show();
                    } else {
                        T.a(R.string.answer_issame_hint);
                    }
                }
                break;

            case R.id.tv_problem_1:
                showProblem(problemText1);
                break;
            case R.id.tv_problem_2:
                showProblem(problemText2);
                break;
            case R.id.tv_problem_3:
                showProblem(problemText3);
                break;
            case R.id.tv_problem_4:
                showProblem(problemText4);
                break;

            case R.id.ll_privacy_policy: //隐私政策
                BaseWebviewActivity.openAssetPrivacy(mContext);
                break;
            case R.id.iv_setting: //设置
                startActivity(SettingsActivity.class);
                break;
            case R.id.ll_about: //关于
                startActivity(new Intent(mContext, DefAboutActivity.class));
                break;
            case R.id.ll_usage_policy: //使用条款
                BaseWebviewActivity.openAssetTerms(mContext);
                break;
            case R.id.iv_safe: //隐私安全
                // First use is detected when either the answer or the password is missing in
                // SPUtil.
                String savedAnswer = SPUtil.getString(mContext, "ANSWER", "");
                String pwd = SPUtil.getString(mContext, "PASSWORD", "");
                String problem = SPUtil.getString(mContext, "PROBLEM", getString(R.string.problem_default));
                if (TextUtils.isEmpty(savedAnswer) || TextUtils.isEmpty(pwd)) { //第一次
                    isForget = false;
                    answerProblem.setText(problem);
                    // The switch is visible here, so a question can be picked from the problem
                    // dialog before answering.
                    answerSwitch.setVisibility(View.VISIBLE);
                    answerAnswer.setText("");
                    myAnswerDialog.show();
                } else {
                    // PASSWORD holds a JSON array of integers, for example [0,1,2,5], converted
                    // for the lock view, which is then set to check mode with five tries. If the
                    // list is null or empty, no dialog opens.
                    List<Integer> password = GsonUtils.fromJson(pwd, new TypeToken<List<Integer>>() {
                    }.getType());
                    if ((password != null) && (password.size() > 0)) {
                        passReset.setText(R.string.reset_safe_password);
                        passLockView.verifyState = 1;
                        passLockView.mode = 2;
                        passLockView.maxTryTimes = 5;
                        passLockView.password = EasyGestureLockLayout.convertPassword(password);
                        passText.setText(R.string.first_draw_password);
                        myPasswordDialog.show();
                    }
                }
                break;
            case R.id.ll_feedback: //意见反馈
                BaseWebviewActivity.openFeedback(mContext);
                break;
            case R.id.iv_my_collect: //我的收藏
                startActivity(HomeCollActivity.class);
                break;
        }
    }

    //显示密保问题
    private void showProblem(TextView textView) {
        // Copies the tapped question into the answer dialog, clears the highlight on all four
        // options, highlights the tapped one and closes the picker.
        answerProblem.setText(textView.getText().toString());

        String s1 = answerProblem.getText().toString();
        String s2 = textView.getText().toString();

        problemText1.setBackgroundResource(R.drawable.shape_edittext_corner);
        problemText2.setBackgroundResource(R.drawable.shape_edittext_corner);
        problemText3.setBackgroundResource(R.drawable.shape_edittext_corner);
        problemText4.setBackgroundResource(R.drawable.shape_edittext_corner);

        if (s1.equals(s2)) {
            textView.setBackgroundResource(R.drawable.shape_edittext_corner_select);
        }
        myProblemDialog.dismiss();
    }

    /**
     * Static getters hand the answer input, question text, password dialog and prompt text of a
     * given fragment to outside code.
     */
    public static EditText getAnswerInput(MyFragment fragment) {
        return fragment.answerAnswer;
    }

    public static TextView getAnswerProblem(MyFragment fragment) {
        return fragment.answerProblem;
    }

    public static Dialog getPasswordDialog(MyFragment fragment) {
        return fragment.myPasswordDialog;
    }

    public static TextView getPassText(MyFragment fragment) {
        return fragment.passText;
    }

    @Override
    public int getPageType() {
        return 4;
    }

}
