/*
 * Binds SignTipDialog's submit text and background image fields by ID, failing if either view is
 * missing, and sets both to null on unbind.
 */
package com.galrivo.app.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class SignTipDialog$$ViewBinder<T extends com.galrivo.app.widget.SignTipDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the error raised for a missing view.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
  }

  @Override public void unbind(T target) {
    target.tv_submit = null;
    target.ivBg = null;
  }
}
