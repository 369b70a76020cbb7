/*
 * Wires the five text views of a MessageAdapter.ViewHolder to their ids in message_item: time,
 * date, new-apprentice count, tributary and rental. It sets them back to null in unbind.
 * ButterKnife.bind in the holder's constructor reaches this class through the holder's class name.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not the
    // field's type; each error names the quoted field.
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.accept_apprentice, "field 'acceptApprentice'");
    target.acceptApprentice = finder.castView(view, R.id.accept_apprentice, "field 'acceptApprentice'");
    view = finder.findRequiredView(source, R.id.tributary, "field 'tributary'");
    target.tributary = finder.castView(view, R.id.tributary, "field 'tributary'");
    view = finder.findRequiredView(source, R.id.rental, "field 'rental'");
    target.rental = finder.castView(view, R.id.rental, "field 'rental'");
  }

  @Override public void unbind(T target) {
    target.time = null;
    target.date = null;
    target.acceptApprentice = null;
    target.tributary = null;
    target.rental = null;
  }
}
