/*
 * Resolves the six view fields of ViewHold_Right, the holder onCreate builds for view type 2, when
 * its constructor calls ButterKnife.bind. onBind then writes the image, author, title, badge and
 * read count through these fields. Each lookup throws, naming the quoted field, if the id is
 * absent or has another widget type, so a layout change shows up when the holder is created.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ArticleAdapterNew$ViewHold_Right$$ViewBinder<T extends ArticleAdapterNew.ViewHold_Right> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = (ImageView) finder.castView(view, R.id.imageView, "field 'imageView'");

        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");

        // For every PostsBean row it binds, onBind makes sourceTv visible.
        view = (View) finder.findRequiredView(source, R.id.source_tv, "field 'sourceTv'");
        target.sourceTv = (TextView) finder.castView(view, R.id.source_tv, "field 'sourceTv'");

        view = (View) finder.findRequiredView(source, R.id.isHigh, "field 'isHigh'");
        target.isHigh = (ImageView) finder.castView(view, R.id.isHigh, "field 'isHigh'");

        view = (View) finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
        target.tvAuthor = (TextView) finder.castView(view, R.id.tv_author, "field 'tvAuthor'");

        view = (View) finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'");
        target.tvReadCount = (TextView) finder.castView(view, R.id.tv_read_count, "field 'tvReadCount'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same six fields that bind set.
        target.imageView = null;
        target.title = null;
        target.sourceTv = null;
        target.isHigh = null;
        target.tvAuthor = null;
        target.tvReadCount = null;
    }
}
