package com.galrivo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports whether it rests at the top, at the bottom or in between after each
 * scroll, so the parent can decide who handles the touch.
 */
public class MyselfScrollView extends ScrollView {

    private OnBorderListener mOnBorderListener;

    public MyselfScrollView(Context context) {
        super(context);
    }

    public MyselfScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBorderListener(OnBorderListener onBorderListener) {
        mOnBorderListener = onBorderListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnBorderListener == null) {
            return;
        }
        View child = getChildAt(0);
        if (t <= 0) {
            mOnBorderListener.onTop();
        } else if (child != null && t + getHeight() >= child.getMeasuredHeight()) {
            mOnBorderListener.onBottom();
        } else {
            mOnBorderListener.onMiddle();
        }
    }

    public interface OnBorderListener {
        void onBottom();

        void onTop();

        void onMiddle();
    }
}
