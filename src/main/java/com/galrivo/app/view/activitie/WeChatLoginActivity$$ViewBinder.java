/*
 * Binds WeChatLoginActivity's toolbar field and routes clicks on four views to its onViewClicked:
 * the WeChat image, the agreement row, and the text and icon for phone login. Each listener is a
 * DebouncingOnClickListener, so a burst of taps is filtered before it reaches the activity's own
 * two-second check. unbind clears only the toolbar field and leaves the click listeners attached.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;

 public class WeChatLoginActivity$$ViewBinder<T extends com.galrivo.app.view.activitie.WeChatLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The description says "method 'onViewClicked'" because this view is only looked up to attach
    // a listener and is not stored in a field.
    view = (View) finder.findRequiredView(source, R.id.wx_img, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // p0 is the clicked view; onViewClicked tells the four views apart by its id.
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_agreementl, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_phone_login, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.iv_phone_login, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
