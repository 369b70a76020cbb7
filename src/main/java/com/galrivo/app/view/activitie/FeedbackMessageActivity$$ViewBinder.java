/*
 * Wires FeedbackMessageActivity's four view fields to the views with matching ids in source, and
 * clears them again on unbind. Each findRequiredView call throws if its id is absent, quoting the
 * field name in the message, so the layout set before binding must hold all four ids.
 */
package com.galrivo.app.view.activitie;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class FeedbackMessageActivity$$ViewBinder<T extends FeedbackMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.m_multiStateView, "field 'mMultiStateView'");
    target.mMultiStateView = finder.castView(view, R.id.m_multiStateView, "field 'mMultiStateView'");
  }

  /**
   * Only the field references are cleared; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.mMultiStateView = null;
  }
}
