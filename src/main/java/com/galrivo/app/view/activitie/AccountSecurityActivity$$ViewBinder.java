/*
 * Binds AccountSecurityActivity's seven view fields by resource id through ButterKnife, failing
 * with the field name when an id is missing. No click listeners are set here, because the activity
 * attaches its own in initView. unbind nulls the same seven fields.
 */
package com.galrivo.app.view.activitie;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class AccountSecurityActivity$$ViewBinder<T extends AccountSecurityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.bindphone_rl, "field 'bindphoneRl'");
    target.bindphoneRl = finder.castView(view, R.id.bindphone_rl, "field 'bindphoneRl'");
    view = finder.findRequiredView(source, R.id.bingwechat_rl, "field 'bingwechatRl'");
    target.bingwechatRl = finder.castView(view, R.id.bingwechat_rl, "field 'bingwechatRl'");
    view = finder.findRequiredView(source, R.id.passwordset_rl, "field 'passwordsetRl'");
    target.passwordsetRl = finder.castView(view, R.id.passwordset_rl, "field 'passwordsetRl'");
    view = finder.findRequiredView(source, R.id.wx_tv, "field 'wxTv'");
    target.wxTv = finder.castView(view, R.id.wx_tv, "field 'wxTv'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.wx_img, "field 'wxImg'");
    // castView reports an error when the view found is not of the field's type; for example wx_img
    // must be an ImageView.
    target.wxImg = finder.castView(view, R.id.wx_img, "field 'wxImg'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.bindphoneRl = null;
    target.bingwechatRl = null;
    target.passwordsetRl = null;
    target.wxTv = null;
    target.phoneTv = null;
    target.wxImg = null;
  }
}
