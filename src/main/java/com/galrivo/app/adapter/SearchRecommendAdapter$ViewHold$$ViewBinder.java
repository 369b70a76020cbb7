/*
 * Fills the nine view fields of the single-image article holder ViewHold from its item view and
 * clears them again. The ButterKnife.bind call in the ViewHold constructor reaches bind, which
 * looks up each id in source and casts it to the field's widget type. unbind sets the same nine
 * fields back to null.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class SearchRecommendAdapter$ViewHold$$ViewBinder<T extends SearchRecommendAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, naming the quoted field in
        // its message, so article_item must contain all nine ids. castView then fails if a found
        // view is not the declared ImageView or TextView type.
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = (ImageView)finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.isPinUp, "field 'isPinUp'");
        target.isPinUp = (ImageView)finder.castView(view, R.id.isPinUp, "field 'isPinUp'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView)finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.share_number, "field 'shareNumber'");
        target.shareNumber = (TextView)finder.castView(view, R.id.share_number, "field 'shareNumber'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = (TextView)finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.tv_advertising, "field 'advertising'");
        target.advertising = (TextView)finder.castView(view, R.id.tv_advertising, "field 'advertising'");
        view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
        target.tv_text = (TextView)finder.castView(view, R.id.tv_text, "field 'tv_text'");
        view = finder.findRequiredView(source, R.id.tv_textprice, "field 'tv_textprice'");
        target.tv_textprice = (TextView)finder.castView(view, R.id.tv_textprice, "field 'tv_textprice'");
        view = finder.findRequiredView(source, R.id.isHigh, "field 'isHigh'");
        target.isHigh = (ImageView)finder.castView(view, R.id.isHigh, "field 'isHigh'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references stops the holder from keeping its views alive. The list must
        // match the fields assigned in bind.
        target.imageView = null;
        target.isPinUp = null;
        target.title = null;
        target.shareNumber = null;
        target.price = null;
        target.advertising = null;
        target.tv_text = null;
        target.tv_textprice = null;
        target.isHigh = null;
    }
}
