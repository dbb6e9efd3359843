// Stand-in for the SwipeToLoadLayout library's view (com.aspsine.swipetoloadlayout): its first child is the target;
// pulling down at the target's top past a threshold refreshes.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Unlike the library's layout, this one has no load-more side and no header view; a pull only
 * moves the target child down by translation.
 */
public class SwipeToLoadLayout extends FrameLayout {
    private final int slop;
    private final float threshold;
    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private float downY;
    private boolean pull;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        offset(refreshing ? threshold : 0);
    }

    private View target() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void offset(float y) {
        if (target() != null) target().setTranslationY(y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && target() != null) {
            float dy = ev.getY() - downY;
            pull = dy > slop && refreshEnabled && refreshListener != null && !target().canScrollVertically(-1);
        }
        return pull;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pull) return onInterceptTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        float dy = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offset(Math.max(dy, 0));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pull = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy >= threshold) {
                    setRefreshing(true);
                    refreshListener.onRefresh();
                } else {
                    offset(0);
                }
                break;
        }
        return true;
    }
}
