// Stand-in for the maker's SDK permission helper: checks the real grant (ContextCompat / all-files access); when
// it is missing, asks for it from the top activity and calls back once that activity resumes with the grant.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

public class StkPermissionHelper {

    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    public abstract static class ACallback {
        public abstract void onGranted();
    }

    public static Builder permission(String... permissions) {
        return new Builder(false, permissions);
    }

    public static Builder reqManageExternalStoragePermission() {
        return new Builder(true, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasGrantMediaImgVideoPermission() {
        return permission(ACCESS_IMAGE_VIDEO).isGranted();
    }

    public static class Builder {
        private final boolean manage;
        private final String[] permissions;
        private String desc;
        private ACallback callback;

        Builder(boolean manage, String... permissions) {
            this.manage = manage;
            this.permissions = permissions.clone();
            for (int i = 0; i < permissions.length; i++) {
                if (ACCESS_IMAGE_VIDEO.equals(permissions[i])) {
                    this.permissions[i] = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO
                            : Manifest.permission.READ_EXTERNAL_STORAGE;
                }
            }
        }

        public Builder reqPermissionDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        boolean isGranted() {
            Context app = Utils.getApp();
            if (manage && Build.VERSION.SDK_INT >= 30) {
                // what Environment.isExternalStorageManager() checks: the app op, else the permission
                int mode = app.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow(
                        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName());
                if (mode != AppOpsManager.MODE_DEFAULT) return mode == AppOpsManager.MODE_ALLOWED;
                return ContextCompat.checkSelfPermission(app, Manifest.permission.MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            }
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(app, p) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }

        public void request() {
            if (isGranted()) {
                if (callback != null) callback.onGranted();
                return;
            }
            Activity top = ActivityUtils.getTopActivity();
            if (top == null) return;
            if (!TextUtils.isEmpty(desc)) ToastUtils.showLong(desc);
            ActivityUtils.addActivityLifecycleCallbacks(top, new Utils.ActivityLifecycleCallbacks() {
                private boolean done;

                @Override
                public void onActivityResumed(Activity activity) {
                    if (done) return;
                    done = true;
                    activity.getWindow().getDecorView().post(() -> ActivityUtils.removeActivityLifecycleCallbacks(activity, this));
                    if (isGranted() && callback != null) callback.onGranted();
                }
            });
            if (manage && Build.VERSION.SDK_INT >= 30) {
                top.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + top.getPackageName())));
            } else {
                ActivityCompat.requestPermissions(top, permissions, 0x5354);
            }
        }
    }
}
