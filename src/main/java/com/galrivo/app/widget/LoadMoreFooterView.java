/*
 * Footer built in code as one centered gray TextView. setStatus records the state, sets the
 * matching text and hides the TextView only for GONE, and canLoadMore reads the recorded state.
 */
package com.galrivo.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Load-more footer of IRecyclerView. GONE hides it; LOADING, ERROR and THE_END show a line of text.
 * More can be asked for only when it is hidden or after an error.
 */
public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        GONE, LOADING, ERROR, THE_END
    }

    private Status mStatus = Status.GONE;
    private TextView mTextView;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(Color.GRAY);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mTextView.setPadding(0, padding, 0, padding);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Applies the start state so the text stays hidden until a status is set.
        setStatus(Status.GONE);
    }

    public void setStatus(Status status) {
        mStatus = status;
        switch (status) {
            case LOADING:
                mTextView.setText("正在加载...");
                break;
            case ERROR:
                mTextView.setText("加载失败，请稍后重试");
                break;
            case THE_END:
                mTextView.setText("没有更多了");
                break;
            // GONE leaves the old text in place, but it is hidden below anyway.
            default:
                break;
        }
        // The FrameLayout itself stays visible; only its child is hidden.
        mTextView.setVisibility(status == Status.GONE ? GONE : VISIBLE);
    }

    public boolean canLoadMore() {
        // LOADING blocks a second request while one runs, and THE_END stops any further ones.
        return mStatus == Status.GONE || mStatus == Status.ERROR;
    }
}
