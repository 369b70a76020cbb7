/*
 * Wires six clickable views of a MakeMoneyTipsActivity to its onViewClicked method and binds its
 * toolbar and rlHigh fields. Each view is looked up by resource id; the text arguments only label
 * it in error messages. Every click handler passes the clicked view through, so onViewClicked must
 * tell the buttons apart by view id.
 */
package com.galrivo.app.view.activitie;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;

public class MakeMoneyTipsActivity$$ViewBinder<T extends MakeMoneyTipsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field or method when the layout lacks the
    // id, so all eight ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rl_high, "field 'rlHigh'");
    target.rlHigh = finder.castView(view, R.id.rl_high, "field 'rlHigh'");
    view = finder.findRequiredView(source, R.id.iv_novice1, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a further click that arrives before it re-enables itself,
    // so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_share1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_novice2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_share2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_novice3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_share3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the six click listeners stay attached to their views and
   * still reference the target.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rlHigh = null;
  }
}
