/*
 * Connects a ThreeWithdrawActivity to its layout. bind looks up each required view by id in
 * source, casts it into the matching field on target, and attaches click handlers that forward to
 * target.onViewClicked(View). unbind clears the same fields. The activity relies on bind having
 * filled these fields before it uses them, and on every clickable view here going through that one
 * onViewClicked switch, which tells them apart by view id.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;

public class ThreeWithdrawActivity$$ViewBinder<T extends ThreeWithdrawActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its quoted description if the id is absent from source,
   * so binding succeeds only if the layout has every id listed here. castView then assigns the
   * view to the declared field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lay_new, "field 'layNew'");
    target.layNew = finder.castView(view, R.id.lay_new, "field 'layNew'");
    view = finder.findRequiredView(source, R.id.lay_old, "field 'layOld'");
    target.layOld = finder.castView(view, R.id.lay_old, "field 'layOld'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_gold, "field 'tvGold'");
    target.tvGold = finder.castView(view, R.id.tv_gold, "field 'tvGold'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivShareBg'");
    target.ivShareBg = finder.castView(view, R.id.iv_bg, "field 'ivShareBg'");
    view = finder.findRequiredView(source, R.id.iv_two_code, "field 'ivTwoCode'");
    target.ivTwoCode = finder.castView(view, R.id.iv_two_code, "field 'ivTwoCode'");
    view = finder.findRequiredView(source, R.id.tv_invte_code, "field 'tvInviteCode'");
    target.tvInviteCode = finder.castView(view, R.id.tv_invte_code, "field 'tvInviteCode'");
    view = finder.findRequiredView(source, R.id.rl_share_img, "field 'rlShareImg'");
    target.rlShareImg = finder.castView(view, R.id.rl_share_img, "field 'rlShareImg'");
    // The two share buttons are each stored in a field and also wired to onViewClicked, which
    // separates them by id (tv_share_wx vs tv_share_pyq).
    view = finder.findRequiredView(source, R.id.tv_share_wx, "field 'tvShareWx' and method 'onViewClicked'");
    target.tvShareWx = finder.castView(view, R.id.tv_share_wx, "field 'tvShareWx'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_pyq, "field 'tvSharePyq' and method 'onViewClicked'");
    target.tvSharePyq = finder.castView(view, R.id.tv_share_pyq, "field 'tvSharePyq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    // tv_withdraw and v_yjyq get only listeners and no field, which is why unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_yjyq, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.layNew = null;
    target.layOld = null;
    target.tvMoney = null;
    target.tvGold = null;
    target.ivShareBg = null;
    target.ivTwoCode = null;
    target.tvInviteCode = null;
    target.rlShareImg = null;
    target.tvShareWx = null;
    target.tvSharePyq = null;
    target.tv1 = null;
    target.tvTip = null;
  }
}
