/*
 * Binds the five TextView fields of WithdrawAdapter.ViewHolder5, the smallest holder, used for
 * message type 5, and nulls them in unbind.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class WithdrawAdapter$ViewHolder5$$ViewBinder<T extends WithdrawAdapter.ViewHolder5> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes bind throw, with the quoted field text in the
    // message.
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
  }

  /**
   * Clears exactly the five fields set in bind.
   */
  @Override public void unbind(T target) {
    target.time = null;
    target.title = null;
    target.date = null;
    target.amount = null;
    target.remark = null;
  }
}
