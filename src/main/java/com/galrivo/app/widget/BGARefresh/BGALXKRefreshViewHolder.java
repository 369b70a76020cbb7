package com.galrivo.app.widget.BGARefresh;

import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;

/**
 * The app's common pull-to-refresh header: the library's image header, with the pull-down image
 * and the release / refreshing frame animations set by the caller.
 */
public class BGALXKRefreshViewHolder extends BGAMeiTuanRefreshViewHolder {

    public BGALXKRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }
}
