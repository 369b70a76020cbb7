/*
 * Binds BindWeChatActivity's views for ButterKnife: the toolbar field, and the tv_bind click,
 * which goes to onViewClicked.
 */
package com.galrivo.app.view.activitie;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;

public class BindWeChatActivity$$ViewBinder<T extends BindWeChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, so the layout must contain both toolbar
    // and tv_bind.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the field is cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
