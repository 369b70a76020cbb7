/*
 * Fills NewTaskFragment's view fields from its inflated layout and clears them again. bind looks
 * up each required view by id in source, casts it to the field's declared type and stores it on
 * the target; it also sends clicks on the box container to onViewClicked. unbind nulls the same
 * sixteen fields. The fragment calls these through ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView, so the fields are set only between those two calls.
 */
package com.galrivo.app.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;

public class NewTaskFragment$$ViewBinder<T extends NewTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found under source, so every view looked up here
    // must exist in the layout. The description string names the field and method in that error
    // message.
    view = finder.findRequiredView(source, R.id.lay_box, "field 'layBox' and method 'onViewClicked'");
    target.layBox = finder.castView(view, R.id.lay_box, "field 'layBox'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
    // onViewClicked then adds its own 2 s guard on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_box, "field 'ivBox'");
    target.ivBox = finder.castView(view, R.id.iv_box, "field 'ivBox'");
    view = finder.findRequiredView(source, R.id.tv_box, "field 'tvBox'");
    target.tvBox = finder.castView(view, R.id.tv_box, "field 'tvBox'");
    view = finder.findRequiredView(source, R.id.tv_qdjb2, "field 'tvQDJB2'");
    target.tvQDJB2 = finder.castView(view, R.id.tv_qdjb2, "field 'tvQDJB2'");
    view = finder.findRequiredView(source, R.id.tv_qdjb, "field 'tvQDJB'");
    target.tvQDJB = finder.castView(view, R.id.tv_qdjb, "field 'tvQDJB'");
    view = finder.findRequiredView(source, R.id.tv_continue_sign, "field 'tvContinueSign'");
    target.tvContinueSign = finder.castView(view, R.id.tv_continue_sign, "field 'tvContinueSign'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The layout id lay_sign is stored in the field named rlSign, so a search by either name leads
    // to this line.
    view = finder.findRequiredView(source, R.id.lay_sign, "field 'rlSign'");
    target.rlSign = finder.castView(view, R.id.lay_sign, "field 'rlSign'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.rl_money, "field 'rlMoney'");
    target.rlMoney = finder.castView(view, R.id.rl_money, "field 'rlMoney'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_daily_task, "field 'rvDailyTask'");
    target.rvDailyTask = finder.castView(view, R.id.rv_daily_task, "field 'rvDailyTask'");
    view = finder.findRequiredView(source, R.id.rv_welfare, "field 'rvWelfare'");
    target.rvWelfare = finder.castView(view, R.id.rv_welfare, "field 'rvWelfare'");
    view = finder.findRequiredView(source, R.id.lay_flzq, "field 'layFLZQ'");
    target.layFLZQ = finder.castView(view, R.id.lay_flzq, "field 'layFLZQ'");
    view = finder.findRequiredView(source, R.id.tv_flzq, "field 'tvFLZQ'");
    target.tvFLZQ = finder.castView(view, R.id.tv_flzq, "field 'tvFLZQ'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
  }

  /**
   * Nulling the fields releases the views once the fragment's view is destroyed. Code that runs
   * afterwards sees null, which the countdown tick in the fragment checks for.
   */
  @Override
  public void unbind(T target) {
    target.layBox = null;
    target.ivBox = null;
    target.tvBox = null;
    target.tvQDJB2 = null;
    target.tvQDJB = null;
    target.tvContinueSign = null;
    target.recyclerView = null;
    target.rlSign = null;
    target.tvMoney = null;
    target.rlMoney = null;
    target.toolbar = null;
    target.rvDailyTask = null;
    target.rvWelfare = null;
    target.layFLZQ = null;
    target.tvFLZQ = null;
    target.llLoading = null;
  }
}
