/*
 * Runs one of three UI actions on VideoCompressActivity, chosen by the step value given at
 * construction. Step 0 refreshes the play time label and reposts itself; any other value sets the
 * save seek bar once.
 */
package flc.ast.activity;


import stark.common.basic.utils.TimeUtil;

public final class CompressProgressRunnable implements Runnable
{
    public final int step;
    public final VideoCompressActivity activity;

    public CompressProgressRunnable(VideoCompressActivity videoCompressActivity, int i)
    {
        this.step = i;
        this.activity = videoCompressActivity;
    }

    @Override
    public final void run()
    {
        switch (this.step)
        {
            case 0:
                // The label shows the player's current position and the video length, both
                // formatted by TimeUtil.getMmss and joined by a slash.
                this.activity.mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(this.activity.mDataBinding.videoView.getCurrentPosition())+
                        "/"+TimeUtil.getMmss(VideoCompressActivity.getVideoLength(this.activity)));
                // Reposting this same instance every 500 ms keeps the label updating for as long
                // as the handler keeps the callback.
                VideoCompressActivity.getHandler(this.activity).postDelayed(this, 500L);
                break;
            case 1:
            	VideoCompressActivity.getSaveSeekBar(this.activity).setProgress(50);
            	break;
            // Every step other than 0 and 1 lands here, so the bar is set to 80.
            default:
            	VideoCompressActivity.getSaveSeekBar(this.activity).setProgress(80);
            	break;
        }
    }
}
