/*
 * Wires the five widgets of the forgot-password screen into ForgotpasswordActivity's fields when
 * ButterKnife.bind(this) runs in its onCreate, and sets them back to null in unbind. Each id is
 * looked up with findRequiredView, which fails and names the field if the layout lacks it. The
 * view is then cast to the field's type. bind and unbind must list the same fields.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ForgotpasswordActivity$$ViewBinder<T extends ForgotpasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
        target.phoneEt = (EditText) finder.castView(view, R.id.phone_et, "field 'phoneEt'");
        view = (View) finder.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode'");
        target.getVerificationCode = (TextView) finder.castView(view, R.id.get_verification_code, "field 'getVerificationCode'");
        view = (View) finder.findRequiredView(source, R.id.verification_code, "field 'verificationCode'");
        target.verificationCode = (EditText) finder.castView(view, R.id.verification_code, "field 'verificationCode'");
        view = (View) finder.findRequiredView(source, R.id.determine_btn, "field 'determineBtn'");
        // determineBtn is bound as a TextView, so the view with this id only needs to be a
        // TextView or a subclass of one.
        target.determineBtn = (TextView) finder.castView(view, R.id.determine_btn, "field 'determineBtn'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.phoneEt = null;
        target.getVerificationCode = null;
        target.verificationCode = null;
        target.determineBtn = null;
    }
}
