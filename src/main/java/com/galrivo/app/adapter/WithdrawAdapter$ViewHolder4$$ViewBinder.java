/*
 * Fills the seven TextView fields of WithdrawAdapter.ViewHolder4, used for message type 4, from
 * views in the row passed as source. unbind nulls them again.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class WithdrawAdapter$ViewHolder4$$ViewBinder<T extends WithdrawAdapter.ViewHolder4> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id here is required: the lookup throws, naming the quoted field, when the row lacks
    // it, and the cast throws on a non-TextView.
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    // withdraw_type and name are the ids that set this holder apart from the refund-style holders.
    view = finder.findRequiredView(source, R.id.withdraw_type, "field 'withdrawType'");
    target.withdrawType = finder.castView(view, R.id.withdraw_type, "field 'withdrawType'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
  }

  /**
   * The same seven fields as bind are cleared, keeping the two methods symmetric.
   */
  @Override public void unbind(T target) {
    target.time = null;
    target.title = null;
    target.date = null;
    target.amount = null;
    target.withdrawType = null;
    target.name = null;
    target.remark = null;
  }
}
