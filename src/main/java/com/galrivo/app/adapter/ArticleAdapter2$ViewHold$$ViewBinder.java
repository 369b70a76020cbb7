/*
 * Connects each of the eight view fields of ArticleAdapter2.ViewHold to the view with the matching
 * id in its item layout, and clears those fields again. ViewHold's constructor calls
 * ButterKnife.bind, which reaches bind here with the holder as target and its root view as source.
 * unbind sets the same eight fields back to null.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ArticleAdapter2$ViewHold$$ViewBinder<T extends ArticleAdapter2.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text in its message when the layout lacks the
    // id, so article_item must contain all eight ids. Lookups run in field order and stop at the
    // first failure.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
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

  @Override
  public void unbind(T target) {
    // Dropping the references means the holder no longer keeps the item views alive after
    // unbinding.
    target.imageView = null;
    target.title = null;
    target.shareNumber = null;
    target.price = null;
    target.advertising = null;
    target.tv_text = null;
    target.tv_textprice = null;
    target.isHigh = null;
  }
}
