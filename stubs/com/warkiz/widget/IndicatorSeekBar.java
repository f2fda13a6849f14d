// Stand-in for the IndicatorSeekBar library's IndicatorSeekBar: a tick seek bar whose thumb slides to the nearest
// tick (IndicatorAnimatorListener) and whose indicator can stay shown above the thumb.
package com.warkiz.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import app.util.DispatchRunnable;
import app.util.IndicatorAnimatorListener;

public class IndicatorSeekBar extends View {
    /** lastProgress */
    public float g;
    /** mProgress */
    public float u;
    /** mProgressArr: the progress value of each tick. */
    public float[] A;
    /** mIndicator, may be null. */
    public Indicator O;
    /** mIndicatorStayAlways */
    public boolean R_3;
    public float min;
    public float max = 100;
    public final RectF progressTrack = new RectF();
    public final RectF backgroundTrack = new RectF();
    public OnSeekChangeListener seekListener;

    public interface OnSeekChangeListener {
        void onSeeking(int progress, boolean fromUser);
    }

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new DispatchRunnable(this, 0));
    }

    private float seekLength() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /** refreshThumbCenterXByProgress */
    public void s(float progress) {
        progressTrack.right = (progress - min) * seekLength() / Math.max(max - min, 1) + getPaddingLeft();
        backgroundTrack.left = progressTrack.right;
    }

    /** setSeekListener(false): tells the listener when the progress changed. */
    public static void a(IndicatorSeekBar bar) {
        if (bar.seekListener != null && Math.round(bar.g) != Math.round(bar.u)) {
            bar.seekListener.onSeeking(Math.round(bar.u), false);
        }
    }

    /** updateStayIndicator: the always-shown indicator follows the thumb, kept inside the bar. */
    public void t() {
        if (R_3 && O != null) {
            View label = O.label;
            float x = progressTrack.right - label.getWidth() / 2f;
            label.setTranslationX(Math.max(0, Math.min(x, getWidth() - label.getWidth())));
        }
    }

    /** autoAdjustThumb: slides the thumb from the progress to the nearest tick. */
    public ValueAnimator autoAdjust() {
        int nearest = 0;
        for (int i = 1; i < A.length; i++) {
            if (Math.abs(A[i] - u) < Math.abs(A[nearest] - u)) {
                nearest = i;
            }
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, Math.abs(u - A[nearest]));
        animator.addUpdateListener(new IndicatorAnimatorListener(this, u, nearest));
        animator.start();
        return animator;
    }
}
