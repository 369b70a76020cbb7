/*
 * Binds the title, description, row layout and icon views of a TaskAdapter.ViewHolder row from
 * their ids, and sets all four fields to null in unbind.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class TaskAdapter$ViewHolder$$ViewBinder<T extends TaskAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field tvTtile is filled from R.id.tv_title, and the quoted description carries the field
    // name, so an error for a missing view names tvTtile.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTtile'");
    target.tvTtile = finder.castView(view, R.id.tv_title, "field 'tvTtile'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    // castView to the field's LinearLayout type fails if the ll_item view in the layout is another
    // kind of view.
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
  }

  @Override public void unbind(T target) {
    target.tvTtile = null;
    target.tvDes = null;
    target.llItem = null;
    target.ivIcon = null;
  }
}
