/*
 * Handles the end of playback for several screens, and the mode picks which one: 0
 * PlayHengActivity, 1 PlayShuActivity, 2 VideoCompressActivity, 3 VideoEditActivity, 4
 * VideoExtraActivity, 5 VideoFormatActivity, and any other value VideoSplitActivity. The two
 * playlist screens move on to the next entry by shifting the selected flag in their list adapter
 * and restarting the player. At the last entry they instead reset the time label, play icon and
 * progress bar and stop their time updates. The single-video screens reset to the start. The
 * context must be of the class that matches the mode, or its cast throws ClassCastException.
 */
package flc.ast.activity;

import android.media.MediaPlayer;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.bean.MyPlayBean;

import stark.common.basic.utils.TimeUtil;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
  /**
   * Selects the branch in onCompletion, and the context passed with it must be the activity class
   * for that branch.
   */
  public final int mode;
  public final BaseAc context;

  public CompletionListener(BaseAc baseAc, int mode) {
    this.mode = mode;
    this.context = baseAc;
  }

  @Override
  public final void onCompletion(MediaPlayer mediaPlayer) {
    switch (mode) {
      case 0:
        // Playback does not wrap at the last entry. With five entries, index 4 leaves the screen
        // at 00:00 over the full length, and the time updates stop.
        if (PlayHengActivity.playPosition == PlayHengActivity.listPlay.size() - 1) {
          ((PlayHengActivity) context).mDataBinding.tvPlayTime.setText("00:00/" + TimeUtil.getMmss(PlayHengActivity.getVideoLength((PlayHengActivity) context)));
          ((PlayHengActivity) context).mDataBinding.ivPlay.setImageResource(R.drawable.bof1);
          ((PlayHengActivity) context).mDataBinding.sbProgress.setProgress(0);
          // seekTo(1) moves the player back to 1 ms, so the next play starts from the beginning.
          mediaPlayer.seekTo(1);
          PlayHengActivity.callStopTime((PlayHengActivity) context);
        } else {
          ((MyPlayBean) PlayHengActivity.getListAdapter((PlayHengActivity) context).getItem(PlayHengActivity.playPosition)).selected = false;
          PlayHengActivity.getListAdapter((PlayHengActivity) context).notifyItemChanged(PlayHengActivity.playPosition);
          // The old row has already been deselected and redrawn. Moving playPosition on, for
          // example from 2 to 3, lets the next row be selected and redrawn and then loaded by
          // callSetPlayer.
          PlayHengActivity.playPosition++;
          ((MyPlayBean) PlayHengActivity.getListAdapter((PlayHengActivity) context).getItem(PlayHengActivity.playPosition)).selected = true;
          PlayHengActivity.getListAdapter((PlayHengActivity) context).notifyItemChanged(PlayHengActivity.playPosition);
          PlayHengActivity.callSetPlayer((PlayHengActivity) context);
        }
        return;
      case 1:
        // Follows the same flow as mode 0 for PlayShuActivity, with endTimeUpdates and initPlayer
        // in place of callStopTime and callSetPlayer.
        if (PlayShuActivity.playPosition == PlayShuActivity.listPlay.size() - 1) {
          ((PlayShuActivity) context).mDataBinding.tvPlayTime.setText("00:00/" + TimeUtil.getMmss(PlayShuActivity.getVideoLength((PlayShuActivity) context)));
          ((PlayShuActivity) context).mDataBinding.ivPlay.setImageResource(R.drawable.bof1);
          ((PlayShuActivity) context).mDataBinding.sbProgress.setProgress(0);
          mediaPlayer.seekTo(1);
          PlayShuActivity.endTimeUpdates((PlayShuActivity) context);
        } else {
          ((MyPlayBean) PlayShuActivity.getListAdapter((PlayShuActivity) context).getItem(PlayShuActivity.playPosition)).selected = false;
          PlayShuActivity.getListAdapter((PlayShuActivity) context).notifyItemChanged(PlayShuActivity.playPosition);
          PlayShuActivity.playPosition++;
          ((MyPlayBean) PlayShuActivity.getListAdapter((PlayShuActivity) context).getItem(PlayShuActivity.playPosition)).selected = true;
          PlayShuActivity.getListAdapter((PlayShuActivity) context).notifyItemChanged(PlayShuActivity.playPosition);
          PlayShuActivity.initPlayer((PlayShuActivity) context);
        }
        return;
      // The single-video screens for modes 2 to 5 show 00:00 over the length, set the play icon,
      // rewind and stop their timer, and no progress bar is reset here.
      case 2:
        ((VideoCompressActivity) context).mDataBinding.tvPlayTime.setText("00:00/" + TimeUtil.getMmss(VideoCompressActivity.getVideoLength((VideoCompressActivity) context)));
        ((VideoCompressActivity) context).mDataBinding.ivVideoPlay.setImageResource(R.drawable.bof);
        mediaPlayer.seekTo(1);
        VideoCompressActivity.runStopTime((VideoCompressActivity) context);
        return;
      case 3:
        ((VideoEditActivity) context).mDataBinding.tvPlayTime.setText("00:00/" + TimeUtil.getMmss(VideoEditActivity.getVideoLength((VideoEditActivity) context)));
        ((VideoEditActivity) context).mDataBinding.ivPlay.setImageResource(R.drawable.bof);
        mediaPlayer.seekTo(1);
        VideoEditActivity.invokeStopTime((VideoEditActivity) context);
        return;
      case 4:
        ((VideoExtraActivity) context).mDataBinding.tvPlayTime.setText("00:00/" + TimeUtil.getMmss(VideoExtraActivity.getVideoLength((VideoExtraActivity) context)));
        ((VideoExtraActivity) context).mDataBinding.ivPlay.setImageResource(R.drawable.bof);
        mediaPlayer.seekTo(1);
        VideoExtraActivity.callStopTime((VideoExtraActivity) context);
        return;
      case 5:
        ((VideoFormatActivity) context).mDataBinding.tvPlayTime.setText("00:00/" + TimeUtil.getMmss(VideoFormatActivity.getVideoLength((VideoFormatActivity) context)));
        ((VideoFormatActivity) context).mDataBinding.ivPlay.setImageResource(R.drawable.bof);
        mediaPlayer.seekTo(1);
        VideoFormatActivity.stopTimer((VideoFormatActivity) context);
        return;
      default:
        // VideoSplitActivity steps through the paths from getListShow. After the last path, for
        // example index 2 of 3, the index goes back to 0 and that path is loaded into the video
        // view.
        if (VideoSplitActivity.getPlayPosition((VideoSplitActivity) context) == VideoSplitActivity.getListShow((VideoSplitActivity) context).size() - 1) {
          VideoSplitActivity.setPlayPosition((VideoSplitActivity) context, 0);
          ((VideoSplitActivity) context).mDataBinding.ivPlayPause.setImageResource(R.drawable.bof);
          ((VideoSplitActivity) context).mDataBinding.videoView.setVideoPath((String) VideoSplitActivity.getListShow((VideoSplitActivity) context).get(VideoSplitActivity.getPlayPosition((VideoSplitActivity) context)));
          VideoSplitActivity.invokeStopTime((VideoSplitActivity) context);
        } else {
          // For any earlier path, time updates stop, the index moves up by one, and
          // invokeSetPlayer takes over with the next path.
          VideoSplitActivity.invokeStopTime((VideoSplitActivity) context);
          VideoSplitActivity.setPlayPosition((VideoSplitActivity) context, VideoSplitActivity.getPlayPosition((VideoSplitActivity) context) + 1);
          VideoSplitActivity.invokeSetPlayer((VideoSplitActivity) context);
        }
        return;
    }
  }
}
