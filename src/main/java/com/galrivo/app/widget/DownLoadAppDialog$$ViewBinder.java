/*
 * Binds the four views of DownLoadAppDialog. bind looks up each required view by id in the source
 * and casts it into the matching field. unbind clears the same four fields, so the dialog no
 * longer holds them.
 */
package com.galrivo.app.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class DownLoadAppDialog$$ViewBinder<T extends DownLoadAppDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so
    // dialog_download_app must define all four ids.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.button1, "field 'button1'");
    target.button1 = finder.castView(view, R.id.button1, "field 'button1'");
    view = finder.findRequiredView(source, R.id.button2, "field 'button2'");
    target.button2 = finder.castView(view, R.id.button2, "field 'button2'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.button1 = null;
    target.button2 = null;
    target.ivClose = null;
  }
}
