/*
 * Handles seek bar events on four screens, and the mode picks which one: 0 PlayHengActivity, 1
 * PlayShuActivity, 2 VideoCompressActivity, and any other value VideoEditActivity.
 * onProgressChanged acts only in mode 2, where it writes the value as a percentage label.
 * onStopTrackingTouch seeks the video view in modes 0 and 1 and sets the playback speed in the
 * default mode.
 */
package flc.ast.activity;

import android.widget.SeekBar;

import flc.ast.BaseAc;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
  public final int mode;
  public final BaseAc context;

  public SeekBarListener(BaseAc context, int id) {
    this.mode = id;
    this.context = context;
  }

  private final void onPlayHengProgressChanged(SeekBar seekBar, int i, boolean z) {
  }

  private final void onPlayShuProgressChanged(SeekBar seekBar, int i, boolean z) {
  }

  private final void onVideoEditProgressChanged(SeekBar seekBar, int i, boolean z) {
  }

  private final void onPlayHengStartTrackingTouch(SeekBar seekBar) {
  }

  private final void onPlayShuStartTrackingTouch(SeekBar seekBar) {
  }

  private final void onVideoCompressStartTrackingTouch(SeekBar seekBar) {
  }

  private final void onVideoCompressStopTrackingTouch(SeekBar seekBar) {
  }

  private final void onVideoEditStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    switch (mode) {
      case 0:
      case 1:
      default:
        return;
      case 2:
        ((VideoCompressActivity) context).mDataBinding.tvPercent.setText(i + "%");
        return;
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
    int i = this.mode;
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
    switch (mode) {
      case 0:
        ((PlayHengActivity) context).mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
        return;
      case 1:
        ((PlayShuActivity) context).mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
        return;
      case 2:
        return;
      default:
        // Maps the bar position to a playback speed in steps of 0.1
        float progress = (seekBar.getProgress() + 5) / 10.0f;
        VideoEditActivity videoEditActivity = (VideoEditActivity) context;
        // For example, progress 0 gives 0.5x, 5 gives 1.0x and 15 gives 2.0x. invokeSetSpeed then
        // applies the stored value to the activity's player.
        VideoEditActivity.setSelSpeed(videoEditActivity, progress);
        VideoEditActivity.invokeSetSpeed(videoEditActivity);
        return;
    }
  }
}
