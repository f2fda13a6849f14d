/*
 * Lets a horizontal drag scroll one row's content sideways, up to the width of its last child, by
 * calling scrollTo on the row view itself. onInterceptTouchEvent decides whether a gesture is a
 * slide, onTouchEvent follows the finger and on release starts the Scroller toward fully open or
 * shut, and computeScroll applies the Scroller's position to dragRow each frame. openRow remembers
 * the one row left open.
 */
package flc.ast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows slide left on a horizontal drag to reveal their last child (the delete
 * button). On release a row settles open or closed; touching another row or scrolling closes it.
 */
public class SlideRecyclerView extends RecyclerView {

    private final int touchSlop;
    private final Scroller scroller;
    private ViewGroup openRow;
    private ViewGroup dragRow;
    private float downX, downY, lastX;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * Rows with a single child have nothing to reveal, so their slide range is 0 and they stay
     * put.
     */
    private int menuWidth(ViewGroup row) {
        return row.getChildCount() > 1 ? row.getChildAt(row.getChildCount() - 1).getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = y;
                sliding = false;
                View child = findChildViewUnder(x, y);
                dragRow = child instanceof ViewGroup ? (ViewGroup) child : null;
                // Touching anywhere else while a row is open only closes it; returning true takes
                // the gesture, so the touched row does not get this tap.
                if (openRow != null && openRow != dragRow) {
                    close();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - downX), dy = Math.abs(y - downY);
                // From here on, the rest of the gesture goes to onTouchEvent, which skips the
                // list's own scrolling while sliding is set.
                if (dragRow != null && dx > touchSlop && dx > dy) {
                    sliding = true;
                    return true;
                }
                if (dy > touchSlop && openRow != null) {
                    close();
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || dragRow == null) {
            return super.onTouchEvent(e);
        }
        float x = e.getX();
        int max = menuWidth(dragRow);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // lastX - x is positive when the finger moves left. Example: menu 200 wide,
                // scrollX 50, lastX 300, x 260 gives 90; the result is kept between 0 and 200.
                int to = (int) Math.max(0, Math.min(max, dragRow.getScrollX() + lastX - x));
                dragRow.scrollTo(to, 0);
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int sx = dragRow.getScrollX();
                // Settles open only past half the menu: with a width of 200, releasing at 120
                // opens to 200, and releasing at 90 snaps back to 0.
                int target = sx > max / 2 ? max : 0;
                scroller.startScroll(sx, 0, target - sx, 0, 200);
                openRow = target > 0 ? dragRow : null;
                invalidate();
                sliding = false;
                break;
        }
        return true;
    }

    /** Closes the open row, if any. */
    private void close() {
        if (openRow != null) {
            // dragRow is pointed at the closing row because computeScroll only ever moves dragRow.
            dragRow = openRow;
            scroller.startScroll(openRow.getScrollX(), 0, -openRow.getScrollX(), 0, 200);
            openRow = null;
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (dragRow != null && scroller.computeScrollOffset()) {
            dragRow.scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }
}
