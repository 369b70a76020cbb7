package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

/**
 * Binds article_item_right views into ViewHold_Right. The ids imageView, isPinUp, isHigh and title
 * share names with the other layouts, which works because each lookup runs within one inflated
 * row.
 */
public class ArticleAdapter$ViewHold_Right$$ViewBinder<T extends ArticleAdapter.ViewHold_Right> implements ButterKnife.ViewBinder<T> {
  public ArticleAdapter$ViewHold_Right$$ViewBinder() {
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = (View)finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = (ImageView)finder.castView(view, R.id.imageView, "field 'imageView'");
    view = (View)finder.findRequiredView(source, R.id.isPinUp, "field 'isPinUp'");
    target.isPinUp = (ImageView)finder.castView(view, R.id.isPinUp, "field 'isPinUp'");
    view = (View)finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView)finder.castView(view, R.id.title, "field 'title'");
    // The field sourceTv maps to the id source_tv and timeTv to time_tv.
    view = (View)finder.findRequiredView(source, R.id.source_tv, "field 'sourceTv'");
    target.sourceTv = (TextView)finder.castView(view, R.id.source_tv, "field 'sourceTv'");
    view = (View)finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView)finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = (View)finder.findRequiredView(source, R.id.isHigh, "field 'isHigh'");
    target.isHigh = (ImageView)finder.castView(view, R.id.isHigh, "field 'isHigh'");
  }

  @Override
  public void unbind(T target) {
    // Must null exactly the fields assigned in bind.
    target.imageView = null;
    target.isPinUp = null;
    target.title = null;
    target.sourceTv = null;
    target.timeTv = null;
    target.isHigh = null;
  }
}
