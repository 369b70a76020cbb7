/*
 * Connects the seven TextView fields of WithdrawAdapter.ViewHolder2, the holder WithdrawAdapter
 * creates for message type 2, to views in the row passed as source. unbind resets them to null.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class WithdrawAdapter$ViewHolder2$$ViewBinder<T extends WithdrawAdapter.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup must succeed. A missing id throws with the quoted field text, and castView
    // throws when the view is not assignable to the field's type.
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    // refund_reason and arriving_date replace the trans_date and trade_no that ViewHolder1 binds.
    view = finder.findRequiredView(source, R.id.refund_reason, "field 'refundReason'");
    target.refundReason = finder.castView(view, R.id.refund_reason, "field 'refundReason'");
    view = finder.findRequiredView(source, R.id.arriving_date, "field 'arrivingDate'");
    target.arrivingDate = finder.castView(view, R.id.arriving_date, "field 'arrivingDate'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
  }

  /**
   * The seven nulls mirror the seven assignments in bind, so a field added to one must be added to
   * the other.
   */
  @Override public void unbind(T target) {
    target.time = null;
    target.title = null;
    target.date = null;
    target.amount = null;
    target.refundReason = null;
    target.arrivingDate = null;
    target.remark = null;
  }
}
