package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

/**
 * Copies views from article_item into the ViewHold fields. Each field name and id pair must match
 * both the holder and the layout.
 */
public class ArticleAdapter$ViewHold$$ViewBinder<T extends ArticleAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  public ArticleAdapter$ViewHold$$ViewBinder() {
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // view is not of the field's type. The quoted field name appears in that error.
    View view = (View)finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = (ImageView)finder.castView(view, R.id.imageView, "field 'imageView'");
    view = (View)finder.findRequiredView(source, R.id.isPinUp, "field 'isPinUp'");
    target.isPinUp = (ImageView)finder.castView(view, R.id.isPinUp, "field 'isPinUp'");
    view = (View)finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView)finder.castView(view, R.id.title, "field 'title'");
    // The field shareNumber maps to the id share_number and advertising to tv_advertising.
    // Renaming either side means updating both.
    view = (View)finder.findRequiredView(source, R.id.share_number, "field 'shareNumber'");
    target.shareNumber = (TextView)finder.castView(view, R.id.share_number, "field 'shareNumber'");
    view = (View)finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView)finder.castView(view, R.id.price, "field 'price'");
    view = (View)finder.findRequiredView(source, R.id.tv_advertising, "field 'advertising'");
    target.advertising = (TextView)finder.castView(view, R.id.tv_advertising, "field 'advertising'");
    view = (View)finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
    target.tv_text = (TextView)finder.castView(view, R.id.tv_text, "field 'tv_text'");
    view = (View)finder.findRequiredView(source, R.id.tv_textprice, "field 'tv_textprice'");
    target.tv_textprice = (TextView)finder.castView(view, R.id.tv_textprice, "field 'tv_textprice'");
    view = (View)finder.findRequiredView(source, R.id.isHigh, "field 'isHigh'");
    target.isHigh = (ImageView)finder.castView(view, R.id.isHigh, "field 'isHigh'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bound above so the holder keeps no view references. A new field must be
    // added to both bind and unbind.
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
