/*
 * ImageView that sets its height from the drawable's aspect ratio at the width it is given.
 */
package com.galrivo.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose height follows its image's proportions at the measured width, unless the
 * height is fixed.
 */
public class AutoHeightImage extends ImageView {

    public AutoHeightImage(Context context) {
        super(context);
    }

    public AutoHeightImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Ratio sizing is used only for a drawable with a positive intrinsic width, which rules
        // out division by zero, and only when the height is not exact.
        if (drawable != null && drawable.getIntrinsicWidth() > 0
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Multiplying before dividing keeps precision; for example, width 1080 with a 600x400
            // image gives 1080 * 400 / 600 = 720.
            setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
