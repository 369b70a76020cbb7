// Stand-in for com.aspsine.irecyclerview.OnRefreshListener.
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
