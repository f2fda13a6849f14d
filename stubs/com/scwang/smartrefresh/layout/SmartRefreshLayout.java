// Stand-in for SmartRefreshLayout 1.x: wraps one scrolling view (the first child). Pulling down at its top shows the
// header (when one is set) and, released past the trigger, refreshes (onRefresh); pulling up at its end, or scrolling
// to the end, shows the footer and loads more (DispatchRunnable kind 9 -> mLoadMoreListener.onLoadMore).
// finishRefresh/finishLoadMore end those states.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.Date;

import app.util.DispatchRunnable;
import footer.LoadingFooter;
import header.ClassicsHeaderView;
import refresh.LoadMoreListener;
import refresh.RefreshListener;

public class SmartRefreshLayout extends FrameLayout {
    private static final int NONE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;
    /** The load-more listener. */
    public LoadMoreListener mLoadMoreListener;
    private RefreshListener refreshListener;
    private ClassicsHeaderView header;
    private View footer;
    private View content;
    private int state = NONE;
    private float startY;
    private final int touchSlop;
    /**
     * A fixed 60 dp threshold serves both pulls, whereas the library derives its triggers from the
     * header or footer height times a trigger rate.
     */
    private final int trigger = ConvertUtils.dp2px(60);

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        setRefreshFooter(new LoadingFooter(getContext()));
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && state == NONE && mLoadMoreListener != null && !rv.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    /** Sets the header. */
    public void setRefreshHeader(ClassicsHeaderView ch) {
        if (header != null) {
            removeView(header);
        }
        header = ch;
        ch.kernel = (h, color) -> h.setBackgroundColor(color);
        addView(ch, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Sets the footer. */
    public void setRefreshFooter(LoadingFooter f) {
        if (footer != null) {
            removeView(footer);
        }
        footer = f;
        addView(f, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Sets the refresh and load-more listener. */
    public void setOnRefreshLoadMoreListener(RefreshListener listener) {
        refreshListener = listener;
        mLoadMoreListener = listener;
    }

    /** Finishes the refresh after delayMs. */
    public void finishRefresh(int delayMs) {
        postDelayed(() -> {
            if (state == REFRESHING) {
                if (header != null) {
                    header.setLastUpdateTime(new Date());
                    header.onState(ClassicsHeaderView.FINISH);
                }
                settle();
            }
        }, delayMs);
    }

    public void finishLoadMore(int delayMs) {
        postDelayed(() -> {
            if (state == LOADING) {
                settle();
            }
        }, delayMs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (header != null) {
            header.layout(0, -header.getMeasuredHeight(), right - left, 0);
        }
        footer.layout(0, bottom - top, right - left, bottom - top + footer.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && drag(ev.getY() - startY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - startY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag(dy)) {
                    // The content follows half the finger distance in a straight line, whereas the
                    // library damps the pull along a curve limited by its maximum drag rate.
                    move(state == PULL_DOWN ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                    if (state == PULL_DOWN && header != null) {
                        header.onState(dy / 2 >= trigger ? ClassicsHeaderView.RELEASE : ClassicsHeaderView.PULLING);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_DOWN && dy / 2 >= trigger) {
                    state = REFRESHING;
                    move(trigger);
                    if (header != null) {
                        header.onState(ClassicsHeaderView.REFRESHING);
                    }
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                } else if (state == PULL_UP && -dy / 2 >= trigger) {
                    startLoadMore();
                } else if (state == PULL_DOWN || state == PULL_UP) {
                    settle();
                }
                break;
        }
        return true;
    }

    /** Starts (or goes on with) a pull when the content cannot scroll further that way. */
    private boolean drag(float dy) {
        if (state == NONE && Math.abs(dy) > touchSlop && content != null) {
            if (dy > 0 && header != null && !content.canScrollVertically(-1)) {
                state = PULL_DOWN;
            } else if (dy < 0 && !content.canScrollVertically(1)) {
                state = PULL_UP;
            }
        }
        return state == PULL_DOWN || state == PULL_UP;
    }

    private void startLoadMore() {
        state = LOADING;
        move(-Math.max(footer.getHeight(), trigger));
        post(new DispatchRunnable(this, 9));
    }

    private void settle() {
        state = NONE;
        move(0);
    }

    /**
     * Offsets jump at once in this stub, whereas SmartRefreshLayout animates its rebound to the
     * new offset.
     */
    private void move(float offset) {
        for (int k = 0; k < getChildCount(); k++) {
            getChildAt(k).setTranslationY(offset);
        }
    }
}
