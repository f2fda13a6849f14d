/*
 * Reacts to a prepared MediaPlayer on three screens, and the mode picks which one: 0
 * PlayHengActivity, 1 VideoCompressActivity, and any other value VideoFormatActivity. In mode 0 it
 * applies the activity's selected speed through PlaybackParams, shows the xianshizt icon and
 * starts the time updates. The other modes only store the video's width and height in the
 * activity. The context must be of the class that matches the mode.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import flc.ast.BaseAc;
import flc.ast.R;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
  public final int mode;
  public final BaseAc context;

  public PlaybackPreparedListener(BaseAc context, int id) {
    this.mode = id;
    this.context = context;
  }

  @Override
  public final void onPrepared(MediaPlayer mediaPlayer) {
    switch (mode) {
      case 0:
        // The params are read from the player, changed and written back, so only the speed differs
        // from the player's current settings.
        PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
        PlayHengActivity playHengActivity = (PlayHengActivity) context;
        playbackParams.setSpeed(PlayHengActivity.getSelSpeed(playHengActivity));
        mediaPlayer.setPlaybackParams(playbackParams);
        playHengActivity.mDataBinding.ivPlay.setImageResource(R.drawable.xianshizt);
        PlayHengActivity.callStartTime(playHengActivity);
        return;
      case 1:
        VideoCompressActivity videoCompressActivity = (VideoCompressActivity) context;
        VideoCompressActivity.setVideoWidth(videoCompressActivity, mediaPlayer.getVideoWidth());
        VideoCompressActivity.setVideoHeight(videoCompressActivity, mediaPlayer.getVideoHeight());
        return;
      default:
        VideoFormatActivity videoFormatActivity = (VideoFormatActivity) context;
        VideoFormatActivity.setVideoWidth(videoFormatActivity, mediaPlayer.getVideoWidth());
        VideoFormatActivity.setVideoHeight(videoFormatActivity, mediaPlayer.getVideoHeight());
        return;
    }
  }
}
