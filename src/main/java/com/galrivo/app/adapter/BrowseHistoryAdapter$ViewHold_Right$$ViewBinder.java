/*
 * Connects the eight views of a ViewHold_Right row, inflated from item_favorite_right, to the
 * holder's fields. bind resolves each id inside the source view, casts it to the field type and
 * stores it; unbind clears the same fields in the same order.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class BrowseHistoryAdapter$ViewHold_Right$$ViewBinder<T extends BrowseHistoryAdapter.ViewHold_Right> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout lacking any of these ids, including isPinUp and
    // isHigh, stops binding with an error that carries the quoted field description.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.isPinUp, "field 'isPinUp'");
    target.isPinUp = finder.castView(view, R.id.isPinUp, "field 'isPinUp'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.source_tv, "field 'sourceTv'");
    target.sourceTv = finder.castView(view, R.id.source_tv, "field 'sourceTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.isHigh, "field 'isHigh'");
    target.isHigh = finder.castView(view, R.id.isHigh, "field 'isHigh'");
    view = finder.findRequiredView(source, R.id.btnDelete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btnDelete, "field 'btnDelete'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views; the holder must be bound
   * again before the adapter touches them.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.isPinUp = null;
    target.title = null;
    target.sourceTv = null;
    target.timeTv = null;
    target.isHigh = null;
    target.btnDelete = null;
    target.content = null;
  }
}
