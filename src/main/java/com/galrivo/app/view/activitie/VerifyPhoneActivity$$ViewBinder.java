/*
 * Binds the six view fields of VerifyPhoneActivity from its layout by resource id and clears them
 * again. bind looks up each required view through the finder, casts it to the field's declared
 * type and stores it on the target. unbind nulls the same six fields, so the activity no longer
 * holds the views. bind has to run after the layout is set, which VerifyPhoneActivity.onCreate
 * does by calling ButterKnife.bind after setContentView.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

 public class VerifyPhoneActivity$$ViewBinder<T extends com.galrivo.app.view.activitie.VerifyPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument names the field in the error the finder raises when the id is absent;
    // castView reports a view of the wrong type the same way.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = (EditText) finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = (View) finder.findRequiredView(source, R.id.password_login_tv, "field 'tv'");
    target.tv = (TextView) finder.castView(view, R.id.password_login_tv, "field 'tv'");
    view = (View) finder.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode'");
    target.getVerificationCode = (TextView) finder.castView(view, R.id.get_verification_code, "field 'getVerificationCode'");
    view = (View) finder.findRequiredView(source, R.id.verification_code, "field 'verificationCode'");
    target.verificationCode = (EditText) finder.castView(view, R.id.verification_code, "field 'verificationCode'");
    view = (View) finder.findRequiredView(source, R.id.determine_btn, "field 'determineBtn'");
    target.determineBtn = (TextView) finder.castView(view, R.id.determine_btn, "field 'determineBtn'");
  }

  /**
   * Clears exactly the fields bind set; no listeners were attached here, so nothing else needs
   * undoing.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.phoneEt = null;
    target.tv = null;
    target.getVerificationCode = null;
    target.verificationCode = null;
    target.determineBtn = null;
  }
}
