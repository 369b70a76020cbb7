/*
 * Binds NewRedBagDialog's background image, amount and title text views and its close view from
 * the dialog's layout when ButterKnife.bind runs. unbind nulls them again, so the dialog keeps no
 * view references afterward.
 */
package com.galrivo.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class NewRedBagDialog$$ViewBinder<T extends NewRedBagDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // vClose is declared as a plain View, so the found view is assigned directly with no cast, and
    // any view type under this id fits.
    view = finder.findRequiredView(source, R.id.v_close, "field 'vClose'");
    target.vClose = view;
  }

  @Override public void unbind(T target) {
    target.ivBg = null;
    target.tvMoney = null;
    target.tvTitle = null;
    target.vClose = null;
  }
}
