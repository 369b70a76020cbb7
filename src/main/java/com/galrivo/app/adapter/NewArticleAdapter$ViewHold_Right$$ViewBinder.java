/*
 * Connects the six views of an article_item_right row to a ViewHold_Right's fields by id, casting
 * each to its declared type; unbind nulls the same six fields again.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class NewArticleAdapter$ViewHold_Right$$ViewBinder<T extends NewArticleAdapter.ViewHold_Right> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so inflating a layout that lacks any of these ids makes bind
        // throw; the string names the field in that error.
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.isPinUp, "field 'isPinUp'");
        target.isPinUp = finder.castView(view, R.id.isPinUp, "field 'isPinUp'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.source_tv, "field 'sourceTv'");
        target.sourceTv = finder.castView(view, R.id.source_tv, "field 'sourceTv'");
        view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
        target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
        view = finder.findRequiredView(source, R.id.isHigh, "field 'isHigh'");
        target.isHigh = finder.castView(view, R.id.isHigh, "field 'isHigh'");
    }

    /**
     * Clears exactly the fields that bind set, which keeps the two lists in step.
     */
    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.isPinUp = null;
        target.title = null;
        target.sourceTv = null;
        target.timeTv = null;
        target.isHigh = null;
    }
}
