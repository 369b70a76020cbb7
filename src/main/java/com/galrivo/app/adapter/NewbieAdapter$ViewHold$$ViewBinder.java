/*
 * Looks up each of the five required views of a NewbieAdapter row by id, casts it to the type of
 * its NewbieAdapter.ViewHold field and stores it there; unbind clears the same five fields.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class NewbieAdapter$ViewHold$$ViewBinder<T extends NewbieAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this field description in the message, if the row has no view
    // with the id, so every id here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.lay_newbie_answer, "field 'layNewbieAnswer'");
    target.layNewbieAnswer = finder.castView(view, R.id.lay_newbie_answer, "field 'layNewbieAnswer'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.tv_go, "field 'tvGo'");
    target.tvGo = finder.castView(view, R.id.tv_go, "field 'tvGo'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvMoney = null;
    target.layNewbieAnswer = null;
    target.tvDes = null;
    target.tvGo = null;
  }
}
