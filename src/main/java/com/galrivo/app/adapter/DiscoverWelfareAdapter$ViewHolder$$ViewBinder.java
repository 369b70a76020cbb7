/*
 * Binds the eleven widget fields of DiscoverWelfareAdapter's ViewHolder to views in one
 * item_newbie row, and unbind sets them back to null. That ViewHolder is a plain object stored in
 * the row's tag, so this binding runs once per inflated row. The fields are then reused each time
 * getView recycles the row.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class DiscoverWelfareAdapter$ViewHolder$$ViewBinder<T extends DiscoverWelfareAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is by resource id and must find the view, or bind fails with an error naming the
   * quoted field. castView then checks the view against the field's type, so changing a widget's
   * class in the layout means changing the field to match.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.lay_newbie_answer, "field 'layNewbieAnswer'");
    target.layNewbieAnswer = finder.castView(view, R.id.lay_newbie_answer, "field 'layNewbieAnswer'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.tv_go, "field 'tvGo'");
    target.tvGo = finder.castView(view, R.id.tv_go, "field 'tvGo'");
    view = finder.findRequiredView(source, R.id.tv_yuan, "field 'tvYuan'");
    target.tvYuan = finder.castView(view, R.id.tv_yuan, "field 'tvYuan'");
    view = finder.findRequiredView(source, R.id.iv_gold, "field 'ivGold'");
    target.ivGold = finder.castView(view, R.id.iv_gold, "field 'ivGold'");
    view = finder.findRequiredView(source, R.id.lay_open, "field 'layOpen'");
    target.layOpen = finder.castView(view, R.id.lay_open, "field 'layOpen'");
    view = finder.findRequiredView(source, R.id.iv_open, "field 'ivOpen'");
    target.ivOpen = finder.castView(view, R.id.iv_open, "field 'ivOpen'");
    view = finder.findRequiredView(source, R.id.lay_one, "field 'layOne'");
    target.layOne = finder.castView(view, R.id.lay_one, "field 'layOne'");
    view = finder.findRequiredView(source, R.id.lay_detail, "field 'layDetail'");
    target.layDetail = finder.castView(view, R.id.lay_detail, "field 'layDetail'");
  }

  /**
   * Nulls every field that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvMoney = null;
    target.layNewbieAnswer = null;
    target.tvDes = null;
    target.tvGo = null;
    target.tvYuan = null;
    target.ivGold = null;
    target.layOpen = null;
    target.ivOpen = null;
    target.layOne = null;
    target.layDetail = null;
  }
}
