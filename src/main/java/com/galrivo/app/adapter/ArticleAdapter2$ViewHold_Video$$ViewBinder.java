/*
 * Binds the six view fields of ArticleAdapter2.ViewHold_Video from article_item_video and clears
 * them in unbind. onBind later fills imageView, title, tvTime and tvHightprice and toggles
 * sourceTv and tvHightprice, while ivPlay is bound here but never touched by onBind.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ArticleAdapter2$ViewHold_Video$$ViewBinder<T extends ArticleAdapter2.ViewHold_Video> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // tvTime receives the video time string with its first three characters removed, for example a
    // value of 00:04:30 is shown as 04:30.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.source_tv, "field 'sourceTv'");
    target.sourceTv = finder.castView(view, R.id.source_tv, "field 'sourceTv'");
    view = finder.findRequiredView(source, R.id.tv_hightprice, "field 'tvHightprice'");
    target.tvHightprice = finder.castView(view, R.id.tv_hightprice, "field 'tvHightprice'");
  }

  @Override
  public void unbind(T target) {
    target.imageView = null;
    target.title = null;
    target.tvTime = null;
    target.ivPlay = null;
    target.sourceTv = null;
    target.tvHightprice = null;
  }
}
