/*
 * Refresh header for an IRecyclerView that plays the AnimationDrawable set as ivRefresh's
 * background while refreshing. Release and refresh start it if it is not already running; complete
 * and reset stop it. onStart records the header height, and onMove ignores drag progress.
 */
package com.galrivo.app.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aspsine.irecyclerview.RefreshTrigger;
import com.galrivo.app.R;
import com.galrivo.app.util.LogUtil;

public class IRefreshHeaderView extends FrameLayout implements RefreshTrigger {
	private AnimationDrawable mAnimDrawable;
	private ImageView ivRefresh;
	private int mHeight ;

	public IRefreshHeaderView(Context context) {
		this(context, null);
	}

	public IRefreshHeaderView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflate(context, R.layout.item_header, this);
		ivRefresh = (ImageView) findViewById(R.id.ivRefresh);
		// item_header must give ivRefresh an AnimationDrawable background, or this cast fails when
		// the view is built.
		mAnimDrawable = (AnimationDrawable) ivRefresh.getBackground();
	}

	@Override
	public void onStart(boolean automatic, int headerHeight, int finalHeight) {
		mHeight = headerHeight;
	}

	@Override
	public void onMove(boolean finished, boolean automatic, int moved) {
	}

	@Override
	public void onRefresh() {
		LogUtil.log("irefresh-onRefresh");
		// onRelease and onRefresh both start the animation, so whichever runs first begins it and
		// the other skips the start.
		if (!mAnimDrawable.isRunning()) {
			LogUtil.log("irefresh-onRefresh isRunning");
			mAnimDrawable.start();
		}
	}

	@Override
	public void onRelease() {
		LogUtil.log("irefresh-onRelease");
		if (!mAnimDrawable.isRunning()) {
			LogUtil.log("irefresh-onRelease isRunning");
			mAnimDrawable.start();
		}
	}

	@Override
	public void onComplete() {
		mAnimDrawable.stop();
		LogUtil.log("irefresh-onComplete");
	}

	@Override
	public void onReset() {
		mAnimDrawable.stop();
		LogUtil.log("irefresh-onReset");
	}

}
