/*
 * Binds the three TextView fields of WithdrawRecordAdapter.ViewHolder to the money, date and
 * description views of a record row, and nulls them in unbind. Each lookup throws if its id is
 * missing or the view cannot be cast to the field's type.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class WithdrawRecordAdapter$ViewHolder$$ViewBinder<T extends WithdrawRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.date_tv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.desc_tv, "field 'descTv'");
  }

  @Override public void unbind(T target) {
    target.moneyTv = null;
    target.dateTv = null;
    target.descTv = null;
  }
}
