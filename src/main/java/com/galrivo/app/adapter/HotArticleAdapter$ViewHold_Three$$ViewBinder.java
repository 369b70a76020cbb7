/*
 * Binds all fourteen view fields of ViewHold_Three from one item view: the three images, title,
 * source and count of the three-image block; the single image, title, source and count of the
 * single-image block; the two block containers; and each block's share container. Both blocks are
 * bound together because the adapter picks one per row at bind time by toggling rl_three and
 * rl_right. The layout must therefore contain every id, or binding throws at the first missing
 * one. unbind nulls all fourteen.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class HotArticleAdapter$ViewHold_Three$$ViewBinder<T extends HotArticleAdapter.ViewHold_Three> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The three-image block's fields come first: imageView1 to imageView3, then its title,
        // source and count.
        view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
        target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
        view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
        target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
        view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
        target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.source_tv, "field 'sourceTv'");
        target.sourceTv = finder.castView(view, R.id.source_tv, "field 'sourceTv'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
        // From here on, the fields belong to the single-image block; they carry _right or Right
        // suffixes, except imageView, which has none.
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.title_right, "field 'title_right'");
        target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
        view = finder.findRequiredView(source, R.id.source_tv_right, "field 'sourceTv_right'");
        target.sourceTv_right = finder.castView(view, R.id.source_tv_right, "field 'sourceTv_right'");
        view = finder.findRequiredView(source, R.id.tv_count_right, "field 'tvCountRight'");
        target.tvCountRight = finder.castView(view, R.id.tv_count_right, "field 'tvCountRight'");
        // rl_three and rl_right are the two containers the adapter switches between VISIBLE and
        // GONE.
        view = finder.findRequiredView(source, R.id.rl_three, "field 'rl_three'");
        target.rl_three = finder.castView(view, R.id.rl_three, "field 'rl_three'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rl_right'");
        target.rl_right = finder.castView(view, R.id.rl_right, "field 'rl_right'");
        view = finder.findRequiredView(source, R.id.lay_share, "field 'layShare'");
        target.layShare = finder.castView(view, R.id.lay_share, "field 'layShare'");
        view = finder.findRequiredView(source, R.id.lay_share_right, "field 'layShareRight'");
        target.layShareRight = finder.castView(view, R.id.lay_share_right, "field 'layShareRight'");
    }

    @Override
    public void unbind(T target) {
        target.imageView1 = null;
        target.imageView2 = null;
        target.imageView3 = null;
        target.title = null;
        target.sourceTv = null;
        target.tvCount = null;
        target.imageView = null;
        target.title_right = null;
        target.sourceTv_right = null;
        target.tvCountRight = null;
        target.rl_three = null;
        target.rl_right = null;
        target.layShare = null;
        target.layShareRight = null;
    }
}
