/*
 * Connects the sixteen views of an article_item_three row to a ViewHold_Three. That row holds two
 * alternative layouts: a three-image group and a single-image group, each inside its own
 * RelativeLayout. bind finds every id inside source, casts it to the field's type and stores it,
 * so both groups are always bound even though the adapter shows only one at a time. unbind nulls
 * all sixteen fields.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class NewArticleAdapter$ViewHold_Three$$ViewBinder<T extends NewArticleAdapter.ViewHold_Three> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The three-image group's views come first. Every lookup is required, so the layout must
        // hold the ids of both groups or bind throws.
        view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
        target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
        view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
        target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
        view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
        target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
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
        // From here on come the single-image group's views. Their ids carry a _right suffix,
        // except imageView, which the adapter fills from getImgUrl when an item has fewer than
        // three list images.
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.isPinUp_right, "field 'isPinUp_right'");
        target.isPinUp_right = finder.castView(view, R.id.isPinUp_right, "field 'isPinUp_right'");
        view = finder.findRequiredView(source, R.id.title_right, "field 'title_right'");
        target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
        view = finder.findRequiredView(source, R.id.source_tv_right, "field 'sourceTv_right'");
        target.sourceTv_right = finder.castView(view, R.id.source_tv_right, "field 'sourceTv_right'");
        view = finder.findRequiredView(source, R.id.time_tv_right, "field 'timeTv_right'");
        target.timeTv_right = finder.castView(view, R.id.time_tv_right, "field 'timeTv_right'");
        view = finder.findRequiredView(source, R.id.isHigh_right, "field 'isHigh_right'");
        target.isHigh_right = finder.castView(view, R.id.isHigh_right, "field 'isHigh_right'");
        // The two containers are bound last. On every bind the adapter shows one and hides the
        // other, which needs both fields set.
        view = finder.findRequiredView(source, R.id.rl_three, "field 'rl_three'");
        target.rl_three = finder.castView(view, R.id.rl_three, "field 'rl_three'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rl_right'");
        target.rl_right = finder.castView(view, R.id.rl_right, "field 'rl_right'");
    }

    /**
     * Nulls the same sixteen fields that bind set; a field added above needs its pair here.
     */
    @Override
    public void unbind(T target) {
        target.imageView1 = null;
        target.imageView2 = null;
        target.imageView3 = null;
        target.isPinUp = null;
        target.title = null;
        target.sourceTv = null;
        target.timeTv = null;
        target.isHigh = null;
        target.imageView = null;
        target.isPinUp_right = null;
        target.title_right = null;
        target.sourceTv_right = null;
        target.timeTv_right = null;
        target.isHigh_right = null;
        target.rl_three = null;
        target.rl_right = null;
    }
}
