package flc.ast.fragment;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Starts the rename of PlayFragment's current item to newName only when the grant is given.
 */
public final class PlayRenameCallback extends StkPermissionHelper.ACallback {

    public final PlayFragment fragment;
    public final String newName;

    public PlayRenameCallback(PlayFragment fragment, String newName) {
        this.fragment = fragment;
        this.newName = newName;
    }

    @Override
    public void onGranted() {
        // The dialog opens before the rename task starts. PlayRenameTask gets this callback and
        // reads fragment and newName from it.
        fragment.showDialog(fragment.getString(R.string.rename_hint));
        RxUtil.create(new PlayRenameTask(this));
    }
}
