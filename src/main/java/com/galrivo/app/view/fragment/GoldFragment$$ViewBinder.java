/*
 * Binds a GoldFragment's recycler, refresh layout and multi-state view fields to the views with
 * matching ids inside source, and clears them on unbind. Each view is found with findRequiredView,
 * then cast to the field's type, with the quoted field name used in the failure message. unbind
 * sets all three fields to null so the fragment drops the views.
 */
package com.galrivo.app.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.widget.MultiStateView;

public class GoldFragment$$ViewBinder<T extends com.galrivo.app.view.fragment.GoldFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (BGARefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    // This layout uses the id multi_stateView, not the m_multiStateView id the favorite and
    // history screens use.
    view = (View) finder.findRequiredView(source, R.id.multi_stateView, "field 'multiStateView'");
    target.multiStateView = (MultiStateView) finder.castView(view, R.id.multi_stateView, "field 'multiStateView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.refreshView = null;
    target.multiStateView = null;
  }
}
