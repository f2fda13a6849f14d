/*
 * Once the permission is granted, shows the deleting hint dialog on PlayShuActivity and starts a
 * PlayShuDeleteTask through RxUtil.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import flc.ast.R;

public final class PlayShuDeletePermissionCallback extends StkPermissionHelper.ACallback {
    public final PlayShuActivity activity;
    /**
     * Path handed to FileUtils.delete when PlayShuDeleteTask reads it back through its parent
     * reference.
     */
    public final String filePath;

    public PlayShuDeletePermissionCallback(PlayShuActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public final void onGranted() {
        activity.showDialog(activity.getString(R.string.deleting_hint));
        RxUtil.create(new PlayShuDeleteTask(this));
    }
}
