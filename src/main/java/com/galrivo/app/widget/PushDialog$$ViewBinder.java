/*
 * Fills PushDialog's two button fields from its layout and clears them again. The views are stored
 * as plain View, so they need no cast. findRequiredView fails if either id is missing from the
 * layout.
 */
package com.galrivo.app.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class PushDialog$$ViewBinder<T extends PushDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.down_btn, "field 'downBtn'");
        target.downBtn = view;
        view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
        target.loginBtn = view;
    }

    @Override
    public void unbind(T target) {
        target.downBtn = null;
        target.loginBtn = null;
    }
}
