/*
 * Binds SignSuccDialog's three view fields to views found by ID in the given source, and clears
 * them on unbind. findRequiredView fails when an ID is absent, and the quoted field names only
 * label that error.
 */
package com.galrivo.app.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class SignSuccDialog$$ViewBinder<T extends com.galrivo.app.widget.SignSuccDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_content, "field 'ivContent'");
    target.ivContent = finder.castView(view, R.id.iv_content, "field 'ivContent'");
    view = finder.findRequiredView(source, R.id.v_share, "field 'vShare'");
    // vShare is a plain View, so it needs no cast.
    target.vShare = view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
  }

  @Override public void unbind(T target) {
    target.ivContent = null;
    target.vShare = null;
    target.tvMoney = null;
  }
}
