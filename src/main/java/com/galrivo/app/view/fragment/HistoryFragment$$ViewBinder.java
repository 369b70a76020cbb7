/*
 * Binds a HistoryFragment's recycler, refresh layout and multi-state view fields to the views with
 * matching ids inside source, and clears them on unbind. Each lookup uses findRequiredView, then
 * casts the view to the field's type, with the quoted field name used in any failure message.
 * unbind sets the same three fields to null so the fragment no longer holds the views.
 */
package com.galrivo.app.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.widget.MultiStateView;

public class HistoryFragment$$ViewBinder<T extends com.galrivo.app.view.fragment.HistoryFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (BGARefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    // The same m_multiStateView id as the favorite screen, so both layouts share this name.
    view = (View) finder.findRequiredView(source, R.id.m_multiStateView, "field 'mMultiStateView'");
    target.mMultiStateView = (MultiStateView) finder.castView(view, R.id.m_multiStateView, "field 'mMultiStateView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.refreshView = null;
    target.mMultiStateView = null;
  }
}
