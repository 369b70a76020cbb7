/*
 * Binds the fifteen view fields of ArticleAdapter2.ViewHold_Three from article_item_three, and
 * clears them in unbind. The fields form two sets that onBind uses alternately for each item: a
 * three-image set (imageView1 to imageView3, title, sourceTv, tvGold, isHigh, tvHightPrice) and a
 * single-image set (imageView, title_right, sourceTv_right, isHigh_right, tvHightPriceRight). The
 * remaining two, rl_three and rl_right, are the containers whose visibility onBind switches.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ArticleAdapter2$ViewHold_Three$$ViewBinder<T extends ArticleAdapter2.ViewHold_Three> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id of both sets must exist in the layout even though an item shows only one set,
    // because findRequiredView fails on any absent id regardless of visibility.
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
    view = finder.findRequiredView(source, R.id.tv_gold, "field 'tvGold'");
    target.tvGold = finder.castView(view, R.id.tv_gold, "field 'tvGold'");
    view = finder.findRequiredView(source, R.id.isHigh, "field 'isHigh'");
    target.isHigh = finder.castView(view, R.id.isHigh, "field 'isHigh'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    view = finder.findRequiredView(source, R.id.source_tv_right, "field 'sourceTv_right'");
    target.sourceTv_right = finder.castView(view, R.id.source_tv_right, "field 'sourceTv_right'");
    view = finder.findRequiredView(source, R.id.isHigh_right, "field 'isHigh_right'");
    target.isHigh_right = finder.castView(view, R.id.isHigh_right, "field 'isHigh_right'");
    // rl_three and rl_right are assigned to RelativeLayout fields through castView, so a layout
    // that gives these ids another view type fails here with a cast error naming the field.
    view = finder.findRequiredView(source, R.id.rl_three, "field 'rl_three'");
    target.rl_three = finder.castView(view, R.id.rl_three, "field 'rl_three'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rl_right'");
    target.rl_right = finder.castView(view, R.id.rl_right, "field 'rl_right'");
    view = finder.findRequiredView(source, R.id.tv_hightprice, "field 'tvHightPrice'");
    target.tvHightPrice = finder.castView(view, R.id.tv_hightprice, "field 'tvHightPrice'");
    view = finder.findRequiredView(source, R.id.tv_hightprice_right, "field 'tvHightPriceRight'");
    target.tvHightPriceRight = finder.castView(view, R.id.tv_hightprice_right, "field 'tvHightPriceRight'");
  }

  @Override
  public void unbind(T target) {
    // Clears all fifteen references in the same order bind assigned them, both sets alike.
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.title = null;
    target.sourceTv = null;
    target.tvGold = null;
    target.isHigh = null;
    target.imageView = null;
    target.title_right = null;
    target.sourceTv_right = null;
    target.isHigh_right = null;
    target.rl_three = null;
    target.rl_right = null;
    target.tvHightPrice = null;
    target.tvHightPriceRight = null;
  }
}
