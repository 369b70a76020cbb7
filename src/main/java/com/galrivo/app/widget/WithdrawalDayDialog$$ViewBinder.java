/*
 * Binds the withdrawal dialog's three views from the source by ID into the target's fields, and
 * clears them in unbind. vKonw is stored as a plain View, so it skips the cast that the two
 * TextViews get.
 */
package com.galrivo.app.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class WithdrawalDayDialog$$ViewBinder<T extends com.galrivo.app.widget.WithdrawalDayDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.v_konw, "field 'vKonw'");
    target.vKonw = view;
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
  }

  @Override public void unbind(T target) {
    target.tvMoney = null;
    target.vKonw = null;
    target.tvDay = null;
  }
}
