/*
 * Copies the views of a DiscoverFragment layout into the fragment's package-private fields, wires
 * the sign image's clicks, and later clears those fields again. ButterKnife.bind calls bind once
 * the fragment's root view exists, and ButterKnife.unbind calls unbind from onDestroyView. The
 * fragment's view fields are therefore non-null only between those two calls.
 */
package com.galrivo.app.view.fragment;

import android.support.v7.widget.RecyclerView;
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
 * Typed on T so the same binder can fill the fields DiscoverFragment declares, whether the target
 * is that class or a subclass.
 */
public class DiscoverFragment$$ViewBinder<T extends DiscoverFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks the id up in source and throws if it is
   * absent, putting the quoted field description in the message. castView then casts the view to
   * the field's declared type. A layout without R.id.rv_welfare, for example, fails here rather
   * than later through a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.rv_newbie, "field 'rvNewbie'");
    target.rvNewbie = finder.castView(view, R.id.rv_newbie, "field 'rvNewbie'");
    view = finder.findRequiredView(source, R.id.rv_olduser, "field 'rvOldUser'");
    target.rvOldUser = finder.castView(view, R.id.rv_olduser, "field 'rvOldUser'");
    view = finder.findRequiredView(source, R.id.rv_welfare, "field 'rvWelfare'");
    target.rvWelfare = finder.castView(view, R.id.rv_welfare, "field 'rvWelfare'");
    view = finder.findRequiredView(source, R.id.toolBar_title, "field 'toolBarTitle'");
    target.toolBarTitle = finder.castView(view, R.id.toolBar_title, "field 'toolBarTitle'");
    view = finder.findRequiredView(source, R.id.toolBar_right_text, "field 'toolBarRightText'");
    target.toolBarRightText = finder.castView(view, R.id.toolBar_right_text, "field 'toolBarRightText'");
    view = finder.findRequiredView(source, R.id.tv_continue_sign, "field 'tvContinueSign'");
    target.tvContinueSign = finder.castView(view, R.id.tv_continue_sign, "field 'tvContinueSign'");
    view = finder.findRequiredView(source, R.id.tv_new_user, "field 'tvNewUser'");
    target.tvNewUser = finder.castView(view, R.id.tv_new_user, "field 'tvNewUser'");
    view = finder.findRequiredView(source, R.id.tv_old_user, "field 'tvOldUser'");
    target.tvOldUser = finder.castView(view, R.id.tv_old_user, "field 'tvOldUser'");
    view = finder.findRequiredView(source, R.id.tv_welfare, "field 'tvWelfare'");
    target.tvWelfare = finder.castView(view, R.id.tv_welfare, "field 'tvWelfare'");
    view = finder.findRequiredView(source, R.id.lay_newbie, "field 'layNewbie'");
    target.layNewbie = finder.castView(view, R.id.lay_newbie, "field 'layNewbie'");
    view = finder.findRequiredView(source, R.id.lay_olduser, "field 'layOlduser'");
    target.layOlduser = finder.castView(view, R.id.lay_olduser, "field 'layOlduser'");
    view = finder.findRequiredView(source, R.id.lay_welfare, "field 'layWelfare'");
    target.layWelfare = finder.castView(view, R.id.lay_welfare, "field 'layWelfare'");
    view = finder.findRequiredView(source, R.id.nsv_lay, "field 'nsvLay'");
    target.nsvLay = finder.castView(view, R.id.nsv_lay, "field 'nsvLay'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The description names both the field and the click method because this one view serves both
    // roles; the same View instance then receives the listener below.
    view = finder.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
    target.ivSign = finder.castView(view, R.id.iv_sign, "field 'ivSign'");
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets every bound field back to null so the fragment holds no views once its view is destroyed;
   * anything that runs later, such as a delayed runnable, must null-check them.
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
    target.tvContinueSign = null;
    target.tvNewUser = null;
    target.tvOldUser = null;
    target.tvWelfare = null;
    target.layNewbie = null;
    target.layOlduser = null;
    target.layWelfare = null;
    target.nsvLay = null;
    target.recyclerView = null;
    target.ivSign = null;
  }
}
