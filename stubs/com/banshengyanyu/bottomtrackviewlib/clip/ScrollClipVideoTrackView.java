// Stand-in for the clip-track library's view: a strip for the whole video with a left and a right handle. Dragging
// a handle changes the chosen range (ms) and reports it to the ClipVideoListener.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import cliptrack.ClipVideoListener;

public class ScrollClipVideoTrackView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ClipVideoListener listener;
    private long total;
    private long start;
    private long end;
    private boolean left;

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
    }

    public void setMode(TrackModel.ClipMode mode) {
    }

    public void loadVideo(long totalMs, long visibleMs, String path) {
        total = totalMs;
        start = 0;
        end = totalMs;
        invalidate();
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(0, 0, w, h, paint);
        if (total <= 0) return;
        float l = w * start / total, r = w * end / total;
        paint.setColor(0x66FF7A45);
        canvas.drawRect(l, 0, r, h, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(l, 0, l + 12, h, paint);
        canvas.drawRect(r - 12, 0, r, h, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (total <= 0 || getWidth() == 0) return false;
        long t = Math.max(0, Math.min(total, (long) (event.getX() / getWidth() * total)));
        if (event.getAction() == MotionEvent.ACTION_DOWN) left = Math.abs(t - start) <= Math.abs(t - end);
        if (left) start = Math.min(t, end);
        else end = Math.max(t, start);
        invalidate();
        if (listener != null && event.getAction() != MotionEvent.ACTION_DOWN) {
            if (left) listener.clipLeftSliderChange(total, start, end, 0, 0);
            else listener.clipRightSliderChange(total, start, end, 0, 0);
        }
        return true;
    }
}
