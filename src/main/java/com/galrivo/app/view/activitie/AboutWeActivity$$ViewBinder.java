/*
 * Wires the about screen's views and taps into AboutWeActivity through ButterKnife. bind looks up
 * each required view by resource id and stores it, cast, into the matching field of the target. It
 * then gives the four join/contact views debouncing click listeners that all forward to the
 * target's onViewClicked. unbind nulls the six view fields again.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;

public class AboutWeActivity$$ViewBinder<T extends AboutWeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is not in the inflated layout,
    // so every id listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView checks the found view against the field's declared type, so a layout change to a
    // different widget class fails here rather than later.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.version_tv, "field 'versionTv'");
    target.versionTv = finder.castView(view, R.id.version_tv, "field 'versionTv'");
    view = finder.findRequiredView(source, R.id.consult_tv, "field 'consultTv'");
    target.consultTv = finder.castView(view, R.id.consult_tv, "field 'consultTv'");
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tvWx'");
    target.tvWx = finder.castView(view, R.id.tv_wx, "field 'tvWx'");
    view = finder.findRequiredView(source, R.id.tv_qqgroup, "field 'tvQqGroup'");
    target.tvQqGroup = finder.castView(view, R.id.tv_qqgroup, "field 'tvQqGroup'");
    view = finder.findRequiredView(source, R.id.tv_wx_sw, "field 'tvWxSw'");
    target.tvWxSw = finder.castView(view, R.id.tv_wx_sw, "field 'tvWxSw'");
    view = finder.findRequiredView(source, R.id.tv_join_group, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores taps that arrive too soon after one it has just passed on,
    // so a quick double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method; onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_join_wx, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_join_qq, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_join_wx_sw, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind are left on their views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.versionTv = null;
    target.consultTv = null;
    target.tvWx = null;
    target.tvQqGroup = null;
    target.tvWxSw = null;
  }
}
