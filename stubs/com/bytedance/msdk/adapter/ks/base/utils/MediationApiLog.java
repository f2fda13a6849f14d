// Stand-in for the GroMore mediation SDK's log helper (ad SDK: plain stand-in).
package com.bytedance.msdk.adapter.ks.base.utils;

import android.util.Log;

public final class MediationApiLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
