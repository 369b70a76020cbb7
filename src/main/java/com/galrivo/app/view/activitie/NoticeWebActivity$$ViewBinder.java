/*
 * Binds the toolbar and the MultiStateView of NoticeWebActivity by id; findRequiredView fails if
 * either one is missing from the layout. unbind drops both references. The WebView is not bound
 * here, because the activity creates it in code.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.widget.MultiStateView;

public class NoticeWebActivity$$ViewBinder<T extends NoticeWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.multi_stateView, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multi_stateView, "field 'multiStateView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.multiStateView = null;
  }
}
