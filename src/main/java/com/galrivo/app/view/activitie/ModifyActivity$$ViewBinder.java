/*
 * Copies ModifyActivity's two layout views, the toolbar and the edit text, into that activity's
 * fields by resource id, and sets both fields back to null on unbind. ButterKnife.bind(this) in
 * ModifyActivity.onCreate runs this binder.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ModifyActivity$$ViewBinder<T extends ModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source view tree, so both ids must exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.modify_et, "field 'modifyEt'");
    target.modifyEt = finder.castView(view, R.id.modify_et, "field 'modifyEt'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.modifyEt = null;
  }
}
