/*
 * Plays the static videoPlayUrl, which is read once in initData, so it must be set before the
 * screen starts. The play icon follows the state: aazhanting while playing, aazanting when paused
 * or finished. Rotation uses the requested orientation, and back undoes landscape before it
 * leaves.
 */
package flc.ast.activity;

import android.content.pm.ActivityInfo;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPlayBinding;

/**
 * Plays one produced video, videoPlayUrl, with play/pause, back and a landscape/portrait toggle.
 */
public class PlayActivity extends BaseAc<ActivityPlayBinding> {

    /** The caller sets this before starting the screen. */
    public static String videoPlayUrl;
    public final Orientation orientationUtils = new Orientation();

    /** Switches the screen between landscape and portrait. */
    public final class Orientation {
        public void resolveByClick() {
            setRequestedOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Checks the requested orientation rather than the sensed one, so an unspecified request
     * counts as portrait and the first toggle goes to landscape.
     */
    private boolean isLandscape() {
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        // Back and rotate go to PlayClickListener with kinds 1 and 0, and only the play button
        // reaches onClickCallback.
        mDataBinding.ivBack.setOnClickListener(new PlayClickListener(this, 1));
        mDataBinding.ivRotate.setOnClickListener(new PlayClickListener(this, 0));
        mDataBinding.ivPlay.setOnClickListener(this);
        // On completion the icon returns to the paused image, so the next tap starts playback
        // again.
        mDataBinding.videoView.setOnCompletionListener(mp -> mDataBinding.ivPlay.setImageResource(R.drawable.aazanting));
    }

    @Override
    public void initData() {
        mDataBinding.videoView.setVideoPath(videoPlayUrl);
        mDataBinding.videoView.start();
    }

    @Override
    public void onClickCallback(View v) {
        // The current VideoView state decides the direction, so each tap flips it.
        if (mDataBinding.videoView.isPlaying()) {
            mDataBinding.videoView.pause();
            mDataBinding.ivPlay.setImageResource(R.drawable.aazanting);
        } else {
            mDataBinding.videoView.start();
            mDataBinding.ivPlay.setImageResource(R.drawable.aazhanting);
        }
    }

    /** In landscape, back returns to portrait first. */
    @Override
    public void onBackPressed() {
        if (isLandscape()) {
            orientationUtils.resolveByClick();
        } else {
            super.onBackPressed();
        }
    }
}
