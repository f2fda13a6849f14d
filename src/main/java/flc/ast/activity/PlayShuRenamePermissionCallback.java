/*
 * Once the permission is granted, shows the rename hint dialog on PlayShuActivity and launches a
 * PlayShuRenameTask via RxUtil, which reads fileName back from this object.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import flc.ast.R;

public final class PlayShuRenamePermissionCallback extends StkPermissionHelper.ACallback {
    public final PlayShuActivity activity;
    /**
     * New base name without extension; the rename task appends the current file's extension to it.
     */
    public final String fileName;

    public PlayShuRenamePermissionCallback(PlayShuActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final void onGranted() {
        activity.showDialog(activity.getString(R.string.rename_hint));
        RxUtil.create(new PlayShuRenameTask(this));
    }
}
