/*
 * Binds the four views of the income list screen onto the activity's package-visible fields by
 * resource id, and clears them again on unbind. bind looks each id up in the source, so the layout
 * must already be set. unbind nulls the same four fields so the activity stops holding the views.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.widget.MultiStateView;

public class IncomeDetailsActivity$$ViewBinder<T extends IncomeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, then cast to the type of the field it fills.
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (BGARefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = (View) finder.findRequiredView(source, R.id.m_multiStateView, "field 'mMultiStateView'");
    target.mMultiStateView = (MultiStateView) finder.castView(view, R.id.m_multiStateView, "field 'mMultiStateView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.mMultiStateView = null;
  }
}
