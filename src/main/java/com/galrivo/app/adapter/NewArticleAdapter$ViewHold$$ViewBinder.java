/*
 * Connects the nine views of an article_item row to the fields of a ViewHold, and releases them
 * again. bind looks each id up inside source, casts the view to the field's declared type and
 * stores it. unbind sets the same nine fields back to null, so the holder no longer references the
 * row's views.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class NewArticleAdapter$ViewHold$$ViewBinder<T extends NewArticleAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from source, so the layout inflated for
        // ViewHold must contain every id here; the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.isPinUp, "field 'isPinUp'");
        target.isPinUp = finder.castView(view, R.id.isPinUp, "field 'isPinUp'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.share_number, "field 'shareNumber'");
        target.shareNumber = finder.castView(view, R.id.share_number, "field 'shareNumber'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.tv_advertising, "field 'advertising'");
        target.advertising = finder.castView(view, R.id.tv_advertising, "field 'advertising'");
        view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
        target.tv_text = finder.castView(view, R.id.tv_text, "field 'tv_text'");
        view = finder.findRequiredView(source, R.id.tv_textprice, "field 'tv_textprice'");
        target.tv_textprice = finder.castView(view, R.id.tv_textprice, "field 'tv_textprice'");
        view = finder.findRequiredView(source, R.id.isHigh, "field 'isHigh'");
        target.isHigh = finder.castView(view, R.id.isHigh, "field 'isHigh'");
    }

    /**
     * This must clear each field that bind assigns, so a field added to bind needs a matching line
     * here.
     */
    @Override
    public void unbind(T target) {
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
