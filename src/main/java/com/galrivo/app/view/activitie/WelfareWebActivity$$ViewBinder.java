/*
 * Connects each view field of WelfareWebActivity to its view in the layout, and clears them again.
 * bind looks up every id through the Finder, casts the view to the field's declared type and
 * stores it on the target. It also attaches the one click handler here, on the progress layer.
 * unbind sets the same eighteen fields back to null, so the activity no longer holds its views
 * afterwards.
 */
package com.galrivo.app.view.activitie;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;

public class WelfareWebActivity$$ViewBinder<T extends WelfareWebActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for each id. target is final because the click
   * listener below captures it and calls back into it later.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is missing from the searched
    // views, so every id bound here must exist in the activity's layout. castView then checks the
    // view against the field's declared type.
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
    // The description names both the field and the handler, so a failed lookup points at both. The
    // same found view is used again below for the listener.
    view = finder.findRequiredView(source, R.id.lay_progress, "field 'layProgress' and method 'onViewClicked'");
    target.layProgress = finder.castView(view, R.id.lay_progress, "field 'layProgress'");
    // DebouncingOnClickListener merges taps that land together into a single doClick, so a double
    // tap on the progress layer toggles the tip only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.lay_award, "field 'layAward'");
    target.layAward = finder.castView(view, R.id.lay_award, "field 'layAward'");
    view = finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'");
    target.ivTip = finder.castView(view, R.id.iv_tip, "field 'ivTip'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.iv_video, "field 'iv_video'");
    target.iv_video = finder.castView(view, R.id.iv_video, "field 'iv_video'");
    view = finder.findRequiredView(source, R.id.tv_source_desc_layout, "field 'tv_source_desc_layout'");
    target.tv_source_desc_layout = finder.castView(view, R.id.tv_source_desc_layout, "field 'tv_source_desc_layout'");
    view = finder.findRequiredView(source, R.id.tv_listitem_ad_desc, "field 'tv_listitem_ad_desc'");
    target.tv_listitem_ad_desc = finder.castView(view, R.id.tv_listitem_ad_desc, "field 'tv_listitem_ad_desc'");
    view = finder.findRequiredView(source, R.id.tv_listitem_ad_img, "field 'tv_listitem_ad_img'");
    target.tv_listitem_ad_img = finder.castView(view, R.id.tv_listitem_ad_img, "field 'tv_listitem_ad_img'");
    view = finder.findRequiredView(source, R.id.toolBar_right_text, "field 'toolBarRightText'");
    target.toolBarRightText = finder.castView(view, R.id.toolBar_right_text, "field 'toolBarRightText'");
    view = finder.findRequiredView(source, R.id.retry, "field 'retry'");
    target.retry = finder.castView(view, R.id.retry, "field 'retry'");
  }

  /**
   * Clears the fields in the same order bind filled them. The click listener set on the progress
   * layer is not removed here and still refers to the target.
   */
  @Override public void unbind(T target) {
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
    target.iv_video = null;
    target.tv_source_desc_layout = null;
    target.tv_listitem_ad_desc = null;
    target.tv_listitem_ad_img = null;
    target.toolBarRightText = null;
    target.retry = null;
  }
}
