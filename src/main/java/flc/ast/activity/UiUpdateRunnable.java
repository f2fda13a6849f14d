/*
 * Runs one of several actions on a VideoEditActivity, picked by the alpha given at construction.
 * Cases 0 and 1 both close the dialog, leave edit mode, record videoPath as the old path and
 * reload the player. Case 2 refreshes the play-time label, and cases 3 and 4 move the seek bar to
 * 50 and 80. Case 5 starts the sticker export, and every other value starts the text export.
 */
package flc.ast.activity;


import stark.common.basic.utils.TimeUtil;

public final class UiUpdateRunnable implements Runnable {
  public final int alpha;
  public final VideoEditActivity activity;

  public UiUpdateRunnable(VideoEditActivity videoEditActivity, int i) {
    this.alpha = i;
    this.activity = videoEditActivity;
  }

  @Override
  public final void run() {
    switch (this.alpha) {
      case 0:
        activity.dismissDialog();
        VideoEditActivity.invokeCancelEdit(activity);
        VideoEditActivity.setOldPath(activity, VideoEditActivity.videoPath);
        VideoEditActivity.invokeSetPlayer(activity);
        return;
      case 1:
        activity.dismissDialog();
        VideoEditActivity.invokeCancelEdit(activity);
        VideoEditActivity.setOldPath(activity, VideoEditActivity.videoPath);
        VideoEditActivity.invokeSetPlayer(activity);
        return;
      case 2:
        VideoEditActivity videoEditActivity3 = this.activity;
        videoEditActivity3.mDataBinding
            .tvPlayTime
            .setText(
                TimeUtil.getMmss(
                        videoEditActivity3.mDataBinding
                            .videoView
                            .getCurrentPosition())
                    + "/"
                    + TimeUtil.getMmss(VideoEditActivity.getVideoLength(videoEditActivity3)));
        // Reposts this same runnable every 500 ms, so the label keeps updating until the runnable
        // is removed from the activity's handler.
        VideoEditActivity.getHandler(videoEditActivity3).postDelayed(this, 500L);
        return;
      case 3:
        VideoEditActivity.getSeekBar(this.activity).setProgress(50);
        return;
      case 4:
        VideoEditActivity.getSeekBar(this.activity).setProgress(80);
        return;
      case 5:
        VideoEditActivity.invokeStickerVideo(this.activity);
        return;
      default:
        VideoEditActivity.invokeTextVideo(this.activity);
        return;
    }
  }
}
