package app.util;

import android.animation.ValueAnimator;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * Per-frame listener that moves the seek bar value from origin toward the tick at index.
 */
public final class IndicatorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final IndicatorSeekBar seekBar;
    public final float origin;
    public final int index;

    public IndicatorAnimatorListener(IndicatorSeekBar seekBar, float origin, int index) {
        this.seekBar = seekBar;
        this.origin = origin;
        this.index = index;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // lastProgress takes the previous mProgress before it is recomputed for this frame.
        seekBar.lastProgress = seekBar.mProgress;
        // If origin lies above the entry, the animated amount is subtracted; otherwise it is
        // added, so the value always moves toward the entry.
        if (origin - seekBar.mProgressArr[index] > 0) {
            seekBar.mProgress = origin - (Float) valueAnimator.getAnimatedValue();
        } else {
            seekBar.mProgress = (Float) valueAnimator.getAnimatedValue() + origin;
        }
        seekBar.refreshThumbCenterXByProgress(seekBar.mProgress);
        seekBar.setSeekListener(false);
        if (seekBar.mIndicator != null && seekBar.mIndicatorStayAlways) {
            seekBar.mIndicator.refresh();
            seekBar.updateStayIndicator();
        }
        seekBar.invalidate();
    }
}
