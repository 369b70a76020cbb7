/*
 * Binds the seven view fields of ViewHold_Video, the holder onCreate builds for view type 6, when
 * its constructor calls ButterKnife.bind. Any id absent from that layout, or with another widget
 * type, throws there. unbind nulls the same seven fields.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ArticleAdapterNew$ViewHold_Video$$ViewBinder<T extends ArticleAdapterNew.ViewHold_Video> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Before loading the cover image into imageView, onBind sets its height to the adapter's
        // mVideoHeight.
        View view = (View) finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = (ImageView) finder.castView(view, R.id.imageView, "field 'imageView'");

        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");

        // tvTime receives the post's video time minus its first three characters; for example
        // 00:03:25 shows as 03:25.
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");

        // The layout for this holder must contain iv_play as an ImageView, or the required lookup
        // throws.
        view = (View) finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
        target.ivPlay = (ImageView) finder.castView(view, R.id.iv_play, "field 'ivPlay'");

        view = (View) finder.findRequiredView(source, R.id.source_tv, "field 'sourceTv'");
        target.sourceTv = (TextView) finder.castView(view, R.id.source_tv, "field 'sourceTv'");

        view = (View) finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
        target.tvAuthor = (TextView) finder.castView(view, R.id.tv_author, "field 'tvAuthor'");

        view = (View) finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'");
        target.tvReadCount = (TextView) finder.castView(view, R.id.tv_read_count, "field 'tvReadCount'");
    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.title = null;
        target.tvTime = null;
        target.ivPlay = null;
        target.sourceTv = null;
        target.tvAuthor = null;
        target.tvReadCount = null;
    }
}
