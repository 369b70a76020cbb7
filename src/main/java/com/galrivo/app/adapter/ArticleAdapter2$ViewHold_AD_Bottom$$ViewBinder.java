/*
 * Binds the single container field of ArticleAdapter2.ViewHold_AD_Bottom to the
 * express_ad_container view when the holder's constructor calls ButterKnife.bind, and unbind sets
 * it back to null.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ArticleAdapter2$ViewHold_AD_Bottom$$ViewBinder<T extends ArticleAdapter2.ViewHold_AD_Bottom> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.express_ad_container, "field 'container'");
    target.container = finder.castView(view, R.id.express_ad_container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    target.container = null;
  }
}
