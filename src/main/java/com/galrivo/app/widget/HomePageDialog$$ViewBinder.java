/*
 * Binds HomePageDialog's close image and banner by id, failing if either is missing from the
 * source. unbind nulls both fields so the dialog stops holding them.
 */
package com.galrivo.app.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class HomePageDialog$$ViewBinder<T extends HomePageDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancle_iv, "field 'cancleIv'");
    target.cancleIv = finder.castView(view, R.id.cancle_iv, "field 'cancleIv'");
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.banner, "field 'mBanner'");
  }

  @Override
  public void unbind(T target) {
    target.cancleIv = null;
    target.mBanner = null;
  }
}
