/*
 * Supplies the refresh header view and forwards each state callback to the BGAHomeRefreshView
 * inside it, logging every state change. Callers must set all three image resources before
 * getRefreshHeaderView first runs. That first call inflates the layout once, caches it in
 * mRefreshHeaderView and pushes the resources into the view. The state callbacks use
 * mMeiTuanRefreshView, which is assigned only during that call, so they depend on it having run
 * first.
 */
package com.galrivo.app.widget.BGARefresh;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;

import com.galrivo.app.R;
import com.galrivo.app.util.LogUtil;

public class BGAHomeRefreshViewHolder extends BGAPostRefreshViewHolder {

    private BGAHomeRefreshView mMeiTuanRefreshView;
    /**
     * -1 means not set; getRefreshHeaderView throws while any of the three fields is still -1.
     */
    private int mPullDownImageResId = -1;
    private int mChangeToReleaseRefreshAnimResId = -1;
    private int mRefreshingAnimResId = -1;

    public BGAHomeRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    public BGAHomeRefreshView getmMeiTuanRefreshView() {
        return mMeiTuanRefreshView;
    }

    /**
     * 设置下拉过程中显示的图片资源
     */
    public void setPullDownImageResource(int resId) {
        mPullDownImageResId = resId;
    }

    /**
     * 设置进入释放刷新状态时的动画资源
     */
    public void setChangeToReleaseRefreshAnimResId(int resId) {
        mChangeToReleaseRefreshAnimResId = resId;
    }

    /**
     * 设置刷新中状态的动画资源
     */
    public void setRefreshingAnimResId(int resId) {
        mRefreshingAnimResId = resId;
    }

    @Override
    public View getRefreshHeaderView() {
        // Inflates only on the first call; later calls return the cached view, so resources set
        // afterwards are never applied to it.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.view_refresh_head_home, null);
            // Transparent is the default. A drawable resource is applied after a color resource,
            // so when both are set the drawable wins.
            mRefreshHeaderView.setBackgroundColor(Color.TRANSPARENT);
            if (mRefreshViewBackgroundColorRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundColorRes);
            }
            if (mRefreshViewBackgroundDrawableRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundDrawableRes);
            }
            // The layout must contain a BGAHomeRefreshView with this id, or the cast or the calls
            // that follow fail.
            mMeiTuanRefreshView = (BGAHomeRefreshView) mRefreshHeaderView.findViewById(R.id.meiTuanView);
            // Each check throws a RuntimeException whose message names the setter that has to be
            // called.
            if (mPullDownImageResId == -1) {
                throw new RuntimeException("请调用" + BGAMeiTuanRefreshViewHolder.class.getSimpleName() + "的setPullDownImageResource方法设置下拉过程中的图片资源");
            }
            mMeiTuanRefreshView.setPullDownImageResource(mPullDownImageResId);
            if (mChangeToReleaseRefreshAnimResId == -1) {
                throw new RuntimeException("请调用" + BGAMeiTuanRefreshViewHolder.class.getSimpleName() + "的setChangeToReleaseRefreshAnimResId方法设置进入释放刷新状态时的动画资源");
            }
            mMeiTuanRefreshView.setChangeToReleaseRefreshAnimResId(mChangeToReleaseRefreshAnimResId);
            if (mRefreshingAnimResId == -1) {
                throw new RuntimeException("请调用" + BGAMeiTuanRefreshViewHolder.class.getSimpleName() + "的setRefreshingAnimResId方法设置正在刷新时的动画资源");
            }
            mMeiTuanRefreshView.setRefreshingAnimResId(mRefreshingAnimResId);
        }
        return mRefreshHeaderView;
    }

    @Override
    public void handleScale(float scale, int moveYDistance) {
        // Values above 1 are dropped, so past the threshold the image keeps the size from the last
        // value of 1 or less, which is at most full size.
        if(scale <= 1){
            mMeiTuanRefreshView.handleScale(scale);
        }
    }

    @Override
    public void changeToIdle() {
        LogUtil.log("changeToIdle");
        mMeiTuanRefreshView.changeToIdle();
    }

    @Override
    public void changeToPullDown() {
        LogUtil.log("changeToPullDown");
        mMeiTuanRefreshView.changeToPullDown();
    }

    @Override
    public void changeToReleaseRefresh() {
        LogUtil.log("changeToReleaseRefresh");
        mMeiTuanRefreshView.changeToReleaseRefresh();
    }

    @Override
    public void changeToRefreshing() {
        LogUtil.log("changeToRefreshing");
        mMeiTuanRefreshView.changeToRefreshing();
    }

    @Override
    public void onEndRefreshing(int count) {
        LogUtil.log("onEndRefreshing");
        // The count passes straight through; the view chooses between the new-item tip and the
        // release image.
        mMeiTuanRefreshView.onEndRefreshing(count);
    }
}
