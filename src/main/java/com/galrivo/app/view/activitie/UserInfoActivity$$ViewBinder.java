/*
 * Binds six display fields of UserInfoActivity and routes clicks on five rows to its
 * onViewClicked. Every lookup goes through findRequiredView, which throws with the quoted field or
 * method name when an id is missing, so the layout must hold all eleven ids.
 */
package com.galrivo.app.view.activitie;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.user_img, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tvWx'");
    target.tvWx = finder.castView(view, R.id.tv_wx, "field 'tvWx'");
    // The five rows share one click handler, which switches on the view id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops clicks that arrive before its reset is posted on the main
      // thread, so a fast double tap does not open two pickers.
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // The row views are passed to onViewClicked unchanged, so its switch must list these same ids.
    view = finder.findRequiredView(source, R.id.lay_head, "method 'onViewClicked'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.lay_name, "method 'onViewClicked'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.lay_sex, "method 'onViewClicked'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.lay_qq, "method 'onViewClicked'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.lay_wx, "method 'onViewClicked'");
    view.setOnClickListener(listener);
  }

  /**
   * Only the field references are cleared; the five click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.userImg = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvQq = null;
    target.tvWx = null;
  }
}
