// Stand-in for utilcodex 1.31.1 ToastUtils.SystemToast (R8-renamed "S_2").
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class S_2 extends O_2 {
    public S_2(T toastUtils) {
        // Unlike utilcodex, no guard is installed on the toast's handler for the Android 7.1
        // bad-token crash.
        super(toastUtils);
    }

    @Override
    public void d() {
        a.setDuration(Toast.LENGTH_SHORT);
        a.show();
    }
}
