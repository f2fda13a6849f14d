/*
 * Holds the PlayHengActivity and the path to delete. Once permission is granted, it shows the
 * deleting hint dialog and starts DeleteTask, which uses the path both to delete the file and to
 * prune the playlist.
 */
package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class DeleteVideoCallback extends StkPermissionHelper.ACallback {
  public final PlayHengActivity activity;
  public final String path;

  public DeleteVideoCallback(PlayHengActivity playHengActivity, String str) {
    this.activity = playHengActivity;
    this.path = str;
  }

  @Override
  public final void onGranted() {
    activity.showDialog(activity.getString(R.string.deleting_hint));
    RxUtil.create(new DeleteTask(this));
  }
}
