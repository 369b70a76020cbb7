/*
 * Binds the toolbar and the wb web view into JsAgentWebActivity's fields, throwing with the quoted
 * field name if either is missing; unbind nulls both.
 */
package com.galrivo.app.view.activitie;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class JsAgentWebActivity$$ViewBinder<T extends JsAgentWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.wb, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wb, "field 'mWebView'");
  }

  /**
   * The web view is destroyed by the activity's onDestroy, not here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mWebView = null;
  }
}
