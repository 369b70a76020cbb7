/*
 * Binds the six text fields of EaringsAdapter's ViewHolder to views in one earnings_item row by
 * resource id, and unbind nulls them again. Every lookup is required, so a missing id or a view
 * that is not a TextView makes bind fail with an error naming the quoted field.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class EaringsAdapter$ViewHolder$$ViewBinder<T extends EaringsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.income, "field 'income'");
    target.income = finder.castView(view, R.id.income, "field 'income'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'type_tv'");
    target.type_tv = finder.castView(view, R.id.type_tv, "field 'type_tv'");
  }

  /**
   * Clears the fields in the same order bind set them.
   */
  @Override public void unbind(T target) {
    target.time = null;
    target.title = null;
    target.date = null;
    target.money = null;
    target.income = null;
    target.type_tv = null;
  }
}
