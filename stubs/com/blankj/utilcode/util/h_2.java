// Stand-in for utilcodex 1.31.1 UtilsBridge (R8-renamed "h_2"): hands on to the real utilcodex classes.
package com.blankj.utilcode.util;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.io.File;

public final class h_2 {
    /** Utils.getApp(). */
    public static Application o() {
        return Utils.getApp();
    }

    /** byte2FitMemorySize(bytes, precision). */
    public static String d(int precision, long bytes) {
        return ConvertUtils.byte2FitMemorySize(bytes, precision);
    }

    /** uri2File. */
    public static File Q(Uri uri) {
        return UriUtils.uri2File(uri);
    }

    /** view2Bitmap. */
    public static Bitmap T(View view) {
        return ImageUtils.view2Bitmap(view);
    }

    /** Saves the bitmap as PNG at the path. */
    public static boolean N(String path, Bitmap bitmap) {
        return ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG);
    }
}
