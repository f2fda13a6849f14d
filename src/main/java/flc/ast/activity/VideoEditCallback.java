/*
 * Reacts to the stages of a video edit. Failure closes the dialog and passes a failure string to
 * T.a, and success hands the result path to CopyVideoCallback for copying.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.T;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;

import callback.ProgressCallback;

public final class VideoEditCallback implements ProgressCallback {
  public final VideoEditActivity activity;

  public VideoEditCallback(VideoEditActivity videoEditActivity) {
    this.activity = videoEditActivity;
  }

  @Override
  public final void onFailure() {
    this.activity.dismissDialog();
    T.a(R.string.fail_edit_video_tip);
  }

  @Override
  public final void onProgress(int i) {
    // The value of i is ignored, so each progress call shows the same busy dialog.
    activity.showDialog(activity.getString(R.string.edit_video_doing_tip));
  }

  @Override
  public final void onSuccess(String str) {
    RxUtil.create(new CopyVideoCallback(this, str));
  }
}
