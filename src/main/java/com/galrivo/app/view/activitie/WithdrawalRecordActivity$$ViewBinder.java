/*
 * Wires WithdrawalRecordActivity's view fields and click handlers to its inflated layout. bind
 * looks up each id in source through the finder and casts it into the matching field. It then
 * attaches a debouncing click listener to five more views, and all five forward to the single
 * target.onViewClicked, which tells them apart by view id. unbind nulls only the eight fields, so
 * the listeners stay on the views. bind must run after the layout has been set, since every lookup
 * is required.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.widget.MultiStateView;

public class WithdrawalRecordActivity$$ViewBinder<T extends WithdrawalRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, and castView fails
    // if the view is not of the field's type, so a layout change that drops or retypes one of
    // these ids breaks binding at startup.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.m_multiStateView, "field 'mMultiStateView'");
    target.mMultiStateView = finder.castView(view, R.id.m_multiStateView, "field 'mMultiStateView'");
    view = finder.findRequiredView(source, R.id.iv_fail, "field 'ivFail'");
    target.ivFail = finder.castView(view, R.id.iv_fail, "field 'ivFail'");
    view = finder.findRequiredView(source, R.id.lay_fail_hide, "field 'layFailHide'");
    target.layFailHide = finder.castView(view, R.id.lay_fail_hide, "field 'layFailHide'");
    view = finder.findRequiredView(source, R.id.iv_wx, "field 'ivWx'");
    target.ivWx = finder.castView(view, R.id.iv_wx, "field 'ivWx'");
    view = finder.findRequiredView(source, R.id.lay_wx_hide, "field 'layWxHide'");
    target.layWxHide = finder.castView(view, R.id.lay_wx_hide, "field 'layWxHide'");
    view = finder.findRequiredView(source, R.id.lay_fail, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a fast double tap
    // on any of these views runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_wx, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_method_one, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_method_two, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; the five click views were never stored in fields, so there is
    // nothing to null for them.
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.mMultiStateView = null;
    target.ivFail = null;
    target.layFailHide = null;
    target.ivWx = null;
    target.layWxHide = null;
  }
}
