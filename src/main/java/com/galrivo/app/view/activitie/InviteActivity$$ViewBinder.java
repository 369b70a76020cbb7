/*
 * Binds InviteActivity's back label, title, code row and code text to its fields, and routes
 * clicks on the back label and the code row to onViewClicked. Each id is required, so a missing
 * view fails at bind time. unbind nulls the four fields.
 */
package com.galrivo.app.view.activitie;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;

public class InviteActivity$$ViewBinder<T extends InviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = (TextView) finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // The debouncing listener drops a repeated click that arrives before it re-enables, then hands
    // the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolBar_title, "field 'toolBarTitle'");
    target.toolBarTitle = (TextView) finder.castView(view, R.id.toolBar_title, "field 'toolBarTitle'");
    view = finder.findRequiredView(source, R.id.lay_code, "field 'layCode' and method 'onViewClicked'");
    target.layCode = (LinearLayout) finder.castView(view, R.id.lay_code, "field 'layCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code text only displays; it gets no listener.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = (TextView) finder.castView(view, R.id.tv_code, "field 'tvCode'");
  }

  @Override
  public void unbind(T target) {
    target.tvLeft = null;
    target.toolBarTitle = null;
    target.layCode = null;
    target.tvCode = null;
  }
}
