/*
 * Connects TaskActivity to its layout. bind looks up each view by id, casts it to the field's type
 * and stores it on the target. It then attaches a click listener on the box container that
 * forwards to onViewClicked. unbind clears the same fields, so the target no longer holds the
 * views.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.widget.MyselfScrollView;

/**
 * T is bounded by TaskActivity so that bind can write its package-private view fields directly,
 * which only compiles while this class sits in the same package.
 */
public class TaskActivity$$ViewBinder<T extends TaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is missing from the layout, findRequiredView fails with an error naming the quoted
    // field. castView fails the same way when the view has another type. Either way a layout
    // change shows up here at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (BGARefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.rv_newbie, "field 'rvNewbie'");
    target.rvNewbie = (ListView) finder.castView(view, R.id.rv_newbie, "field 'rvNewbie'");
    view = finder.findRequiredView(source, R.id.rv_olduser, "field 'rvOldUser'");
    target.rvOldUser = (ListView) finder.castView(view, R.id.rv_olduser, "field 'rvOldUser'");
    view = finder.findRequiredView(source, R.id.rv_welfare, "field 'rvWelfare'");
    target.rvWelfare = (ListView) finder.castView(view, R.id.rv_welfare, "field 'rvWelfare'");
    view = finder.findRequiredView(source, R.id.toolBar_title, "field 'toolBarTitle'");
    target.toolBarTitle = (TextView) finder.castView(view, R.id.toolBar_title, "field 'toolBarTitle'");
    view = finder.findRequiredView(source, R.id.toolBar_right_text, "field 'toolBarRightText'");
    target.toolBarRightText = (TextView) finder.castView(view, R.id.toolBar_right_text, "field 'toolBarRightText'");
    view = finder.findRequiredView(source, R.id.tv_new_user, "field 'tvNewUser'");
    target.tvNewUser = (TextView) finder.castView(view, R.id.tv_new_user, "field 'tvNewUser'");
    view = finder.findRequiredView(source, R.id.tv_old_user, "field 'tvOldUser'");
    target.tvOldUser = (TextView) finder.castView(view, R.id.tv_old_user, "field 'tvOldUser'");
    view = finder.findRequiredView(source, R.id.tv_welfare, "field 'tvWelfare'");
    target.tvWelfare = (TextView) finder.castView(view, R.id.tv_welfare, "field 'tvWelfare'");
    view = finder.findRequiredView(source, R.id.lay_newbie, "field 'layNewbie'");
    target.layNewbie = (LinearLayout) finder.castView(view, R.id.lay_newbie, "field 'layNewbie'");
    view = finder.findRequiredView(source, R.id.lay_olduser, "field 'layOlduser'");
    target.layOlduser = (LinearLayout) finder.castView(view, R.id.lay_olduser, "field 'layOlduser'");
    view = finder.findRequiredView(source, R.id.lay_welfare, "field 'layWelfare'");
    target.layWelfare = (LinearLayout) finder.castView(view, R.id.lay_welfare, "field 'layWelfare'");
    view = finder.findRequiredView(source, R.id.nsv_lay, "field 'nsvLay'");
    target.nsvLay = (MyselfScrollView) finder.castView(view, R.id.nsv_lay, "field 'nsvLay'");
    view = finder.findRequiredView(source, R.id.iv_box, "field 'ivBox'");
    target.ivBox = (ImageView) finder.castView(view, R.id.iv_box, "field 'ivBox'");
    view = finder.findRequiredView(source, R.id.tv_box, "field 'tvBox'");
    target.tvBox = (TextView) finder.castView(view, R.id.tv_box, "field 'tvBox'");
    // lay_box is looked up only to receive the listener and is never stored on the target. The
    // debouncing wrapper hands the clicked view to onViewClicked, which then checks its id before
    // acting.
    view = finder.findRequiredView(source, R.id.lay_box, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set. The box click listener stays attached because it lives on the
   * view itself, not on a target field.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.refreshView = null;
    target.rvNewbie = null;
    target.rvOldUser = null;
    target.rvWelfare = null;
    target.toolBarTitle = null;
    target.toolBarRightText = null;
    target.tvNewUser = null;
    target.tvOldUser = null;
    target.tvWelfare = null;
    target.layNewbie = null;
    target.layOlduser = null;
    target.layWelfare = null;
    target.nsvLay = null;
    target.ivBox = null;
    target.tvBox = null;
  }
}
