/*
 * Binds the toolbar, tab strip and view pager of HotArticleRankActivity by id, each lookup
 * throwing with the quoted field name if its view is missing, and nulls the three fields on unbind
 * so the activity drops its view references.
 */
package com.galrivo.app.view.activitie;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class HotArticleRankActivity$$ViewBinder<T extends HotArticleRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
