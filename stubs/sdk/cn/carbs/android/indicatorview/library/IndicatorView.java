// Stand-in for cn.carbs.android.indicatorview.library.IndicatorView: a tab strip that draws the
// ViewPager's page titles, marks the current one, follows page changes and selects a page on tap.
package cn.carbs.android.indicatorview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int index;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        index = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index = position;
                invalidate();
            }
        });
        invalidate();
    }

    public void setIndexWithViewPager(int i) {
        index = i;
        if (viewPager != null) viewPager.setCurrentItem(i);
        invalidate();
    }

    private int count() {
        PagerAdapter a = viewPager == null ? null : viewPager.getAdapter();
        return a == null ? 0 : a.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) (44 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0) return;
        float w = getWidth() / (float) n;
        for (int i = 0; i < n; i++) {
            CharSequence t = viewPager.getAdapter().getPageTitle(i);
            paint.setColor(i == index ? 0xFFFF4A4A : 0xFF666666);
            canvas.drawText(t == null ? "" : t.toString(), w * i + w / 2, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2, paint);
        }
        paint.setColor(0xFFFF4A4A);
        canvas.drawRect(w * index + w / 4, getHeight() - 3 * getResources().getDisplayMetrics().density, w * index + w * 3 / 4, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = count();
        if (n > 0 && event.getAction() == MotionEvent.ACTION_UP)
            setIndexWithViewPager(Math.min(n - 1, (int) (event.getX() * n / Math.max(1, getWidth()))));
        return n > 0;
    }
}
