/*
 * Draws a progress ring. setMax and setProgress store clamped values and ask for a redraw, and
 * onDraw paints a faint full track, then a yellow arc whose sweep is the progress share of 360
 * degrees.
 */
package com.galrivo.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as progress goes from 0 to max.
 */
public class CircleProgressBar extends View {

    private int mMax = 100;
    private int mProgress;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp, e.g. 6 px at density 2.
        mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setMax(int max) {
        // Zero or a negative max becomes 1, so the division in onDraw never divides by zero.
        mMax = max > 0 ? max : 1;
        postInvalidate();
    }

    /**
     * Kept within 0..max; callers may be on a worker thread.
     */
    public void setProgress(int progress) {
        // E.g. 150 with max 100 stores 100, and -5 stores 0. postInvalidate lets the redraw be
        // queued from any thread.
        mProgress = Math.max(0, Math.min(progress, mMax));
        postInvalidate();
    }

    /** A 40dp ring unless the layout gives a size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int d = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(d, widthMeasureSpec), resolveSize(d, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mPaint.getStrokeWidth() / 2;
        // Inset by half the stroke so the ring's outer edge stays inside the view bounds.
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        mPaint.setColor(Color.parseColor("#33FFFFFF"));
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(Color.parseColor("#FFD83F"));
        // Starts at -90 degrees, the top. A progress of 25 out of 100 sweeps 90 degrees, computed
        // in float.
        canvas.drawArc(mRect, -90, 360f * mProgress / mMax, false, mPaint);
    }
}
