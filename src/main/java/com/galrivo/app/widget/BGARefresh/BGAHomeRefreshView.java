/*
 * Header view that switches between a pull-down image, a release/refreshing image and a tip text
 * as a pull-to-refresh gesture moves through its states. BGAHomeRefreshViewHolder calls
 * handleScale while the user drags and the changeTo… methods on each state change. The child views
 * are looked up in onFinishInflate, so every other method needs inflation to have finished first.
 * mRefreshingAd holds the running frame animation from changeToRefreshing until changeToIdle or
 * onEndRefreshing stops and clears it.
 */
package com.galrivo.app.widget.BGARefresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrivo.app.R;

public class BGAHomeRefreshView extends RelativeLayout {
    private ImageView mPullDownView;
    private ImageView mReleaseRefreshingView;
    private int mChangeToReleaseRefreshAnimResId;
    private int mRefreshingAnimResId;
    private AnimationDrawable mRefreshingAd;
    private TextView tvTip;

    public BGAHomeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The three ids must exist in the inflated layout; if one is missing, findViewById returns
        // null and later calls on that field throw.
        mPullDownView = (ImageView) findViewById(R.id.iv_meituan_pull_down);
        mReleaseRefreshingView = (ImageView) findViewById(R.id.iv_meituan_release_refreshing);
        tvTip = (TextView) findViewById(R.id.tv_tip);
    }

    public void setPullDownImageResource(int resId) {
        mPullDownView.setImageResource(resId);
    }

    /**
     * The image is applied at once, so the release view already holds this drawable before
     * changeToReleaseRefresh applies it again.
     */
    public void setChangeToReleaseRefreshAnimResId(int resId) {
        mChangeToReleaseRefreshAnimResId = resId;
        mReleaseRefreshingView.setImageResource(mChangeToReleaseRefreshAnimResId);
    }

    /**
     * Only stored here; the drawable is loaded and started in changeToRefreshing.
     */
    public void setRefreshingAnimResId(int resId) {
        mRefreshingAnimResId = resId;
    }

    /**
     * True only while onEndTipHaveNew's count tip is shown; every other path that touches it sets
     * it back to false.
     */
    boolean showTip;
    public void handleScale(float scale) {
        tvTip.setVisibility(GONE);
        mReleaseRefreshingView.setVisibility(INVISIBLE);
        mPullDownView.setVisibility(VISIBLE);
        showTip = false;
        // Maps drag progress 0..1 onto 0.1..1 so the image never shrinks to nothing: scale 0 gives
        // 0.1, 0.5 gives 0.55, 1 gives 1.0.
        float temp = scale * 0.9f + 0.1f;
        ViewCompat.setScaleX(mPullDownView, temp);
        // A pivot at the bottom edge makes the image grow upward from its base; before layout
        // getHeight is 0, which moves the pivot to the top.
        ViewCompat.setPivotY(mPullDownView, mPullDownView.getHeight());
        ViewCompat.setScaleY(mPullDownView, temp);
    }

    public void changeToIdle() {
        stopChangeToReleaseRefreshAd();
        stopRefreshingAd();
        mPullDownView.setVisibility(GONE);
        mReleaseRefreshingView.setVisibility(GONE);
    }

    public void changeToPullDown() {
        mPullDownView.setVisibility(VISIBLE);
        mReleaseRefreshingView.setVisibility(INVISIBLE);
        tvTip.setVisibility(GONE);
    }

    public void changeToReleaseRefresh() {
        mReleaseRefreshingView.setImageResource(mChangeToReleaseRefreshAnimResId);
        mReleaseRefreshingView.setVisibility(VISIBLE);
        mPullDownView.setVisibility(INVISIBLE);
        tvTip.setVisibility(GONE);
    }

    public void changeToRefreshing() {
        stopChangeToReleaseRefreshAd();
        mReleaseRefreshingView.setImageResource(mRefreshingAnimResId);
        // The cast needs the refreshing resource to be an animation-list; any other drawable type
        // throws ClassCastException here.
        mRefreshingAd = (AnimationDrawable) mReleaseRefreshingView.getDrawable();
        mReleaseRefreshingView.setVisibility(VISIBLE);
        mPullDownView.setVisibility(INVISIBLE);
        mRefreshingAd.start();
        tvTip.setVisibility(GONE);

    }

    public void onEndRefreshing(int count) {
        stopChangeToReleaseRefreshAd();
        stopRefreshingAd();
        // A positive count shows the tip with the number; zero or a negative count shows the
        // release image and hides the tip.
        if(count > 0){
            onEndTipHaveNew(count);
        }else {
            onEndTipNoNew();
        }

    }

    public void onEndTipHaveNew(int count){
        tvTip.setVisibility(VISIBLE);
        tvTip.setText("[热点资讯]为您更新" + count + "条资讯");
        mReleaseRefreshingView.setVisibility(GONE);
        mPullDownView.setVisibility(GONE);
        showTip = true;
    }
    public void onEndTipNoNew(){
        tvTip.setVisibility(GONE);
        mReleaseRefreshingView.setVisibility(VISIBLE);
        mPullDownView.setVisibility(GONE);
        showTip = false;
    }

    /**
     * 空实现
     */
    private void stopChangeToReleaseRefreshAd() {
    }

    /**
     * 停止刷新过程中头部执行的动画
     */
    private void stopRefreshingAd() {
        // The null check lets stop run more than once, for example changeToIdle after
        // onEndRefreshing, without touching a cleared drawable.
        if (mRefreshingAd != null) {
            mRefreshingAd.stop();
            mRefreshingAd = null;
        }
    }


}
