package app.util;

import android.animation.ValueAnimator;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * Per-frame listener that moves the seek bar value from origin toward the entry at index in A.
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
        // g takes the previous value of u before u is recomputed for this frame.
        seekBar.g = seekBar.u;
        // If origin lies above the entry, the animated amount is subtracted; otherwise it is
        // added, so the value always moves toward the entry.
        if (origin - seekBar.A[index] > 0) {
            seekBar.u = origin - (Float) valueAnimator.getAnimatedValue();
        } else {
            seekBar.u = (Float) valueAnimator.getAnimatedValue() + origin;
        }
        seekBar.s(seekBar.u);
        IndicatorSeekBar.a(seekBar);
        if (seekBar.O != null && seekBar.R_3) {
            seekBar.O.refresh();
            seekBar.t();
        }
        seekBar.invalidate();
    }
}
