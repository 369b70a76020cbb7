/*
 * Fills PushArticleDialog's five view fields from its layout and clears them again. bind looks up
 * each required id and casts the view to the field's type; unbind sets every field back to null.
 */
package com.galrivo.app.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class PushArticleDialog$$ViewBinder<T extends PushArticleDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails if the id is not in the layout, and the quoted field name is used
        // in that error message.
        view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
        // castView turns the found View into the field's declared type, here a Button.
        target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
        view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLetf'");
        target.btnLetf = finder.castView(view, R.id.btn_left, "field 'btnLetf'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
        target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null releases the views, so the dialog no longer holds onto its
        // layout after unbinding.
        target.btnRight = null;
        target.btnLetf = null;
        target.titleTv = null;
        target.contentTv = null;
        target.tvType = null;
    }
}
