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
    public float lastProgress;
    public float mProgress;
    /** The progress value of each tick. */
    public float[] mProgressArr;
    /** May be null. */
    public Indicator mIndicator;
    public boolean mIndicatorStayAlways;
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

    public void refreshThumbCenterXByProgress(float progress) {
        progressTrack.right = (progress - min) * seekLength() / Math.max(max - min, 1) + getPaddingLeft();
        backgroundTrack.left = progressTrack.right;
    }

    /** Tells the listener when the progress changed. */
    public void setSeekListener(boolean fromUser) {
        if (seekListener != null && Math.round(lastProgress) != Math.round(mProgress)) {
            seekListener.onSeeking(Math.round(mProgress), fromUser);
        }
    }

    /** The always-shown indicator follows the thumb, kept inside the bar. */
    public void updateStayIndicator() {
        if (mIndicatorStayAlways && mIndicator != null) {
            View label = mIndicator.label;
            float x = progressTrack.right - label.getWidth() / 2f;
            label.setTranslationX(Math.max(0, Math.min(x, getWidth() - label.getWidth())));
        }
    }

    /** autoAdjustThumb: slides the thumb from the progress to the nearest tick. */
    public ValueAnimator autoAdjust() {
        int nearest = 0;
        for (int i = 1; i < mProgressArr.length; i++) {
            if (Math.abs(mProgressArr[i] - mProgress) < Math.abs(mProgressArr[nearest] - mProgress)) {
                nearest = i;
            }
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, Math.abs(mProgress - mProgressArr[nearest]));
        animator.addUpdateListener(new IndicatorAnimatorListener(this, mProgress, nearest));
        animator.start();
        return animator;
    }
}
