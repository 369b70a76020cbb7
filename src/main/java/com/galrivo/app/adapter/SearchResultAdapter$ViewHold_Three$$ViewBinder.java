/*
 * Fills the sixteen view fields of SearchResultAdapter.ViewHold_Three from one row. The row holds
 * a three-image set with its own title, source, marker, price and read count, plus a second
 * single-image set whose names end in _right or Right. It also holds rl_three and rl_right, whose
 * visibility the adapter switches. unbind sets all sixteen fields back to null.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class SearchResultAdapter$ViewHold_Three$$ViewBinder<T extends SearchResultAdapter.ViewHold_Three> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The three-image views are bound first; each lookup throws, naming the field, if its id is
    // absent or the view has another type.
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.source_tv, "field 'sourceTv'");
    target.sourceTv = finder.castView(view, R.id.source_tv, "field 'sourceTv'");
    view = finder.findRequiredView(source, R.id.isHigh, "field 'isHigh'");
    target.isHigh = finder.castView(view, R.id.isHigh, "field 'isHigh'");
    // imageView through isHigh_right serve the single-image variant. Both sets live in the same
    // row, so both must be present in the layout even though the adapter shows only one of them
    // per row.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    view = finder.findRequiredView(source, R.id.source_tv_right, "field 'sourceTv_right'");
    target.sourceTv_right = finder.castView(view, R.id.source_tv_right, "field 'sourceTv_right'");
    view = finder.findRequiredView(source, R.id.isHigh_right, "field 'isHigh_right'");
    target.isHigh_right = finder.castView(view, R.id.isHigh_right, "field 'isHigh_right'");
    // Binding both containers lets the adapter show one and hide the other for each row.
    view = finder.findRequiredView(source, R.id.rl_three, "field 'rl_three'");
    target.rl_three = finder.castView(view, R.id.rl_three, "field 'rl_three'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rl_right'");
    target.rl_right = finder.castView(view, R.id.rl_right, "field 'rl_right'");
    // Price and read-count views come in pairs: the plain name belongs to the three-image set and
    // the Right suffix to the single-image set.
    view = finder.findRequiredView(source, R.id.tv_hightprice, "field 'tvHightPrice'");
    target.tvHightPrice = finder.castView(view, R.id.tv_hightprice, "field 'tvHightPrice'");
    view = finder.findRequiredView(source, R.id.tv_hightprice_right, "field 'tvHightPriceRight'");
    target.tvHightPriceRight = finder.castView(view, R.id.tv_hightprice_right, "field 'tvHightPriceRight'");
    view = finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'");
    target.tvReadCount = finder.castView(view, R.id.tv_read_count, "field 'tvReadCount'");
    view = finder.findRequiredView(source, R.id.tv_read_count_right, "field 'tvReadCountRight'");
    target.tvReadCountRight = finder.castView(view, R.id.tv_read_count_right, "field 'tvReadCountRight'");
  }

  /**
   * Clearing all sixteen fields releases the row's views held by the holder.
   */
  @Override public void unbind(T target) {
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.title = null;
    target.sourceTv = null;
    target.isHigh = null;
    target.imageView = null;
    target.title_right = null;
    target.sourceTv_right = null;
    target.isHigh_right = null;
    target.rl_three = null;
    target.rl_right = null;
    target.tvHightPrice = null;
    target.tvHightPriceRight = null;
    target.tvReadCount = null;
    target.tvReadCountRight = null;
  }
}
