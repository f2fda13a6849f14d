// Stand-in for utilcodex 1.31.1 ToastUtils.AbsToast (R8-renamed "O_2"): a Toast with the maker and its view.
package com.blankj.utilcode.util;

import android.view.View;
import android.widget.Toast;

public abstract class O_2 {
    public Toast a;
    public T b;
    public View c;

    public O_2(T toastUtils) {
        a = new Toast(Utils.getApp());
        b = toastUtils;
    }

    /** processRtlIfNeed: the app has no RTL layout, so the view stays as it is. */
    public void c() {
    }

    /** show(LENGTH_SHORT). */
    public abstract void d();

    /** cancel. */
    public void a() {
        if (a != null) {
            a.cancel();
        }
        a = null;
        c = null;
    }
}
