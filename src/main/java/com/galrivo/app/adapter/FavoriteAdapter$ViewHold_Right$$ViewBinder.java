/*
 * Fills the eight view fields of a FavoriteAdapter.ViewHold_Right from an inflated row and clears
 * them on unbind. The holder's constructor calls ButterKnife.bind, which reaches this bind with
 * the row as source. Each id is found, cast to the field's declared type and stored, in the same
 * order that unbind later sets them to null.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class FavoriteAdapter$ViewHold_Right$$ViewBinder<T extends FavoriteAdapter.ViewHold_Right> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    // isPinUp and isHigh are image views whose visibility onBind switches, so they must exist even
    // in rows where both flags are false.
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
    // onBind attaches the delete and open listeners to btnDelete and content, so neither can be
    // left out of the layout.
    view = finder.findRequiredView(source, R.id.btnDelete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btnDelete, "field 'btnDelete'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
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
