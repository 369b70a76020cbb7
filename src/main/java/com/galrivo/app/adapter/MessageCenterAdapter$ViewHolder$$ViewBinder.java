/*
 * Assigns the type, date, title and count views of a MessageCenterAdapter.ViewHolder from
 * message_center_item and clears them on unbind. ButterKnife.bind in the holder's constructor
 * invokes it.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class MessageCenterAdapter$ViewHolder$$ViewBinder<T extends MessageCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the row is missing any of these ids, or holds a view that is not a TextView under one,
    // bind throws with the quoted field name.
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
  }

  @Override public void unbind(T target) {
    target.type = null;
    target.date = null;
    target.title = null;
    target.count = null;
  }
}
