/*
 * Holds the PlaySearchActivity and the new base name. Once permission is granted, it shows the
 * rename hint dialog and starts RenameSearchTask, which renames the current item's file to that
 * name plus its old extension.
 */
package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class RenameSearchPermissionCallback extends StkPermissionHelper.ACallback {
  public final PlaySearchActivity activity;
  public final String name;

  public RenameSearchPermissionCallback(PlaySearchActivity playSearchActivity, String str) {
    this.activity = playSearchActivity;
    this.name = str;
  }

  @Override
  public final void onGranted() {
    activity.showDialog(activity.getString(R.string.rename_hint));
    RxUtil.create(new RenameSearchTask(this));
  }
}
