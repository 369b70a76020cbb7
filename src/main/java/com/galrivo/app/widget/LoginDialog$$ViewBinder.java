/*
 * Looks up the close and login buttons by id in LoginDialog's layout and stores them in its fields
 * when ButterKnife.bind runs, then nulls them on unbind.
 */
package com.galrivo.app.widget;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class LoginDialog$$ViewBinder<T extends LoginDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.down_btn, "field 'downBtn'");
    target.downBtn = finder.castView(view, R.id.down_btn, "field 'downBtn'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
  }

  @Override public void unbind(T target) {
    target.downBtn = null;
    target.loginBtn = null;
  }
}
