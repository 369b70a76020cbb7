/*
 * Keeps its own reference to the header holder so endRefreshing(int) can pass a new-item count to
 * a BGAPostRefreshViewHolder before ending the refresh.
 */
package com.galrivo.app.widget.BGARefresh;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

/**
 * BGARefreshLayout that can end a refresh with the number of new items, for a
 * BGAPostRefreshViewHolder header to show.
 */
public class BGAHomeRefreshLayout extends BGARefreshLayout {

    private BGARefreshViewHolder mViewHolder;

    public BGAHomeRefreshLayout(Context context) {
        super(context);
    }

    public BGAHomeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        mViewHolder = refreshViewHolder;
        super.setRefreshViewHolder(refreshViewHolder);
    }

    public void endRefreshing(int count) {
        // The count is set before ending so the holder can read it when the end is reported; other
        // holder types just end normally.
        if (mViewHolder instanceof BGAPostRefreshViewHolder) {
            ((BGAPostRefreshViewHolder) mViewHolder).setNewCount(count);
        }
        endRefreshing();
    }
}
