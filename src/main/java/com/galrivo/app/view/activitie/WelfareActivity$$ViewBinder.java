/*
 * Fills the view fields of a WelfareActivity from its inflated layout and clears them again. bind
 * looks up each view by resource id, casts it to the field's type and stores it on the target. It
 * also attaches the click handler for the progress area. unbind sets the same fields back to null.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;
import com.galrivo.app.widget.CircleProgressBar;

public class WelfareActivity$$ViewBinder<T extends WelfareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each findRequiredView fails with the quoted
    // description if its id is absent, so every listed id must exist in the inflated layout.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolBar_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.toolBar_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.container_ll, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.container_ll, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.lay_error, "field 'errorRl'");
    target.errorRl = finder.castView(view, R.id.lay_error, "field 'errorRl'");
    view = finder.findRequiredView(source, R.id.wb, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wb, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
    // The description names both the field and the method because this one view fills layProgress
    // and also receives the click handler set just below.
    view = finder.findRequiredView(source, R.id.lay_progress, "field 'layProgress' and method 'onViewClicked'");
    target.layProgress = finder.castView(view, R.id.lay_progress, "field 'layProgress'");
    // DebouncingOnClickListener collapses rapid repeated taps on the progress area into one call
    // of onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.lay_award, "field 'layAward'");
    target.layAward = finder.castView(view, R.id.lay_award, "field 'layAward'");
    view = finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'");
    target.ivTip = finder.castView(view, R.id.iv_tip, "field 'ivTip'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.toolBar_right_text, "field 'toolBarRightText'");
    target.toolBarRightText = finder.castView(view, R.id.toolBar_right_text, "field 'toolBarRightText'");
    view = finder.findRequiredView(source, R.id.retry, "field 'retry'");
    target.retry = finder.castView(view, R.id.retry, "field 'retry'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field bound above drops the activity's references to the views, so its code
    // must not touch them after unbind.
    target.toolbar = null;
    target.tvLeft = null;
    target.tvMoney = null;
    target.ivBack = null;
    target.mLinearLayout = null;
    target.errorRl = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.layProgress = null;
    target.layAward = null;
    target.ivTip = null;
    target.tvTip = null;
    target.toolBarRightText = null;
    target.retry = null;
  }
}
