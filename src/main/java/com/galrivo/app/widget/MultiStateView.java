package com.galrivo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galrivo.app.R;

/**
 * Shows one of four states: the content (its child from XML or added later), an error view with
 * retry, an empty view with empty_tv, or a loading view with loding_iv. Starts on the content.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private View mContentView;
    private View mErrorView;
    private View mEmptyView;
    private View mLoadingView;
    private int mViewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        mErrorView = addStateView(inflater, R.layout.view_state_error);
        mEmptyView = addStateView(inflater, R.layout.view_state_empty);
        mLoadingView = addStateView(inflater, R.layout.view_state_loading);
    }

    private View addStateView(LayoutInflater inflater, int layoutId) {
        View view = inflater.inflate(layoutId, this, false);
        view.setVisibility(GONE);
        super.addView(view, -1, view.getLayoutParams());
        return view;
    }

    /**
     * Any child other than the three state views becomes the content, so a view added later (a
     * WebView) replaces the XML child.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child != mErrorView && child != mEmptyView && child != mLoadingView) {
            if (mContentView != null && mContentView != child) {
                mContentView.setVisibility(GONE);
            }
            mContentView = child;
            child.setVisibility(mViewState == VIEW_STATE_CONTENT ? VISIBLE : GONE);
        }
        super.addView(child, index, params);
    }

    /**
     * The view of a state, or null for the content state before it has a child.
     */
    public View getView(int state) {
        switch (state) {
            case VIEW_STATE_ERROR:
                return mErrorView;
            case VIEW_STATE_EMPTY:
                return mEmptyView;
            case VIEW_STATE_LOADING:
                return mLoadingView;
            default:
                return mContentView;
        }
    }

    public int getViewState() {
        return mViewState;
    }

    /**
     * Shows the view of the given state and hides the others. An unknown state shows the content.
     */
    public void setViewState(int state) {
        mViewState = state < VIEW_STATE_CONTENT || state > VIEW_STATE_LOADING ? VIEW_STATE_CONTENT : state;
        if (mContentView != null) {
            mContentView.setVisibility(mViewState == VIEW_STATE_CONTENT ? VISIBLE : GONE);
        }
        mErrorView.setVisibility(mViewState == VIEW_STATE_ERROR ? VISIBLE : GONE);
        mEmptyView.setVisibility(mViewState == VIEW_STATE_EMPTY ? VISIBLE : GONE);
        mLoadingView.setVisibility(mViewState == VIEW_STATE_LOADING ? VISIBLE : GONE);
    }
}
