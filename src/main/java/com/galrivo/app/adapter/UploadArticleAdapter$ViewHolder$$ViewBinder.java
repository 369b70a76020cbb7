/*
 * Looks up the four views of an upload-article row by resource id and assigns them to the holder's
 * fields, then sets those fields back to null on unbind. ButterKnife finds this class by its name
 * when the holder calls ButterKnife.bind.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class UploadArticleAdapter$ViewHolder$$ViewBinder<T extends UploadArticleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field name, when the row layout has no view with that
    // id.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTtile'");
    target.tvTtile = finder.castView(view, R.id.tv_title, "field 'tvTtile'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
  }

  @Override
  public void unbind(T target) {
    target.tvTtile = null;
    target.tvTime = null;
    target.tvState = null;
    target.ivIcon = null;
  }
}
