/*
 * Binds the six required views of a single-image article row to SearchResultAdapter.ViewHold_Right
 * by id, casting each one to its field's type; unbind clears them again.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class SearchResultAdapter$ViewHold_Right$$ViewBinder<T extends SearchResultAdapter.ViewHold_Right> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, naming the field in its message, if the row lacks the id or the view has
    // another type. The row layout must therefore contain all six ids.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.source_tv, "field 'sourceTv'");
    target.sourceTv = finder.castView(view, R.id.source_tv, "field 'sourceTv'");
    view = finder.findRequiredView(source, R.id.isHigh, "field 'isHigh'");
    target.isHigh = finder.castView(view, R.id.isHigh, "field 'isHigh'");
    view = finder.findRequiredView(source, R.id.tv_hightprice, "field 'tvHightPrice'");
    target.tvHightPrice = finder.castView(view, R.id.tv_hightprice, "field 'tvHightPrice'");
    view = finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'");
    target.tvReadCount = finder.castView(view, R.id.tv_read_count, "field 'tvReadCount'");
  }

  /**
   * After this, the holder keeps no references to the row's views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.title = null;
    target.sourceTv = null;
    target.isHigh = null;
    target.tvHightPrice = null;
    target.tvReadCount = null;
  }
}
