package com.ralbezo.core.booklib.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll change, and reports when the reader drags or flings
 * against its top or bottom edge. Scrolling from code (scrollTo, fullScroll) never reports an
 * edge. An edge is reported once per touch gesture, because a drag held against the edge
 * produces many over-scroll steps.
 */
public class CustomScrollView extends ScrollView {

    public interface OnScrollTopAndBottomScrollListener {
        void onScrollTopAndBottomScroll(boolean onTop, boolean onBottom);
    }

    public interface OnScrollListener {
        void onScrollListener(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private OnScrollTopAndBottomScrollListener onScrollTopAndBottomScrollListener = null;
    private OnScrollListener onScrollListener = null;
    private boolean edgeReported = false;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollTopAndBottomScrollListener(OnScrollTopAndBottomScrollListener listener) {
        this.onScrollTopAndBottomScrollListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A new gesture may report an edge again.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            edgeReported = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrollListener(l, t, oldl, oldt);
        }
    }

    /**
     * clampedY is true only when a drag or fling tried to go past an edge.
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (clampedY && !edgeReported && onScrollTopAndBottomScrollListener != null) {
            edgeReported = true;
            boolean onTop = scrollY <= 0;
            onScrollTopAndBottomScrollListener.onScrollTopAndBottomScroll(onTop, !onTop);
        }
    }
}
