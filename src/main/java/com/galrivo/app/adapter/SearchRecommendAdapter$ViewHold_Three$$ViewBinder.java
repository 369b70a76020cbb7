/*
 * Binds the sixteen view fields of ViewHold_Three, which holds two alternative layouts in one
 * item. The first is a three-image row that onBind shows through rl_three; the second is a
 * single-image row shown through rl_right, and its fields carry a _right or Right suffix. Both
 * sets are looked up on every bind, even though onBind shows only one at a time, so
 * article_item_three must contain every id. unbind clears all sixteen fields.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class SearchRecommendAdapter$ViewHold_Three$$ViewBinder<T extends SearchRecommendAdapter.ViewHold_Three> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // These three numbered images are the ones onBind fills from the first three entries of
        // getImgList().
        view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
        target.imageView1 = (ImageView)finder.castView(view, R.id.imageView1, "field 'imageView1'");
        view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
        target.imageView2 = (ImageView)finder.castView(view, R.id.imageView2, "field 'imageView2'");
        view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
        target.imageView3 = (ImageView)finder.castView(view, R.id.imageView3, "field 'imageView3'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView)finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.source_tv, "field 'sourceTv'");
        target.sourceTv = (TextView)finder.castView(view, R.id.source_tv, "field 'sourceTv'");
        view = finder.findRequiredView(source, R.id.isHigh, "field 'isHigh'");
        target.isHigh = (ImageView)finder.castView(view, R.id.isHigh, "field 'isHigh'");
        // From here on, the plain imageView and the _right fields serve the single-image
        // alternative. The title, sourceTv and isHigh fields above serve the three-image one.
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = (ImageView)finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.title_right, "field 'title_right'");
        target.title_right = (TextView)finder.castView(view, R.id.title_right, "field 'title_right'");
        view = finder.findRequiredView(source, R.id.source_tv_right, "field 'sourceTv_right'");
        target.sourceTv_right = (TextView)finder.castView(view, R.id.source_tv_right, "field 'sourceTv_right'");
        view = finder.findRequiredView(source, R.id.isHigh_right, "field 'isHigh_right'");
        target.isHigh_right = (ImageView)finder.castView(view, R.id.isHigh_right, "field 'isHigh_right'");
        // onBind toggles these two RelativeLayout containers between VISIBLE and GONE to choose a
        // layout for each item.
        view = finder.findRequiredView(source, R.id.rl_three, "field 'rl_three'");
        target.rl_three = (RelativeLayout)finder.castView(view, R.id.rl_three, "field 'rl_three'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rl_right'");
        target.rl_right = (RelativeLayout)finder.castView(view, R.id.rl_right, "field 'rl_right'");
        view = finder.findRequiredView(source, R.id.tv_hightprice, "field 'tvHightPrice'");
        target.tvHightPrice = (TextView)finder.castView(view, R.id.tv_hightprice, "field 'tvHightPrice'");
        view = finder.findRequiredView(source, R.id.tv_hightprice_right, "field 'tvHightPriceRight'");
        target.tvHightPriceRight = (TextView)finder.castView(view, R.id.tv_hightprice_right, "field 'tvHightPriceRight'");
        view = finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'");
        target.tvReadCount = (TextView)finder.castView(view, R.id.tv_read_count, "field 'tvReadCount'");
        view = finder.findRequiredView(source, R.id.tv_read_count_right, "field 'tvReadCountRight'");
        target.tvReadCountRight = (TextView)finder.castView(view, R.id.tv_read_count_right, "field 'tvReadCountRight'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so a field added to the holder must be added to
        // both methods.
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
        target.tvHightPrice = null;
        target.tvHightPriceRight = null;
        target.tvReadCount = null;
        target.tvReadCountRight = null;
    }
}
