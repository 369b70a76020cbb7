/*
 * Draws a horizontal pill-shaped progress bar: a grey rounded background, an inner near-white
 * track inset by the border width, and a red rounded fill whose right edge scales with progress /
 * max, labelled with the integer percent once progress passes 10. setProgress caps the value at
 * max and redraws. setMax only stores the value, so the bar is redrawn only on the next
 * setProgress or invalidate. onMeasure sets a fixed 40 px height unless the parent gives an exact
 * one.
 */
package com.galrivo.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.galrivo.app.util.DensityUtil;

public class ColorGradientProgressBar extends View {

    /**
     * Set in onMeasure and used by onDraw as the drawing size.
     */
    private int mHeight;
    private int mWidth;
    private float BORDER_STROCK;//设置边框的厚度
    private float PROGRESS_STROCK;//设置进度条的厚度
    private int[] GRADIENT_COLORS = {Color.parseColor("#85D0E8"), Color.parseColor("#138CCF")
    };//设置进度条的渐变颜色
    private Paint mPaint;
    private RectF mRectF;
    private float progress;
    /**
     * Progress is a fraction of this value; setProgress caps at it.
     */
    private float max = 100;

    public ColorGradientProgressBar(Context context) {
        this(context, null);
    }

    public ColorGradientProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorGradientProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mRectF = new RectF();
        // Both insets are raw pixels, not dp: 2 px on every side.
        BORDER_STROCK = 2;
        PROGRESS_STROCK = 2;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height gives fully round ends, e.g. a 40 px bar uses radius 20.
        int radius = mHeight / 2;
        //外层背景圆角矩形
        mRectF.set(0, 0, mWidth, mHeight);
        mPaint.setColor(Color.parseColor("#eaeaea"));
        canvas.drawRoundRect(mRectF, radius, radius, mPaint);

        mPaint.setColor(Color.parseColor("#fafafa"));//绘制一个圆角矩形，类似于border
        mRectF.set(BORDER_STROCK, BORDER_STROCK, mWidth - BORDER_STROCK, mHeight - BORDER_STROCK);
        canvas.drawRoundRect(mRectF, radius, radius, mPaint);

        // At zero only the background and the track are drawn.
        if (progress == 0) {
            return;
        }

        //绘制进度条
        float rate = progress / max;
        // The fill spans from x = 2 to (mWidth - 2) * rate, e.g. width 300, progress 50, max 100
        // gives rate 0.5 and a right edge at 149.
        mRectF.set(PROGRESS_STROCK, PROGRESS_STROCK, (mWidth - PROGRESS_STROCK) * rate, mHeight - PROGRESS_STROCK);
        LinearGradient shader = new LinearGradient(PROGRESS_STROCK, PROGRESS_STROCK, (mWidth - PROGRESS_STROCK) * rate, mHeight - PROGRESS_STROCK, GRADIENT_COLORS, null, Shader.TileMode.MIRROR);//从左到右的渐变
        mPaint.setColor(Color.parseColor("#ee4343"));
        canvas.drawRoundRect(mRectF, radius, radius, mPaint);

        // The label threshold compares raw progress, not the rate; with the default max of 100
        // that means above 10%.
        if (progress > 10) {
            mPaint.setColor(Color.parseColor("#ffffff"));
            mPaint.setTextSize(DensityUtil.dp2px(getContext(), 13));
            Rect rect = new Rect();
            // The percent is truncated, e.g. rate 0.456 shows "45%".
            String persent = ((int) (rate * 100)) + "%";
            mPaint.getTextBounds(persent, 0, persent.length(), rect);
            int width = rect.width();

            // The label is right-aligned inside the fill, 17 px left of its end, with its baseline
            // 3 dp above the inner bottom edge; e.g. fill edge 149 and text width 30 gives x =
            // 102.
            canvas.drawText(persent, (mWidth - PROGRESS_STROCK) * rate - (width) - 17, mHeight - PROGRESS_STROCK - DensityUtil.dp2px(getContext(), 3), mPaint);
        }
        mPaint.setShader(null);
    }

    public void setProgress(float count) {
        // Values above max are capped, e.g. 150 with max 100 becomes 100; invalidate then
        // schedules onDraw.
        progress = count > max ? max : count;
        this.invalidate();
    }

    public float getMax() {
        return max;
    }

    public void setMax(float count) {
        // Does not redraw; call setProgress afterwards to show the new scale.
        max = count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w_mode = MeasureSpec.getMode(widthMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h_mode = MeasureSpec.getMode(heightMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY and AT_MOST both take the offered width; UNSPECIFIED gives a width of 0.
        if (w_mode == MeasureSpec.EXACTLY || w_mode == MeasureSpec.AT_MOST) {
            mWidth = w;
        } else {
            mWidth = 0;
        }
        // wrap_content (AT_MOST) and UNSPECIFIED heights both become 40 px; only EXACTLY uses the
        // offered height.
        if (h_mode == MeasureSpec.AT_MOST || h_mode == MeasureSpec.UNSPECIFIED) {
            mHeight = 40;
        } else {
            mHeight = h;
        }
        setMeasuredDimension(mWidth, mHeight);
    }
}
