/*
 * Handles MediaPlayer readiness for VideoEditActivity in two modes. Type 0 only records the
 * video's pixel width and height in the activity, while any other type applies the selected
 * playback speed, shows the bofang4 icon and calls invokeStartTime.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import flc.ast.R;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int type;
    public final VideoEditActivity activity;

    public VideoPreparedListener(VideoEditActivity videoEditActivity, int i) {
        this.type = i;
        this.activity = videoEditActivity;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0:
                VideoEditActivity.setVideoWidth(activity, mediaPlayer.getVideoWidth());
                VideoEditActivity.setVideoHeight(activity, mediaPlayer.getVideoHeight());
                return;
            default:
                VideoEditActivity videoEditActivity2 = this.activity;
                // Speed goes through PlaybackParams, which Android has offered since API 23: the
                // current params are read, only the speed is changed, and they are written back.
                PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                playbackParams.setSpeed(VideoEditActivity.getSelSpeed(videoEditActivity2));
                mediaPlayer.setPlaybackParams(playbackParams);
                videoEditActivity2.mDataBinding.ivPlay.setImageResource(R.drawable.bofang4);
                VideoEditActivity.invokeStartTime(videoEditActivity2);
                return;
        }
    }
}
