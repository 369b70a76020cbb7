/*
 * Binds NewTaskAdapter.ViewHolder's seven fields to the views of one task row: the title, the
 * description, the reward box rlJB with its icon and amount text, the tvZGJL label and the submit
 * button. Each id is looked up in source and cast to the field's type, failing with the quoted
 * field name if absent. unbind nulls all seven. The field tvTtile takes the tv_title view.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class NewTaskAdapter$ViewHolder$$ViewBinder<T extends NewTaskAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The ViewHolder constructor reads tvSubmit right after binding, so requiring tv_submit here
   * means tvSubmit is non-null by the time it is read.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTtile'");
    target.tvTtile = finder.castView(view, R.id.tv_title, "field 'tvTtile'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.rl_jb, "field 'rlJB'");
    target.rlJB = finder.castView(view, R.id.rl_jb, "field 'rlJB'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_jb, "field 'tvJB'");
    target.tvJB = finder.castView(view, R.id.tv_jb, "field 'tvJB'");
    view = finder.findRequiredView(source, R.id.tv_zgjl, "field 'tvZGJL'");
    target.tvZGJL = finder.castView(view, R.id.tv_zgjl, "field 'tvZGJL'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
  }

  @Override public void unbind(T target) {
    target.tvTtile = null;
    target.tvDes = null;
    target.rlJB = null;
    target.ivIcon = null;
    target.tvJB = null;
    target.tvZGJL = null;
    target.tvSubmit = null;
  }
}
