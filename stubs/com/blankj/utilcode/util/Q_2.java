// Stand-in for utilcodex 1.31.1 ToastUtils.WindowManagerToast / ActivityToast (R8-renamed "Q_2"): the toast view
// is added to a window (or the top activity's decor view) and removed by a delayed cancel (DispatchRunnable kind 11 / 12).
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.util.DispatchRunnable;

public final class Q_2 extends O_2 {
    private final int windowType;
    private final boolean activityForm;
    private WindowManager windowManager;
    private ViewGroup decorView;

    /** WindowManagerToast of the given window type. */
    public Q_2(int windowType) {
        super(T.b);
        this.windowType = windowType;
        this.activityForm = false;
    }

    /** ActivityToast. */
    public Q_2(T toastUtils, int unused) {
        super(toastUtils);
        this.windowType = 0;
        this.activityForm = true;
    }

    @Override
    public void d() {
        if (activityForm) {
            Activity top = ActivityUtils.getTopActivity();
            if (top == null) {
                // No activity to show on: the system toast shows the view instead.
                a.setDuration(Toast.LENGTH_SHORT);
                a.show();
                return;
            }
            decorView = (ViewGroup) top.getWindow().getDecorView();
            // Both forms place the view at the bottom centre, 200 px up, whatever gravity and
            // offsets the Toast has, unlike utilcodex, which copies the Toast's gravity and x/y
            // offsets.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lp.bottomMargin = 200;
            decorView.addView(c, lp);
        } else {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, windowType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            params.y = 200;
            try {
                windowManager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
                windowManager.addView(c, params);
            } catch (Exception e) {
                windowManager = null;
                return;
            }
        }
        ThreadUtils.runOnUiThreadDelayed(new DispatchRunnable(this, activityForm ? 12 : 11), 2000);
    }

    @Override
    public void a() {
        try {
            if (windowManager != null && c != null) {
                windowManager.removeViewImmediate(c);
            } else if (decorView != null && c != null) {
                decorView.removeView(c);
            }
        } catch (Exception ignored) {
        }
        windowManager = null;
        decorView = null;
        super.a();
    }
}
