/*
 * Fills PasswordLoginActivity's six view fields from its inflated layout. Each id is looked up as
 * required, so a missing view throws during bind, and each view is cast to the field's declared
 * type. No click listeners are wired here; the activity attaches its own in initView. unbind nulls
 * the same six fields.
 */
package com.galrivo.app.view.activitie;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class PasswordLoginActivity$$ViewBinder<T extends PasswordLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.password_et, "field 'passwordEt'");
    // login_btn is bound into a TextView field, so the layout view must be a TextView or a
    // subclass of it, or the cast fails.
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view = finder.findRequiredView(source, R.id.forgot_tv, "field 'forgotTv'");
    target.forgotTv = finder.castView(view, R.id.forgot_tv, "field 'forgotTv'");
    view = finder.findRequiredView(source, R.id.showpassword_img, "field 'showpasswordImg'");
    target.showpasswordImg = finder.castView(view, R.id.showpassword_img, "field 'showpasswordImg'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.phoneEt = null;
    target.passwordEt = null;
    target.loginBtn = null;
    target.forgotTv = null;
    target.showpasswordImg = null;
  }
}
