/*
 * Fills SignAwardActivity's six view fields from the bound source and wires the left text and the
 * right toolbar text to the activity's onViewClicked. Every lookup is required, so a layout
 * missing any of these ids makes bind fail. unbind clears the fields but leaves the click
 * listeners attached to the views.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;

public class SignAwardActivity$$ViewBinder<T extends SignAwardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The description names both the field and the method, because this view is also a click
    // source.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // The debouncing listener ignores further clicks until the current one has gone through, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolBar_title, "field 'toolBarTitle'");
    target.toolBarTitle = finder.castView(view, R.id.toolBar_title, "field 'toolBarTitle'");
    view = finder.findRequiredView(source, R.id.toolBar_right_text, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.toolBar_right_text, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_days, "field 'tvDays'");
    target.tvDays = finder.castView(view, R.id.tv_days, "field 'tvDays'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tvLeft = null;
    target.toolBarTitle = null;
    target.tvRight = null;
    target.tvMoney = null;
    target.tvDays = null;
  }
}
