/*
 * Connects a BlackListDialog's loginBtn, titleTv and contentTv fields to the views with ids
 * login_btn, title_tv and content_tv, and clears all three on unbind.
 */
package com.galrivo.app.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class BlackListDialog$$ViewBinder<T extends BlackListDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails, naming its field, when the id is absent, so
    // dialog_blacklist must contain all three ids. castView converts each view to its field's
    // type, such as Button for loginBtn.
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
  }

  /**
   * Nulling the three fields drops the dialog's references to its views.
   */
  @Override public void unbind(T target) {
    target.loginBtn = null;
    target.titleTv = null;
    target.contentTv = null;
  }
}
