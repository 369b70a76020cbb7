/*
 * Binds the fifteen view fields of NewBieAdapter2.ViewmHolder to the views of one inflated
 * newbie-task row, and clears them again on unbind. In bind, each field is paired with a layout
 * id: findRequiredView looks the id up inside source, and castView converts the result to the
 * field's declared type. If a view is absent, the quoted field name is used in the error. unbind
 * sets every field back to null, so the holder stops referencing the row's views. ButterKnife.bind
 * in the ViewmHolder constructor is what reaches this binder.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class NewBieAdapter2$ViewmHolder$$ViewBinder<T extends NewBieAdapter2.ViewmHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per new holder. Every id is required, so a row layout that lacks any of them fails
   * here, not later in getView, and the first missing id in this order is the one reported.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These ids are looked up in the row that getView inflates from R.layout.item_newbie before it
    // constructs the holder.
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
    view = finder.findRequiredView(source, R.id.lay_one, "field 'layOne'");
    target.layOne = finder.castView(view, R.id.lay_one, "field 'layOne'");
    view = finder.findRequiredView(source, R.id.iv_sunday, "field 'ivSunday'");
    target.ivSunday = finder.castView(view, R.id.iv_sunday, "field 'ivSunday'");
    view = finder.findRequiredView(source, R.id.lay_open, "field 'layOpen'");
    target.layOpen = finder.castView(view, R.id.lay_open, "field 'layOpen'");
    view = finder.findRequiredView(source, R.id.iv_open, "field 'ivOpen'");
    target.ivOpen = finder.castView(view, R.id.iv_open, "field 'ivOpen'");
    view = finder.findRequiredView(source, R.id.lay_open_comment, "field 'layOpenComment'");
    target.layOpenComment = finder.castView(view, R.id.lay_open_comment, "field 'layOpenComment'");
    view = finder.findRequiredView(source, R.id.tv_course, "field 'tvCourse'");
    target.tvCourse = finder.castView(view, R.id.tv_course, "field 'tvCourse'");
    view = finder.findRequiredView(source, R.id.tv_des_comment, "field 'tvDesComment'");
    target.tvDesComment = finder.castView(view, R.id.tv_des_comment, "field 'tvDesComment'");
    view = finder.findRequiredView(source, R.id.lay_detail, "field 'layDetail'");
    target.layDetail = finder.castView(view, R.id.lay_detail, "field 'layDetail'");
  }

  /**
   * After this, every holder field is null, so nothing may touch the holder's views until it is
   * bound again.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvMoney = null;
    target.layNewbieAnswer = null;
    target.tvDes = null;
    target.tvGo = null;
    target.tvYuan = null;
    target.ivGold = null;
    target.layOne = null;
    target.ivSunday = null;
    target.layOpen = null;
    target.ivOpen = null;
    target.layOpenComment = null;
    target.tvCourse = null;
    target.tvDesComment = null;
    target.layDetail = null;
  }
}
