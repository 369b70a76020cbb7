/*
 * Copies six views from a favorite row into the matching fields of a FavoriteAdapter.ViewHold, and
 * clears them again later. bind finds each id in source through the Finder and casts the view to
 * the field's type. unbind sets the same six fields back to null, so a holder's views can only be
 * read between bind and unbind.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class FavoriteAdapter$ViewHold$$ViewBinder<T extends FavoriteAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the layout lacks the id, the Finder fails, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'");
    target.ivOne = finder.castView(view, R.id.iv_one, "field 'ivOne'");
    view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'");
    target.ivTwo = finder.castView(view, R.id.iv_two, "field 'ivTwo'");
    view = finder.findRequiredView(source, R.id.iv_three, "field 'ivThree'");
    target.ivThree = finder.castView(view, R.id.iv_three, "field 'ivThree'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btnDelete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btnDelete, "field 'btnDelete'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.tvTitle = null;
    target.btnDelete = null;
    target.content = null;
  }
}
