// Stand-in for the jwenfeng pull-to-refresh library (PullToRefreshLayout): holds one child; pulling it down at its top calls refresh().
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Only one child and a plain spinner are handled; the library shows its own header and footer
 * views and animates the pull.
 */
public class PullToRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final int triggerDistance;
    private final ProgressBar progressBar;
    private BaseRefreshListener refreshListener;
    private boolean canRefresh = true;
    private boolean busy;
    private float downY;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    /** Only pulling down is offered here: every caller turns loading more off. */
    public void setCanLoadMore(boolean canLoadMore) {
    }

    public void finishRefresh() {
        busy = false;
        progressBar.setVisibility(GONE);
    }

    public void finishLoadMore() {
        finishRefresh();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && !busy && canRefresh
                && ev.getY() - downY > touchSlop && !getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && !busy && canRefresh && refreshListener != null
                && ev.getY() - downY > triggerDistance) {
            busy = true;
            progressBar.setVisibility(VISIBLE);
            refreshListener.refresh();
        }
        return true;
    }
}
