/*
 * Connects ViewHold_Three to two layouts held in one row: a three-image group under rl_three, and
 * a single-image variant under rl_right whose fields carry a right suffix. bind must find all
 * sixteen views, even though onBind shows only one of the two containers per item. Both variants
 * must therefore stay in the layout. unbind nulls all sixteen fields.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ArticleAdapterNew$ViewHold_Three$$ViewBinder<T extends ArticleAdapterNew.ViewHold_Three> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // These first six lookups feed the three-image variant. onBind uses it when the post's
        // imgList has at least three entries, and imageView1 to imageView3 show list items 0, 1
        // and 2.
        View view = (View) finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
        target.imageView1 = (ImageView) finder.castView(view, R.id.imageView1, "field 'imageView1'");

        view = (View) finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
        target.imageView2 = (ImageView) finder.castView(view, R.id.imageView2, "field 'imageView2'");

        view = (View) finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
        target.imageView3 = (ImageView) finder.castView(view, R.id.imageView3, "field 'imageView3'");

        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");

        view = (View) finder.findRequiredView(source, R.id.source_tv, "field 'sourceTv'");
        target.sourceTv = (TextView) finder.castView(view, R.id.source_tv, "field 'sourceTv'");

        view = (View) finder.findRequiredView(source, R.id.isHigh, "field 'isHigh'");
        target.isHigh = (ImageView) finder.castView(view, R.id.isHigh, "field 'isHigh'");

        // These four lookups feed the single-image variant, which onBind chooses when imgList is
        // null or shorter than three. Its picture comes from getImgUrl, not from the list.
        view = (View) finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = (ImageView) finder.castView(view, R.id.imageView, "field 'imageView'");

        view = (View) finder.findRequiredView(source, R.id.title_right, "field 'title_right'");
        target.title_right = (TextView) finder.castView(view, R.id.title_right, "field 'title_right'");

        view = (View) finder.findRequiredView(source, R.id.source_tv_right, "field 'sourceTv_right'");
        target.sourceTv_right = (TextView) finder.castView(view, R.id.source_tv_right, "field 'sourceTv_right'");

        view = (View) finder.findRequiredView(source, R.id.isHigh_right, "field 'isHigh_right'");
        target.isHigh_right = (ImageView) finder.castView(view, R.id.isHigh_right, "field 'isHigh_right'");

        // onBind toggles the two containers as a pair, one VISIBLE and the other GONE. That is how
        // a recycled row switches from one variant to the other.
        view = (View) finder.findRequiredView(source, R.id.rl_three, "field 'rl_three'");
        target.rl_three = (RelativeLayout) finder.castView(view, R.id.rl_three, "field 'rl_three'");

        view = (View) finder.findRequiredView(source, R.id.rl_right, "field 'rl_right'");
        target.rl_right = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rl_right'");


        // tvAuthor has no right-side twin, so both variants write the author into this one view.
        view = (View) finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
        target.tvAuthor = (TextView) finder.castView(view, R.id.tv_author, "field 'tvAuthor'");

        // onBind sets tvHightPriceRight to GONE on every path, but the view must still exist for
        // this required lookup to succeed.
        view = (View) finder.findRequiredView(source, R.id.tv_hightprice_right, "field 'tvHightPriceRight'");
        target.tvHightPriceRight = (TextView) finder.castView(view, R.id.tv_hightprice_right, "field 'tvHightPriceRight'");



        view = (View) finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'");
        target.tvReadCount = (TextView) finder.castView(view, R.id.tv_read_count, "field 'tvReadCount'");

        // There is one read-count view per variant, and onBind fills only the one that belongs to
        // the variant it shows.
        view = (View) finder.findRequiredView(source, R.id.tv_read_count_right, "field 'tvReadCountRight'");
        target.tvReadCountRight = (TextView) finder.castView(view, R.id.tv_read_count_right, "field 'tvReadCountRight'");
    }

    @Override
    public void unbind(T target) {
        target.imageView1 = null;
        target.imageView2 = null;
        target.imageView3 = null;
        target.title = null;
        target.sourceTv = null;
        target.isHigh = null;
        target.imageView = null;
        target.title_right = null;
        target.sourceTv_right = null;
        target.isHigh_right = null;
        target.rl_three = null;
        target.rl_right = null;
        target.tvAuthor = null;
        target.tvHightPriceRight = null;
        target.tvReadCount = null;
        target.tvReadCountRight = null;
    }
}
