/*
 * A round progress indicator drawn entirely in onDraw. It paints a filled outer disc, then a
 * filled inner disc, then a stroked arc over the band between them, then an optional bitmap in the
 * middle. Each setter stores its value and calls invalidate, so the change appears on the next
 * draw. A single Paint and a single RectF are reused by every step, so each step must set the
 * style, width and colour it needs before drawing.
 */
package com.ralbezo.core.booklib.widget.progress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress view: a big circle, an inner circle, a ring arc over the band between them
 * that grows clockwise from the top with progress / total, and an icon in the centre.
 */
public class CustomProgress extends View {
    /**
     * The denominator of the arc. A value of zero or less draws no arc at all.
     */
    private int totalProgress = 100;
    private int progress = 0;
    private int bigCircleColor = Color.parseColor("#e7e7e7");
    private int circleColor = Color.parseColor("#d0d0ce");
    private int ringColor = Color.parseColor("#f7e848");
    private Bitmap bitmap = null;

    /**
     * This paint is shared by the discs, the arc and the bitmap. The arc step leaves it in STROKE
     * style with a stroke width, so the fill steps must reset the style on every draw.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One rectangle serves both as the arc's oval and as the bitmap's target, and is overwritten
     * before each use.
     */
    private RectF rect = new RectF();

    public CustomProgress(Context context) {
        super(context);
    }

    public CustomProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * The last value given to setProgress.
     */
    public int getProgress() {
        return progress;
    }

    public void setBigCircleColor(int color) {
        this.bigCircleColor = color;
        invalidate();
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
        invalidate();
    }

    public void setRingColor(int color) {
        this.ringColor = color;
        invalidate();
    }

    /**
     * The icon drawn in the centre.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius comes from the shorter side, so the circle always fits the view. For a
        // 200x100 view, radius is 50, ringWidth is 7.5 and innerRadius is 42.5.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float ringWidth = radius * 0.15f;
        float innerRadius = radius - ringWidth;

        // Resets the style left as STROKE by the previous frame's arc. Without this, the discs
        // would be drawn as outlines.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bigCircleColor);
        canvas.drawCircle(cx, cy, radius, paint);

        paint.setColor(circleColor);
        canvas.drawCircle(cx, cy, innerRadius, paint);

        // Skipping the arc when totalProgress is not positive also avoids a division by zero on
        // the next line.
        if (totalProgress > 0 && progress > 0) {
            // Progress above the total is clamped to a full 360-degree circle. For example, 25 of
            // 100 gives a 90-degree sweep starting at the top (-90), drawn clockwise.
            float sweep = 360f * Math.min(progress, totalProgress) / totalProgress;
            float half = ringWidth / 2f;
            // The oval is inset by half the stroke width, because a stroke is centred on its path.
            // The ring therefore covers exactly radius-ringWidth to radius, the band between the
            // two discs.
            rect.set(cx - radius + half, cy - radius + half, cx + radius - half, cy + radius - half);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ringWidth);
            paint.setColor(ringColor);
            canvas.drawArc(rect, -90, sweep, false, paint);
        }

        if (bitmap != null) {
            // The icon fills a square with sides of 1.2 times innerRadius. An innerRadius of 42.5
            // gives a 51-pixel square.
            float half = innerRadius * 0.6f;
            rect.set(cx - half, cy - half, cx + half, cy + half);
            // A null source rectangle uses the whole bitmap, which is scaled into the square
            // whatever its aspect ratio.
            canvas.drawBitmap(bitmap, null, rect, paint);
        }
    }
}
