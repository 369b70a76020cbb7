/*
 * Fills the six view fields of SearchResultActivity from its layout and clears them again. bind
 * looks up each id with findRequiredView, which reports an error naming the field if the view is
 * missing, then casts the view into the matching field. unbind nulls the same six fields so the
 * activity stops holding the views. bind must run after the layout is set, as onCreate does.
 */
package com.galrivo.app.view.activitie;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class SearchResultActivity$$ViewBinder<T extends com.galrivo.app.view.activitie.SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edtSearch'");
    target.edtSearch = finder.castView(view, R.id.edt_search, "field 'edtSearch'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.m_multiStateView, "field 'mMultiStateView'");
    target.mMultiStateView = finder.castView(view, R.id.m_multiStateView, "field 'mMultiStateView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.toolBar_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.toolBar_left, "field 'tvLeft'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order; keep both lists in step when a
   * field is added or removed.
   */
  @Override public void unbind(T target) {
    target.edtSearch = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.mMultiStateView = null;
    target.refreshView = null;
    target.tvLeft = null;
  }
}
