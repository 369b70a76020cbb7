/*
 * Binds the four views the web screen needs: each field is found by id in the inflated layout,
 * cast to its declared type, and assigned straight into the target's package-private fields.
 * unbind clears the same fields again, so they hold views only between the two calls.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ActivityWebActivity$$ViewBinder<T extends ActivityWebActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView stops binding with an error rather than returning null when an id is absent.
   * The quoted field name appears only in that error message, so a layout lacking any of these
   * four ids fails here, not later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.container_ll, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.container_ll, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.lay_error, "field 'errorRl'");
    target.errorRl = finder.castView(view, R.id.lay_error, "field 'errorRl'");
    view = finder.findRequiredView(source, R.id.wb, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wb, "field 'mWebView'");
  }

  /**
   * Nulls every bound field so the target no longer holds its views; bind must run again before
   * anything reads them.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mLinearLayout = null;
    target.errorRl = null;
    target.mWebView = null;
  }
}
