/*
 * Binds the eighteen view fields of a FavoriteAdapter.ViewHold_Three to one row view and releases
 * them on unbind. The row holds two alternative blocks: a three-image block under rl_three and a
 * single-image block under rl_right. It also has a delete button and a content area that both
 * blocks share. Every view of both blocks is looked up here, even though onBind shows only one
 * block per item. Any id missing from the layout makes bind fail when the holder is created rather
 * than on first use.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class FavoriteAdapter$ViewHold_Three$$ViewBinder<T extends FavoriteAdapter.ViewHold_Three> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // imageView1 to imageView3, together with isPinUp, title, sourceTv, timeTv and isHigh, belong
    // to the three-image block, which is shown when the item has at least three images.
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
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
    // The fields from imageView through isHigh_right belong to the single-image block; the _right
    // suffix keeps them apart from the three-image fields that play the same role.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.isPinUp_right, "field 'isPinUp_right'");
    target.isPinUp_right = finder.castView(view, R.id.isPinUp_right, "field 'isPinUp_right'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    view = finder.findRequiredView(source, R.id.source_tv_right, "field 'sourceTv_right'");
    target.sourceTv_right = finder.castView(view, R.id.source_tv_right, "field 'sourceTv_right'");
    view = finder.findRequiredView(source, R.id.time_tv_right, "field 'timeTv_right'");
    target.timeTv_right = finder.castView(view, R.id.time_tv_right, "field 'timeTv_right'");
    view = finder.findRequiredView(source, R.id.isHigh_right, "field 'isHigh_right'");
    target.isHigh_right = finder.castView(view, R.id.isHigh_right, "field 'isHigh_right'");
    // rl_three and rl_right are the two containers whose visibility onBind swaps, so that only one
    // block appears at a time.
    view = finder.findRequiredView(source, R.id.rl_three, "field 'rl_three'");
    target.rl_three = finder.castView(view, R.id.rl_three, "field 'rl_three'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rl_right'");
    target.rl_right = finder.castView(view, R.id.rl_right, "field 'rl_right'");
    view = finder.findRequiredView(source, R.id.btnDelete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btnDelete, "field 'btnDelete'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bound above, so the holder drops its references to the row's views.
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.isPinUp = null;
    target.title = null;
    target.sourceTv = null;
    target.timeTv = null;
    target.isHigh = null;
    target.imageView = null;
    target.isPinUp_right = null;
    target.title_right = null;
    target.sourceTv_right = null;
    target.timeTv_right = null;
    target.isHigh_right = null;
    target.rl_three = null;
    target.rl_right = null;
    target.btnDelete = null;
    target.content = null;
  }
}
