// Stand-in for utilcodex 1.31.1's R8-merged Runnable "a_2"; kind 1 is the body of ToastUtils.cancel().
package com.blankj.utilcode.util;

public final class a_2 implements Runnable {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && T.c != null) {
            O_2 toast = T.c.get();
            if (toast != null) {
                toast.a();
            }
            T.c = null;
        }
    }
}
