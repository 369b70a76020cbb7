/*
 * Binds the seven TextView fields of WithdrawAdapter.ViewHolder3, used for message type 3, to
 * views in the row given as source, and clears them in unbind. The field set and ids match those
 * of ViewHolder2, so only the layout the adapter inflates differs.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class WithdrawAdapter$ViewHolder3$$ViewBinder<T extends WithdrawAdapter.ViewHolder3> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup throws if withdraw_item_3 lacks this id, and the quoted text names the
    // field in that error.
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
   * Mirrors bind field for field, so the holder releases every view it was given.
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
