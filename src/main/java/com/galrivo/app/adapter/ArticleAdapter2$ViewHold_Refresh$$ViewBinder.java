/*
 * Binds the tv field of ArticleAdapter2.ViewHold_Refresh to the view with id tv in
 * item_article_refresh when the holder is constructed, and unbind clears it.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ArticleAdapter2$ViewHold_Refresh$$ViewBinder<T extends ArticleAdapter2.ViewHold_Refresh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
  }

  @Override
  public void unbind(T target) {
    target.tv = null;
  }
}
