/*
 * Draws a 3x3 pad of circles and records the points a finger crosses as an ordered list without
 * repeats. When the finger lifts, finish uses mode and drawStep to keep the drawing as the first
 * of two setup drawings, compare it with that first one, or check it against password while
 * counting tries in verifyState. Results go out only through the GestureEventCallback, and touches
 * are ignored unless mode is 1 or 2.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 gesture-password pad. Points are numbered 0..8 row by row. Mode 1 sets a pattern by
 * drawing it twice, mode 2 checks a drawing against password with maxTryTimes tries.
 */
public class EasyGestureLockLayout extends View {

    /**
     * Drawings with fewer points are rejected before any mode logic and do not use up a try.
     */
    public static final int MIN_POINTS = 4;

    public int mode;
    /**
     * Setup progress: 0 waits for the first drawing, 1 for the repeat.
     */
    public int drawStep;
    /**
     * Attempt number in mode 2, counted from 1; reset to 1 on success and after the last failed
     * try.
     */
    public int verifyState = 1;
    public int maxTryTimes = 5;
    public List<Integer> password;

    private final List<Integer> path = new ArrayList<>();
    private List<Integer> firstPattern;
    private GestureEventCallback callback;
    private float touchX, touchY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface GestureEventCallback {
        void onTooFew(int min);

        void onDrawAgain();

        void onNotSame();

        void onWrong(int left);

        void onResetFinish(List<Integer> pattern);

        void onCheckFinish(boolean success);
    }

    public EasyGestureLockLayout(Context context) {
        this(context, null);
    }

    public EasyGestureLockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8);
    }

    /**
     * Returns a copy, so later changes to the caller's list do not alter it.
     */
    public static List<Integer> convertPassword(List<Integer> list) {
        return new ArrayList<>(list);
    }

    public void setGestureFinishedCallback(GestureEventCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching restarts a half-done setup; verifyState is kept.
        drawStep = 0;
        path.clear();
    }

    private int hit(float x, float y) {
        float cw = getWidth() / 3f, ch = getHeight() / 3f;
        for (int i = 0; i < 9; i++) {
            // Example: on a 300 by 300 view cells are 100 wide, point 4 sits at (150, 150) and
            // hits within 35; a touch at (170, 160) is about 22 away, so this returns 4.
            float dx = x - (i % 3 + .5f) * cw, dy = y - (i / 3 + .5f) * ch;
            if (Math.hypot(dx, dy) < 0.35f * Math.min(cw, ch)) return i;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touches to other views, and nothing is recorded or redrawn.
        if (mode != 1 && mode != 2) return false;
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            // DOWN falls through to MOVE so that the point under the first touch is recorded as
            // well.
            case MotionEvent.ACTION_DOWN:
                path.clear();
            case MotionEvent.ACTION_MOVE:
                int p = hit(touchX, touchY);
                if (p >= 0 && !path.contains(p)) path.add(p);
                break;
            case MotionEvent.ACTION_UP:
                // A copy is passed because path is cleared next, and the copy may be kept as
                // firstPattern.
                finish(new ArrayList<>(path));
                path.clear();
                break;
            case MotionEvent.ACTION_CANCEL:
                path.clear();
                break;
        }
        invalidate();
        return true;
    }

    private void finish(List<Integer> drawn) {
        // Without a callback the drawing is dropped and no state changes.
        if (callback == null) return;
        if (drawn.size() < MIN_POINTS) {
            callback.onTooFew(MIN_POINTS);
        } else if (mode == 1 && drawStep == 0) {
            firstPattern = drawn;
            drawStep = 1;
            callback.onDrawAgain();
        } else if (mode == 1) {
            if (drawn.equals(firstPattern)) {
                drawStep = 0;
                callback.onResetFinish(drawn);
            } else {
                // drawStep stays 1, so the next drawing is again compared with the same first
                // pattern.
                callback.onNotSame();
            }
        } else if (drawn.equals(password)) {
            verifyState = 1;
            callback.onCheckFinish(true);
        } else if (verifyState < maxTryTimes) {
            callback.onWrong(maxTryTimes - verifyState);
            verifyState++;
        } else {
            verifyState = 1;
            callback.onCheckFinish(false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 3f, ch = getHeight() / 3f, r = 0.2f * Math.min(cw, ch);
        for (int i = 0; i < 9; i++) {
            paint.setStyle(path.contains(i) ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(path.contains(i) ? Color.parseColor("#FF7A45") : Color.GRAY);
            canvas.drawCircle((i % 3 + .5f) * cw, (i / 3 + .5f) * ch, r, paint);
        }
        paint.setColor(Color.parseColor("#FF7A45"));
        // Each segment joins a point to the next one; the last runs to the latest touch position,
        // so the line follows the finger.
        for (int i = 0; i < path.size(); i++) {
            int a = path.get(i);
            float ax = (a % 3 + .5f) * cw, ay = (a / 3 + .5f) * ch;
            float bx = touchX, by = touchY;
            if (i + 1 < path.size()) {
                int b = path.get(i + 1);
                bx = (b % 3 + .5f) * cw;
                by = (b / 3 + .5f) * ch;
            }
            canvas.drawLine(ax, ay, bx, by, paint);
        }
    }
}
