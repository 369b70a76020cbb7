/*
 * Wires IncomeWebActivity's seven views from the inflated layout onto its fields, and clears them
 * again. bind looks up each id, casts the view to the field's widget type and assigns it. unbind
 * sets the same seven fields back to null so the activity no longer holds the views. Each lookup
 * is required, so a layout that lacks one of these ids fails at bind time, with the quoted field
 * name in the message.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IncomeWebActivity$$ViewBinder<T extends IncomeWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each view is cast right after it is found.
    View view;
    view = finder.findRequiredView(source, R.id.toolBar_title, "field 'toolBarTitle'");
    target.toolBarTitle = (TextView) finder.castView(view, R.id.toolBar_title, "field 'toolBarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
    target.userImg = (CircleImageView) finder.castView(view, R.id.user_img, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_total_gold, "field 'tvTotalGold'");
    target.tvTotalGold = (TextView) finder.castView(view, R.id.tv_total_gold, "field 'tvTotalGold'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = (LinearLayout) finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned; none of them had listeners, so nothing else
    // needs detaching.
    target.toolBarTitle = null;
    target.toolbar = null;
    target.userImg = null;
    target.tvName = null;
    target.tvTotalGold = null;
    target.recyclerView = null;
    target.layEmpty = null;
  }
}
