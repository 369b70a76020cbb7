/*
 * Connects the seven TextView fields of WithdrawAdapter.ViewHolder6, used for message type 6, to
 * views in the row given as source, and clears them in unbind. Its ids are the same as those bound
 * for ViewHolder2 and ViewHolder3.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class WithdrawAdapter$ViewHolder6$$ViewBinder<T extends WithdrawAdapter.ViewHolder6> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookups throw if withdraw_item_6 lacks an id, and castView throws if the view is
    // not assignable to TextView.
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.refund_reason, "field 'refundReason'");
    target.refundReason = finder.castView(view, R.id.refund_reason, "field 'refundReason'");
    view = finder.findRequiredView(source, R.id.arriving_date, "field 'arrivingDate'");
    target.arrivingDate = finder.castView(view, R.id.arriving_date, "field 'arrivingDate'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
  }

  /**
   * Nulls the same seven fields bind assigned, so nothing from the row stays referenced.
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
