/*
 * Looks up the toolbar and the tv_content text view in source and stores them in the target's
 * fields; unbind clears both. A missing id makes findRequiredView throw, quoting the field name.
 */
package com.galrivo.app.view.activitie;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

/**
 * Also binds HelpIdentityActivity and HelpBankActivity, which ButterKnife resolves through their
 * superclass.
 */
public class HelpWXNameActivity$$ViewBinder<T extends HelpWXNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvContent = null;
  }
}
