/*
 * Looks up the six views of a welfare task row by resource id, including a RelativeLayout and an
 * ImageView, and stores them in the holder's fields. unbind sets all six back to null.
 * ButterKnife.bind in the holder's constructor reaches this class by its name.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class WelfareAdapter$ViewHolder$$ViewBinder<T extends WelfareAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTtile'");
    target.tvTtile = finder.castView(view, R.id.tv_title, "field 'tvTtile'");
    view = (View) finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = (View) finder.findRequiredView(source, R.id.rl_jb, "field 'rlJB'");
    target.rlJB = finder.castView(view, R.id.rl_jb, "field 'rlJB'");
    view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_jb, "field 'tvJB'");
    target.tvJB = finder.castView(view, R.id.tv_jb, "field 'tvJB'");
    // castView casts to the field's declared type, so the view at each id must match that type or
    // binding fails.
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
  }

  @Override
  public void unbind(T target) {
    target.tvTtile = null;
    target.tvDes = null;
    target.rlJB = null;
    target.ivIcon = null;
    target.tvJB = null;
    target.tvSubmit = null;
  }
}
