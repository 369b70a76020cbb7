/*
 * Copies the six view references of BindPhoneActivity's layout into its fields and clears them
 * again. Whichever of its two layouts the activity inflates must contain all six ids, since every
 * lookup is required.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found by id and then cast to its declared type. The quoted text names the field
   * in the error raised when the view is absent or of another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = (EditText) finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = (View) finder.findRequiredView(source, R.id.verification_code, "field 'verificationCode'");
    target.verificationCode = (EditText) finder.castView(view, R.id.verification_code, "field 'verificationCode'");
    view = (View) finder.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode'");
    target.getVerificationCode = (TextView) finder.castView(view, R.id.get_verification_code, "field 'getVerificationCode'");
    view = (View) finder.findRequiredView(source, R.id.determine_btn, "field 'determineBtn'");
    target.determineBtn = (TextView) finder.castView(view, R.id.determine_btn, "field 'determineBtn'");
    view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
  }

  /**
   * Nulls every field that bind assigned, leaving the activity without view references.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.phoneEt = null;
    target.verificationCode = null;
    target.getVerificationCode = null;
    target.determineBtn = null;
    target.titleTv = null;
  }
}
