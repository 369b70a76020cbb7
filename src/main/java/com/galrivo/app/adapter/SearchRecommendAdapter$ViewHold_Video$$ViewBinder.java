/*
 * Binds the six view fields of ViewHold_Video to ids in its item view and clears them in unbind.
 * onBind uses them to show a cover image, a title, a trimmed duration in tvTime and a price line.
 * ivPlay is bound, but onBind never writes to it.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class SearchRecommendAdapter$ViewHold_Video$$ViewBinder<T extends SearchRecommendAdapter.ViewHold_Video> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = (ImageView)finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView)finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView)finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
        target.ivPlay = (ImageView)finder.castView(view, R.id.iv_play, "field 'ivPlay'");
        view = finder.findRequiredView(source, R.id.source_tv, "field 'sourceTv'");
        target.sourceTv = (TextView)finder.castView(view, R.id.source_tv, "field 'sourceTv'");
        // This field is spelled tvHightprice, unlike tvHightPrice in the other holders, but it
        // uses the same id, tv_hightprice.
        view = finder.findRequiredView(source, R.id.tv_hightprice, "field 'tvHightprice'");
        target.tvHightprice = (TextView)finder.castView(view, R.id.tv_hightprice, "field 'tvHightprice'");
    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.title = null;
        target.tvTime = null;
        target.ivPlay = null;
        target.sourceTv = null;
        target.tvHightprice = null;
    }
}
