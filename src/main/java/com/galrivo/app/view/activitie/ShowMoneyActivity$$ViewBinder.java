/*
 * Connects ShowMoneyActivity's view fields to the views in its layout and routes the two share
 * buttons to its click handler. bind looks up each id through the Finder, casts the view to the
 * field's type and stores it on the target. unbind then clears the same thirteen fields so the
 * activity stops holding its views.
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

public class ShowMoneyActivity$$ViewBinder<T extends ShowMoneyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids makes binding fail,
   * and the description string is used to name the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg2, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg2, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode'");
    target.ivCode = finder.castView(view, R.id.iv_code, "field 'ivCode'");
    view = finder.findRequiredView(source, R.id.lay_scroll, "field 'layScroll'");
    target.layScroll = finder.castView(view, R.id.lay_scroll, "field 'layScroll'");
    view = finder.findRequiredView(source, R.id.tv_money2, "field 'tvMoney2'");
    target.tvMoney2 = finder.castView(view, R.id.tv_money2, "field 'tvMoney2'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_yuan, "field 'tvYuan'");
    target.tvYuan = finder.castView(view, R.id.tv_yuan, "field 'tvYuan'");
    // Both share buttons call the same onViewClicked, which tells them apart by view id.
    // DebouncingOnClickListener drops a click that arrives in the same frame as one already being
    // handled, so a double tap does not start two shares.
    view = finder.findRequiredView(source, R.id.iv_share_friend, "field 'ivFriend' and method 'onViewClicked'");
    target.ivFriend = finder.castView(view, R.id.iv_share_friend, "field 'ivFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share_pyq, "field 'ivPyq' and method 'onViewClicked'");
    target.ivPyq = finder.castView(view, R.id.iv_share_pyq, "field 'ivPyq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_share_img, "field 'rlShareImg'");
    target.rlShareImg = finder.castView(view, R.id.rl_share_img, "field 'rlShareImg'");
    view = finder.findRequiredView(source, R.id.iv_two_code, "field 'ivTwoCode'");
    target.ivTwoCode = finder.castView(view, R.id.iv_two_code, "field 'ivTwoCode'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // The id iv_bg fills ivShareBg, the poster background, while iv_bg2 fills ivBg, the page
    // background, so the two must not be swapped.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivShareBg'");
    target.ivShareBg = finder.castView(view, R.id.iv_bg, "field 'ivShareBg'");
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views, which are released along
   * with the layout.
   */
  @Override public void unbind(T target) {
    target.ivBg = null;
    target.toolbar = null;
    target.ivCode = null;
    target.layScroll = null;
    target.tvMoney2 = null;
    target.tvTip = null;
    target.tvYuan = null;
    target.ivFriend = null;
    target.ivPyq = null;
    target.rlShareImg = null;
    target.ivTwoCode = null;
    target.tvMoney = null;
    target.ivShareBg = null;
  }
}
