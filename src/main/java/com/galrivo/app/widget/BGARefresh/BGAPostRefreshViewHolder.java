package com.galrivo.app.widget.BGARefresh;

import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

/**
 * Refresh holder told, when refreshing ends, how many new items the refresh brought
 * (BGAHomeRefreshLayout.endRefreshing(int)); a plain endRefreshing() counts as none.
 */
public abstract class BGAPostRefreshViewHolder extends BGARefreshViewHolder {

    private int mNewCount;

    public BGAPostRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    void setNewCount(int count) {
        mNewCount = count;
    }

    @Override
    public void onEndRefreshing() {
        int count = mNewCount;
        mNewCount = 0;
        onEndRefreshing(count);
    }

    public abstract void onEndRefreshing(int count);
}
