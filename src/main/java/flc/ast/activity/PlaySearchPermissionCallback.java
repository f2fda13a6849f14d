/*
 * Permission callback for PlaySearchActivity that, once access is granted, calls fetchData on it
 * with false as the second argument.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class PlaySearchPermissionCallback extends StkPermissionHelper.ACallback {
    public final PlaySearchActivity activity;

    public PlaySearchPermissionCallback(PlaySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        PlaySearchActivity.fetchData(activity, false);
    }
}
