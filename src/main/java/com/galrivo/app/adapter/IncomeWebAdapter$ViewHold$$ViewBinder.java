/*
 * Assigns the four text views of an IncomeWebAdapter.ViewHold from the item_income_web row and
 * sets them back to null in unbind. It runs when the holder's constructor calls ButterKnife.bind,
 * which finds this class from the holder's class name.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class IncomeWebAdapter$ViewHold$$ViewBinder<T extends IncomeWebAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing from the row or
    // has the wrong view type.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.tv_gold, "field 'tvGold'");
    target.tvGold = finder.castView(view, R.id.tv_gold, "field 'tvGold'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvDes = null;
    target.tvGold = null;
    target.tvTitle = null;
  }
}
