/*
 * Binds the two image views of a ShowMoneyAdapter.ViewHold row, ivBg and ivSrc, from their
 * required ids, failing on a missing or mistyped view, and sets both fields back to null in
 * unbind.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ShowMoneyAdapter$ViewHold$$ViewBinder<T extends ShowMoneyAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.iv_src, "field 'ivSrc'");
    target.ivSrc = finder.castView(view, R.id.iv_src, "field 'ivSrc'");
  }

  @Override public void unbind(T target) {
    target.ivBg = null;
    target.ivSrc = null;
  }
}
