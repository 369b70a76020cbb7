/*
 * Binds NewRedBagDialog2's single background image view by id when ButterKnife.bind runs, and
 * clears that field on unbind.
 */
package com.galrivo.app.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class NewRedBagDialog2$$ViewBinder<T extends NewRedBagDialog2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
  }

  @Override public void unbind(T target) {
    target.ivBg = null;
  }
}
