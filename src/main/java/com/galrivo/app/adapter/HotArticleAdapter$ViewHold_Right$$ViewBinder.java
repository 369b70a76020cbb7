/*
 * Finds the image, title, source label, count and share container of the single-image hot article
 * row, casts each to its field type and stores it on a ViewHold_Right, and clears all five on
 * unbind. A missing id makes binding throw at that view, with the quoted field name in the
 * message.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class HotArticleAdapter$ViewHold_Right$$ViewBinder<T extends HotArticleAdapter.ViewHold_Right> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.source_tv, "field 'sourceTv'");
        target.sourceTv = finder.castView(view, R.id.source_tv, "field 'sourceTv'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
        // HotArticleAdapter attaches its share click listener to layShare, so
        // item_hotarticle_right must contain lay_share.
        view = finder.findRequiredView(source, R.id.lay_share, "field 'layShare'");
        target.layShare = finder.castView(view, R.id.lay_share, "field 'layShare'");
    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.title = null;
        target.sourceTv = null;
        target.tvCount = null;
        target.layShare = null;
    }
}
