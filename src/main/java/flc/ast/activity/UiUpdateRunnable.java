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
        VideoEditActivity videoEditActivity = this.activity;
        videoEditActivity.dismissDialog();
        VideoEditActivity.invokeCancelEdit(videoEditActivity);
        VideoEditActivity.setOldPath(videoEditActivity, VideoEditActivity.videoPath);
        VideoEditActivity.invokeSetPlayer(videoEditActivity);
        return;
      case 1:
        VideoEditActivity videoEditActivity2 = this.activity;
        videoEditActivity2.dismissDialog();
        VideoEditActivity.invokeCancelEdit(videoEditActivity2);
        VideoEditActivity.setOldPath(videoEditActivity2, VideoEditActivity.videoPath);
        VideoEditActivity.invokeSetPlayer(videoEditActivity2);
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
