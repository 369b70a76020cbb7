/*
 * Fills the five view fields of ArticleAdapter2.ViewHold_Right from article_item_right when its
 * constructor calls ButterKnife.bind, and nulls them in unbind. Lookups run in field order and
 * stop at the first id the layout lacks, because findRequiredView fails there.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ArticleAdapter2$ViewHold_Right$$ViewBinder<T extends ArticleAdapter2.ViewHold_Right> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.source_tv, "field 'sourceTv'");
    target.sourceTv = finder.castView(view, R.id.source_tv, "field 'sourceTv'");
    view = finder.findRequiredView(source, R.id.isHigh, "field 'isHigh'");
    target.isHigh = finder.castView(view, R.id.isHigh, "field 'isHigh'");
    // tvHightPrice is the view onBind fills with the whole-number part of the post price, and it
    // is hidden whenever isExamine is true.
    view = finder.findRequiredView(source, R.id.tv_hightprice, "field 'tvHightPrice'");
    target.tvHightPrice = finder.castView(view, R.id.tv_hightprice, "field 'tvHightPrice'");
  }

  @Override
  public void unbind(T target) {
    target.imageView = null;
    target.title = null;
    target.sourceTv = null;
    target.isHigh = null;
    target.tvHightPrice = null;
  }
}
