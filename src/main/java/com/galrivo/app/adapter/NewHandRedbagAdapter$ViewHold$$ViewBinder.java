/*
 * Binds NewHandRedbagAdapter.ViewHold's three TextViews (title, money and state) to their ids in
 * one red-bag row, and nulls them on unbind. Each id is required: findRequiredView fails with the
 * quoted field name if the row lacks it, and castView converts the view to TextView.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class NewHandRedbagAdapter$ViewHold$$ViewBinder<T extends NewHandRedbagAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvState = null;
  }
}
