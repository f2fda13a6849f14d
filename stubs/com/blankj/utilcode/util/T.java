// Stand-in for utilcodex 1.31.1 ToastUtils (R8-renamed "T"): the default maker and the showShort entry points.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

import app.util.DispatchRunnable;

public final class T {
    /** DEFAULT_MAKER: no mode, no icons. */
    public static T b = new T();
    /** The last toast shown, cancelled before the next one. */
    public static WeakReference<O_2> c;
    /** Icons: left, top, right, bottom. */
    public Drawable[] a = new Drawable[4];

    /** showShort(@StringRes int). */
    public static void a(int resId) {
        b(Utils.getApp().getString(resId));
    }

    /** showShort(CharSequence). */
    public static void b(CharSequence text) {
        if (text == null) {
            text = "toast null";
        } else if (text.length() == 0) {
            text = "toast nothing";
        }
        ThreadUtils.runOnUiThread(new DispatchRunnable(text));
    }
}
