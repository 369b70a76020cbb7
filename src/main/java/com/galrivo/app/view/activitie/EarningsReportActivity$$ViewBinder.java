/*
 * Connects EarningsReportActivity's four view fields to the views in its inflated layout, and
 * clears them again. bind finds each id through the ButterKnife Finder, which fails with the
 * quoted field description if the view is missing, and casts the view to the field's type. unbind
 * nulls the same four fields, and the activity's delayed refresh callback checks for that null.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.widget.MultiStateView;

public class EarningsReportActivity$$ViewBinder<T extends EarningsReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.multi_stateView, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multi_stateView, "field 'multiStateView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  /**
   * Leaves refreshView null, which the delayed runnable in the activity's refreshEnd tests before
   * using it.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
    target.multiStateView = null;
    target.refreshView = null;
  }
}
