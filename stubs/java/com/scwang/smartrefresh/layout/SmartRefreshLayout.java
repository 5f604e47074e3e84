// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: a
// pull-to-refresh layout around one content child. Pulling down while the content is at its top
// moves the content down (at half the finger's speed) over a hint text; let go past THRESHOLD_DP
// and it stays refreshing and calls the OnRefreshListener until finishRefresh().
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Handles only pull-to-refresh: the library's layout also offers load-more, autoRefresh and
 * swappable header and footer views, none of which exist here.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    public static final int THRESHOLD_DP = 60;

    private final int threshold;
    private final int touchSlop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        threshold = (int) (THRESHOLD_DP * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setColor(Color.GRAY);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        setWillNotDraw(false);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Springs back at once, whereas the library's finishRefresh first shows a finished state
        // on its header and waits briefly before closing.
        refreshing = false;
        moveContent(0);
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Takes the first child as the content and ignores any others, while the library picks a
     * header, content and footer out of its children.
     */
    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(resolveSize(content != null ? content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight() : 0, widthMeasureSpec),
                resolveSize(content != null ? content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom() : 0, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + content.getMeasuredWidth(),
                    getPaddingTop() + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && content != null
                && ev.getY() - downY > touchSlop && !content.canScrollVertically(-1)) {
            dragging = true;
            downY = ev.getY();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = !refreshing && content() != null;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    if (animator != null) {
                        animator.cancel();
                    }
                    content().setTranslationY(Math.max(0, (ev.getY() - downY) / 2));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && content().getTranslationY() >= threshold) {
                        refreshing = true;
                        moveContent(threshold);
                        if (listener != null) {
                            listener.onRefresh(this);
                        }
                    } else {
                        moveContent(0);
                    }
                }
                return true;
            default:
                return dragging;
        }
    }

    private void moveContent(float to) {
        final View content = content();
        if (animator != null) {
            animator.cancel();
        }
        if (content == null || content.getTranslationY() == to) {
            return;
        }
        animator = ValueAnimator.ofFloat(content.getTranslationY(), to).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                content.setTranslationY((Float) animation.getAnimatedValue());
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        View content = content();
        float offset = content != null ? content.getTranslationY() : 0;
        if (offset > 0) {
            // The hint is drawn straight onto this layout's canvas; the library shows these texts
            // in a separate header view instead.
            String hint = refreshing ? "正在刷新..." : offset >= threshold ? "释放立即刷新" : "下拉可以刷新";
            canvas.drawText(hint, getWidth() / 2f, getPaddingTop() + offset / 2 + paint.getTextSize() / 3, paint);
        }
    }
}
