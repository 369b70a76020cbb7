/*
 * Binds SplashActivity2's picture frame and multi-state view from the bound source, failing when
 * either id is missing, and clears both fields on unbind.
 */
package com.galrivo.app.view.activitie;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.widget.MultiStateView;

public class SplashActivity2$$ViewBinder<T extends SplashActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_pic, "field 'flPIC'");
    target.flPIC = finder.castView(view, R.id.fl_pic, "field 'flPIC'");
    // initView uses the error state of this view when there is no network.
    view = finder.findRequiredView(source, R.id.multi_stateView, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multi_stateView, "field 'multiStateView'");
  }

  @Override public void unbind(T target) {
    target.flPIC = null;
    target.multiStateView = null;
  }
}
