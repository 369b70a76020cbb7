/*
 * Connects a MyDiscipleRelationAdapter row holder to its views. bind looks up nine required ids in
 * the source view, covering the ranking badge, avatar, name, three reward labels, money, level and
 * tv1, and stores each cast view in the matching field; unbind nulls the same nine fields.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyDiscipleRelationAdapter$ViewHolder$$ViewBinder<T extends MyDiscipleRelationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids makes binding fail with the
    // quoted field name rather than leaving a null field for onBind.
    view = finder.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking'");
    target.tvRanking = finder.castView(view, R.id.tv_ranking, "field 'tvRanking'");
    view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.user_img, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_reward, "field 'tvUserReward'");
    target.tvUserReward = finder.castView(view, R.id.tv_user_reward, "field 'tvUserReward'");
    view = finder.findRequiredView(source, R.id.tv_user_no_pay, "field 'tvUserNoPay'");
    target.tvUserNoPay = finder.castView(view, R.id.tv_user_no_pay, "field 'tvUserNoPay'");
    // tv_user_no_pay and tv_user_no_pay2 are separate views, matching the type 2 and type 3 reward
    // labels that the adapter shows or hides.
    view = finder.findRequiredView(source, R.id.tv_user_no_pay2, "field 'tvUserNoPay2'");
    target.tvUserNoPay2 = finder.castView(view, R.id.tv_user_no_pay2, "field 'tvUserNoPay2'");
    view = finder.findRequiredView(source, R.id.tv_user_money, "field 'tvUserMoney'");
    target.tvUserMoney = finder.castView(view, R.id.tv_user_money, "field 'tvUserMoney'");
    view = finder.findRequiredView(source, R.id.tv_user_lv, "field 'tvUserLv'");
    target.tvUserLv = finder.castView(view, R.id.tv_user_lv, "field 'tvUserLv'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
  }

  /**
   * Clearing the fields stops the holder from keeping the row views.
   */
  @Override public void unbind(T target) {
    target.tvRanking = null;
    target.userImg = null;
    target.tvUserName = null;
    target.tvUserReward = null;
    target.tvUserNoPay = null;
    target.tvUserNoPay2 = null;
    target.tvUserMoney = null;
    target.tvUserLv = null;
    target.tv1 = null;
  }
}
