/*
 * Binds the help dialog's two views: bind finds each required view by ID in the source and casts
 * it into the target's field, and unbind sets both fields back to null.
 */
package com.galrivo.app.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class WelfareHelpDialog$$ViewBinder<T extends com.galrivo.app.widget.WelfareHelpDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.cancle_iv, "field 'cancleIv'");
    target.cancleIv = finder.castView(view, R.id.cancle_iv, "field 'cancleIv'");
  }

  @Override public void unbind(T target) {
    target.contentTv = null;
    target.cancleIv = null;
  }
}
