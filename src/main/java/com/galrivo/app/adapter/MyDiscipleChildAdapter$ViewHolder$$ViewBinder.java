/*
 * Connects a MyDiscipleChildAdapter row holder to its views: bind looks up seven required ids in
 * the source view and stores each view, cast, in the matching holder field, and unbind sets those
 * seven fields back to null.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyDiscipleChildAdapter$ViewHolder$$ViewBinder<T extends MyDiscipleChildAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the quoted field name instead of leaving the
   * field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.user_img, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.last_time, "field 'lastTime'");
    target.lastTime = finder.castView(view, R.id.last_time, "field 'lastTime'");
    view = finder.findRequiredView(source, R.id.tv_activity_time, "field 'tvActivityTime'");
    target.tvActivityTime = finder.castView(view, R.id.tv_activity_time, "field 'tvActivityTime'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.tv_discipes, "field 'tvDiscipes'");
    target.tvDiscipes = finder.castView(view, R.id.tv_discipes, "field 'tvDiscipes'");
    // The tv_shoutu_money id fills tvStMoney; the quoted name is the field reported if the layout
    // has no view with that id.
    view = finder.findRequiredView(source, R.id.tv_shoutu_money, "field 'tvStMoney'");
    target.tvStMoney = finder.castView(view, R.id.tv_shoutu_money, "field 'tvStMoney'");
  }

  /**
   * Clearing every bound field stops the holder from referencing the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.userImg = null;
    target.userName = null;
    target.lastTime = null;
    target.tvActivityTime = null;
    target.money = null;
    target.tvDiscipes = null;
    target.tvStMoney = null;
  }
}
