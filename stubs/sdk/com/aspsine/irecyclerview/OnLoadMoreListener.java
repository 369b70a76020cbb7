// Stand-in for com.aspsine.irecyclerview.OnLoadMoreListener.
package com.aspsine.irecyclerview;

public interface OnLoadMoreListener {
    void onLoadMore();
}
