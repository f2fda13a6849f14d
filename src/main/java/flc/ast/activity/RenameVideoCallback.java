/*
 * Holds the PlayHengActivity and the new base name. Once permission is granted, it shows the
 * rename hint dialog and starts RenameTask, which reads the name to build the renamed file and
 * later the playlist entry.
 */
package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class RenameVideoCallback extends StkPermissionHelper.ACallback {
  public final PlayHengActivity activity;
  public final String name;

  public RenameVideoCallback(PlayHengActivity playHengActivity, String str) {
    this.activity = playHengActivity;
    this.name = str;
  }

  @Override
  public final void onGranted() {
    activity.showDialog(activity.getString(R.string.rename_hint));
    RxUtil.create(new RenameTask(this));
  }
}
