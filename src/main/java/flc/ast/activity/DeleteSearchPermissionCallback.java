/*
 * Once permission is granted, shows the deleting hint dialog on PlaySearchActivity and starts
 * DeleteSearchTask, which keeps this callback to reach the activity.
 */
package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class DeleteSearchPermissionCallback extends StkPermissionHelper.ACallback {
  public final PlaySearchActivity activity;

  public DeleteSearchPermissionCallback(PlaySearchActivity playSearchActivity) {
    this.activity = playSearchActivity;
  }

  @Override
  public final void onGranted() {
    activity.showDialog(activity.getString(R.string.deleting_hint));
    RxUtil.create(new DeleteSearchTask(this));
  }
}
