/*
 * Wires the eight TextView fields of WithdrawAdapter.ViewHolder1 to views inside one row and
 * clears them again. bind looks up each id under the source view and casts the result into the
 * matching holder field. unbind sets the same eight fields back to null, so an unbound holder
 * stops referring to the row's views.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class WithdrawAdapter$ViewHolder1$$ViewBinder<T extends WithdrawAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the field text, if the id is absent, so every layout bound
    // here must contain all eight ids.
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    // castView throws if the found view cannot be assigned to the field's TextView type.
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.trans_date, "field 'transDate'");
    target.transDate = finder.castView(view, R.id.trans_date, "field 'transDate'");
    view = finder.findRequiredView(source, R.id.trade_no, "field 'tradeNo'");
    target.tradeNo = finder.castView(view, R.id.trade_no, "field 'tradeNo'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
  }

  /**
   * Keep this list in step with bind: a field assigned there but not cleared here stays attached
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.time = null;
    target.title = null;
    target.date = null;
    target.amount = null;
    target.transDate = null;
    target.tradeNo = null;
    target.name = null;
    target.remark = null;
  }
}
