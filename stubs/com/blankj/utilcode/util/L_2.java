// Stand-in for utilcodex 1.31.1 UtilsBridge.runOnUiThread (R8-renamed "L_2").
package com.blankj.utilcode.util;

public final class L_2 {
    public static void a(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }
}
