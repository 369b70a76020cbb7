/*
 * Looks up InviteCodeDialog's content text, action text and close image by id in the source and
 * casts each into its field. unbind sets all three fields back to null.
 */
package com.galrivo.app.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class InviteCodeDialog$$ViewBinder<T extends InviteCodeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so dialog_invitecode must define all three ids.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_go, "field 'tvGo'");
    target.tvGo = finder.castView(view, R.id.tv_go, "field 'tvGo'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
  }

  @Override
  public void unbind(T target) {
    target.tvContent = null;
    target.tvGo = null;
    target.ivClose = null;
  }
}
