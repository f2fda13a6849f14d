// Stand-in for utilcodex 1.31.1 TimeUtils (R8-renamed "N_2"): hands on to the real TimeUtils.
package com.blankj.utilcode.util;

import java.text.DateFormat;

public final class N_2 {
    public static String a(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }

    public static String b(long millis, DateFormat format) {
        return TimeUtils.millis2String(millis, format);
    }
}
