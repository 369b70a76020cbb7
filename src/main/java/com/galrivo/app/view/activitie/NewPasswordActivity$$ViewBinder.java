/*
 * Wires the views of NewPasswordActivity by resource id. bind looks up each required view in the
 * source, casts it to the type of the matching field and stores it on the target. unbind nulls the
 * same six fields, so the target stops holding them. bind has to run before the activity touches
 * any of these fields.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class NewPasswordActivity$$ViewBinder<T extends NewPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id, and castView uses the same description if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.password_secend_et, "field 'passwordSecendEt'");
    target.passwordSecendEt = finder.castView(view, R.id.password_secend_et, "field 'passwordSecendEt'");
    // The view with id determine_btn is stored in the field loginBtn, so here the id and the field
    // name differ.
    view = finder.findRequiredView(source, R.id.determine_btn, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.determine_btn, "field 'loginBtn'");
    view = finder.findRequiredView(source, R.id.showpassword_img, "field 'showpasswordImg'");
    target.showpasswordImg = finder.castView(view, R.id.showpassword_img, "field 'showpasswordImg'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
  }

  /**
   * Only the fields are cleared, in the same order they were bound; no listeners were attached by
   * bind, so none are removed here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.passwordEt = null;
    target.passwordSecendEt = null;
    target.loginBtn = null;
    target.showpasswordImg = null;
    target.tvTip = null;
  }
}
