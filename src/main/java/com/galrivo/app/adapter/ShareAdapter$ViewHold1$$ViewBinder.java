/*
 * Fills the dateTv field of a ShareAdapter.ViewHold1 holder from its row view during bind, and
 * sets it back to null in unbind so the holder no longer refers to the view afterwards.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ShareAdapter$ViewHold1$$ViewBinder<T extends ShareAdapter.ViewHold1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.date_tv, "field 'dateTv'");
  }

  @Override public void unbind(T target) {
    target.dateTv = null;
  }
}
