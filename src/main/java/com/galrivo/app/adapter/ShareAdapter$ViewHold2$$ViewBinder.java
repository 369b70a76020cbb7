/*
 * Looks up the image, title, share-count and earnings views in a ShareAdapter.ViewHold2 row and
 * stores them in the holder's fields; unbind sets all four back to null.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ShareAdapter$ViewHold2$$ViewBinder<T extends ShareAdapter.ViewHold2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the row,
    // and castView fails if the view is not of the field's type, so a layout mismatch shows up at
    // bind time.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.read, "field 'read'");
    target.read = finder.castView(view, R.id.read, "field 'read'");
    view = finder.findRequiredView(source, R.id.earnings, "field 'earnings'");
    target.earnings = finder.castView(view, R.id.earnings, "field 'earnings'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.title = null;
    target.read = null;
    target.earnings = null;
  }
}
