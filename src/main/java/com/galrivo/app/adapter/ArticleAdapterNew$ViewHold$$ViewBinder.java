/*
 * Fills the nine view fields of ArticleAdapterNew.ViewHold from the row layout, and clears them
 * again. ButterKnife finds this class by its name when a ViewHold constructor calls
 * ButterKnife.bind(this, itemView). bind therefore runs once per holder, before onBind reads any
 * of the fields. Each field is found and cast with the same id, so the layout id and the field
 * type must agree.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ArticleAdapterNew$ViewHold$$ViewBinder<T extends ArticleAdapterNew.ViewHold> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws, quoting the field description, if the id is absent from the
        // layout. castView throws if the view found is not the field's widget type. So a layout
        // edit that drops or retypes one of these views fails when the holder is created, not
        // later in onBind.
        View view = (View) finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = (ImageView) finder.castView(view, R.id.imageView, "field 'imageView'");

        view = (View) finder.findRequiredView(source, R.id.isPinUp, "field 'isPinUp'");
        target.isPinUp = (ImageView) finder.castView(view, R.id.isPinUp, "field 'isPinUp'");

        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
      
        view = (View) finder.findRequiredView(source, R.id.share_number, "field 'shareNumber'");
        target.shareNumber = (TextView) finder.castView(view, R.id.share_number, "field 'shareNumber'");

        view = (View) finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = (TextView) finder.castView(view, R.id.price, "field 'price'");

        view = (View) finder.findRequiredView(source, R.id.tv_advertising, "field 'advertising'");
        target.advertising = (TextView) finder.castView(view, R.id.tv_advertising, "field 'advertising'");

        view = (View) finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
        target.tv_text = (TextView) finder.castView(view, R.id.tv_text, "field 'tv_text'");

        view = (View) finder.findRequiredView(source, R.id.tv_textprice, "field 'tv_textprice'");
        target.tv_textprice = (TextView) finder.castView(view, R.id.tv_textprice, "field 'tv_textprice'");

        view = (View) finder.findRequiredView(source, R.id.isHigh, "field 'isHigh'");
        target.isHigh = (ImageView) finder.castView(view, R.id.isHigh, "field 'isHigh'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets go of the row's views; a holder used after unbind fails on its
        // first field access.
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
