/*
 * Binds the nine view fields of a LoginActivity to the views found under the given source, and
 * clears them again. bind looks up each view by its resource id and casts it to the field's
 * declared type; the text arguments only label the field in error messages. unbind sets the same
 * nine fields to null so the activity no longer holds those views.
 */
package com.galrivo.app.view.activitie;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout lacks this id, so
    // every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view = finder.findRequiredView(source, R.id.code_btn, "field 'getVerificationCode'");
    target.getVerificationCode = finder.castView(view, R.id.code_btn, "field 'getVerificationCode'");
    view = finder.findRequiredView(source, R.id.password_login_tv, "field 'passwordloginTv'");
    target.passwordloginTv = finder.castView(view, R.id.password_login_tv, "field 'passwordloginTv'");
    view = finder.findRequiredView(source, R.id.wx_img, "field 'wxImg'");
    target.wxImg = finder.castView(view, R.id.wx_img, "field 'wxImg'");
    view = finder.findRequiredView(source, R.id.agreement_rl, "field 'agreementRl'");
    target.agreementRl = finder.castView(view, R.id.agreement_rl, "field 'agreementRl'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
  }

  /**
   * Must clear exactly the fields that bind sets; a field added to bind but not here keeps its
   * view reachable after unbind.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.phoneEt = null;
    target.passwordEt = null;
    target.loginBtn = null;
    target.getVerificationCode = null;
    target.passwordloginTv = null;
    target.wxImg = null;
    target.agreementRl = null;
    target.tvQq = null;
  }
}
