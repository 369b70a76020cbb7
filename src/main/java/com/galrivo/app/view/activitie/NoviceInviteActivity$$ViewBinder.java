/*
 * Attaches NoviceInviteActivity's views and clicks after its layout is inflated. bind looks up
 * each id in source and casts it into the matching package-private field of target. It wires four
 * clickable ids to the single onViewClicked, which tells them apart by view id. unbind clears only
 * the four fields; the click listeners stay on their views.
 */
package com.galrivo.app.view.activitie;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;

public class NoviceInviteActivity$$ViewBinder<T extends NoviceInviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is missing from the inflated layout,
    // so every id bound here has to exist there.
    view = finder.findRequiredView(source, R.id.fl_one, "field 'flOne'");
    target.flOne = finder.castView(view, R.id.fl_one, "field 'flOne'");
    view = finder.findRequiredView(source, R.id.fl_two, "field 'flTwo'");
    target.flTwo = finder.castView(view, R.id.fl_two, "field 'flTwo'");
    view = finder.findRequiredView(source, R.id.giv1, "field 'giv1'");
    target.giv1 = finder.castView(view, R.id.giv1, "field 'giv1'");
    view = finder.findRequiredView(source, R.id.giv2, "field 'giv2'");
    target.giv2 = finder.castView(view, R.id.giv2, "field 'giv2'");
    view = finder.findRequiredView(source, R.id.v_click, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until a re-enable step, posted after an
    // accepted click, has run on the main thread, so a fast double tap leads to one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_click_2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_click_3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.flOne = null;
    target.flTwo = null;
    target.giv1 = null;
    target.giv2 = null;
  }
}
