/*
 * Binds eleven view fields of the earnings screen by id, and routes clicks on lay_share,
 * ll_settlement and tv_withdrawal to the activity's onViewClicked. Each click goes through
 * DebouncingOnClickListener, which filters rapid repeat clicks. unbind nulls the same eleven
 * fields; the click listeners stay on the views.
 */
package com.galrivo.app.view.activitie;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.carbs.android.indicatorview.library.IndicatorView;

import com.galrivo.app.R;

public class IncomeDetailsActivity2$$ViewBinder<T extends IncomeDetailsActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, then cast to the matching field type.
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.gold, "field 'gold'");
    target.gold = (TextView) finder.castView(view, R.id.gold, "field 'gold'");
    view = (View) finder.findRequiredView(source, R.id.loose_change, "field 'looseChange'");
    target.looseChange = (TextView) finder.castView(view, R.id.loose_change, "field 'looseChange'");
    view = (View) finder.findRequiredView(source, R.id.yest_loose_change, "field 'yestLooseChange'");
    target.yestLooseChange = (TextView) finder.castView(view, R.id.yest_loose_change, "field 'yestLooseChange'");
    view = (View) finder.findRequiredView(source, R.id.yest_gold, "field 'yestGold'");
    target.yestGold = (TextView) finder.castView(view, R.id.yest_gold, "field 'yestGold'");
    view = (View) finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = (IndicatorView) finder.castView(view, R.id.indicator, "field 'indicator'");
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // The description names both the field and the method, so a missing view reports every member
    // that needed it.
    view = (View) finder.findRequiredView(source, R.id.lay_share, "field 'layShare' and method 'onViewClicked'");
    target.layShare = (LinearLayout) finder.castView(view, R.id.lay_share, "field 'layShare'");
    // target is final so the anonymous listener can reach it. The clicked view is passed on, and
    // onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_settlement, "field 'llSettlement' and method 'onViewClicked'");
    target.llSettlement = (LinearLayout) finder.castView(view, R.id.ll_settlement, "field 'llSettlement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_withdrawal only fills a field; it gets no click listener here.
    view = (View) finder.findRequiredView(source, R.id.ll_withdrawal, "field 'llWithdrawal'");
    target.llWithdrawal = (LinearLayout) finder.castView(view, R.id.ll_withdrawal, "field 'llWithdrawal'");
    view = (View) finder.findRequiredView(source, R.id.loose_change_lower, "field 'tvLooseChangeLower'");
    target.tvLooseChangeLower = (TextView) finder.castView(view, R.id.loose_change_lower, "field 'tvLooseChangeLower'");
    // tv_withdrawal only gets a click handler and fills no field, so unbind has nothing to clear
    // for it.
    view = (View) finder.findRequiredView(source, R.id.tv_withdrawal, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.gold = null;
    target.looseChange = null;
    target.yestLooseChange = null;
    target.yestGold = null;
    target.indicator = null;
    target.viewpager = null;
    target.layShare = null;
    target.llSettlement = null;
    target.llWithdrawal = null;
    target.tvLooseChangeLower = null;
  }
}
