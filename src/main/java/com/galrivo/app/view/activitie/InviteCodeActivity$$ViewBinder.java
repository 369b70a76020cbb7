/*
 * Connects InviteCodeActivity's views: the back label, the title, two amount labels, the code
 * input, and the share and submit buttons. The back, share and submit views all send clicks to
 * onViewClicked, which tells them apart by id. The share and submit buttons have no fields, so
 * unbind, which nulls the five stored fields, has nothing to clear for them. Every id is required,
 * so a layout missing one fails at bind time.
 */
package com.galrivo.app.view.activitie;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;

public class InviteCodeActivity$$ViewBinder<T extends InviteCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = (TextView) finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolBar_title, "field 'toolBarTitle'");
    target.toolBarTitle = (TextView) finder.castView(view, R.id.toolBar_title, "field 'toolBarTitle'");
    view = finder.findRequiredView(source, R.id.tv_invite_code_money, "field 'tvCode1'");
    // tvCode1 holds the tv_invite_code_money view, and tvCode2 below holds tv_invite_code_money2.
    target.tvCode1 = (TextView) finder.castView(view, R.id.tv_invite_code_money, "field 'tvCode1'");
    view = finder.findRequiredView(source, R.id.tv_invite_code_money2, "field 'tvCode2'");
    target.tvCode2 = (TextView) finder.castView(view, R.id.tv_invite_code_money2, "field 'tvCode2'");
    view = finder.findRequiredView(source, R.id.edt_code, "field 'edtCode'");
    target.edtCode = (EditText) finder.castView(view, R.id.edt_code, "field 'edtCode'");
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    // Only the listener is attached; the view itself is not kept.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvLeft = null;
    target.toolBarTitle = null;
    target.tvCode1 = null;
    target.tvCode2 = null;
    target.edtCode = null;
  }
}
