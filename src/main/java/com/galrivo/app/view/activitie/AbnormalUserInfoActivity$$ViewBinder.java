/*
 * Binds seven views of AbnormalUserInfoActivity by resource id with ButterKnife and releases them
 * again. bind looks up each required view in source and casts it into the matching target field,
 * so a missing id fails with a message naming that field. unbind sets the same seven fields back
 * to null.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class AbnormalUserInfoActivity$$ViewBinder<T extends com.galrivo.app.view.activitie.AbnormalUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar_title, "field 'toolBarTitle'");
    // castView converts to the field's declared type, so if the widget class in the layout and the
    // field type disagree, binding fails here.
    target.toolBarTitle = finder.castView(view, R.id.toolBar_title, "field 'toolBarTitle'");
    view = finder.findRequiredView(source, R.id.toolBar_right_text, "field 'toolBarRightText'");
    target.toolBarRightText = finder.castView(view, R.id.toolBar_right_text, "field 'toolBarRightText'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront'");
    target.ivCardFront = finder.castView(view, R.id.iv_card_front, "field 'ivCardFront'");
    view = finder.findRequiredView(source, R.id.iv_card_reverse, "field 'ivCardReverse'");
    target.ivCardReverse = finder.castView(view, R.id.iv_card_reverse, "field 'ivCardReverse'");
    view = finder.findRequiredView(source, R.id.btn_card_upload, "field 'btnCardUpload'");
    target.btnCardUpload = finder.castView(view, R.id.btn_card_upload, "field 'btnCardUpload'");
    view = finder.findRequiredView(source, R.id.et_card_name, "field 'etCardName'");
    target.etCardName = finder.castView(view, R.id.et_card_name, "field 'etCardName'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views once it no longer needs
    // them.
    target.toolBarTitle = null;
    target.toolBarRightText = null;
    target.toolbar = null;
    target.ivCardFront = null;
    target.ivCardReverse = null;
    target.btnCardUpload = null;
    target.etCardName = null;
  }
}
