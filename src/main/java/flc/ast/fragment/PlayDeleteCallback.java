/*
 * Starts deleting PlayFragment's current video only once storage permission is granted, first
 * showing a progress dialog with the deleting text and then launching PlayDeleteTask.
 */
package flc.ast.fragment;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class PlayDeleteCallback extends StkPermissionHelper.ACallback {

    public final PlayFragment fragment;

    public PlayDeleteCallback(PlayFragment playFragment) {
        this.fragment = playFragment;
    }

    @Override
    public final void onGranted() {
        fragment.showDialog(fragment.getString(R.string.menu_deleting));
        RxUtil.create(new PlayDeleteTask(this));
    }
}
