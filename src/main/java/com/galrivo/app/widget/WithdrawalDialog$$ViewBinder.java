/*
 * Connects WithdrawalDialog's four view fields to their layout views and clears them again. bind
 * looks up each id in source through the finder and casts the result to the field's type. unbind
 * sets the same four fields to null so the dialog stops referring to the views.
 */
package com.galrivo.app.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class WithdrawalDialog$$ViewBinder<T extends WithdrawalDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is missing, and the field
        // name is passed for its error message.
        view = finder.findRequiredView(source, R.id.down_btn, "field 'downBtn'");
        target.downBtn = finder.castView(view, R.id.down_btn, "field 'downBtn'");
        view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
        target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
        target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    }

    @Override
    public void unbind(T target) {
        target.downBtn = null;
        target.loginBtn = null;
        target.titleTv = null;
        target.contentTv = null;
    }
}
