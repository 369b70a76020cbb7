/*
 * Binds DefaultDialog's four package-visible view fields to views in the dialog's content by id
 * through ButterKnife's Finder, and clears them in unbind. findRequiredView throws when an id is
 * absent, naming the field in its message, and castView converts the view to the field's declared
 * type. DefaultDialog.onCreate calls ButterKnife.bind(this) after setContentView, so the layout
 * must already contain these ids.
 */
package com.galrivo.app.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class DefaultDialog$$ViewBinder<T extends DefaultDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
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
        // Clearing the references releases the views held by the dialog.
        target.downBtn = null;
        target.loginBtn = null;
        target.titleTv = null;
        target.contentTv = null;
    }
}
