/*
 * Connects the six view fields of ViewHold_Right to ids in its item view and releases them in
 * unbind. onBind uses this holder for rows with an image beside the text. Every lookup is
 * required, so a missing id throws while the holder is being constructed.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class SearchRecommendAdapter$ViewHold_Right$$ViewBinder<T extends SearchRecommendAdapter.ViewHold_Right> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Field names and id names differ in places: field sourceTv comes from id source_tv, and
        // tvHightPrice from tv_hightprice. The quoted string only labels the field in error
        // messages.
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = (ImageView)finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView)finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.source_tv, "field 'sourceTv'");
        target.sourceTv = (TextView)finder.castView(view, R.id.source_tv, "field 'sourceTv'");
        view = finder.findRequiredView(source, R.id.isHigh, "field 'isHigh'");
        target.isHigh = (ImageView)finder.castView(view, R.id.isHigh, "field 'isHigh'");
        view = finder.findRequiredView(source, R.id.tv_hightprice, "field 'tvHightPrice'");
        target.tvHightPrice = (TextView)finder.castView(view, R.id.tv_hightprice, "field 'tvHightPrice'");
        view = finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'");
        target.tvReadCount = (TextView)finder.castView(view, R.id.tv_read_count, "field 'tvReadCount'");
    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.title = null;
        target.sourceTv = null;
        target.isHigh = null;
        target.tvHightPrice = null;
        target.tvReadCount = null;
    }
}
