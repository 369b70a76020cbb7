/*
 * Binds the toolbar, tab indicator and pager of FavoriteHistoryActivity to its fields by id, and
 * nulls those fields on unbind.
 */
package com.galrivo.app.view.activitie;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import cn.carbs.android.indicatorview.library.IndicatorView;

import com.galrivo.app.R;

public class FavoriteHistoryActivity$$ViewBinder<T extends FavoriteHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type fails binding here, so all three ids must exist in
    // the layout the activity sets as its content.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = (IndicatorView) finder.castView(view, R.id.indicator, "field 'indicator'");
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so the activity must not touch them.
    target.toolbar = null;
    target.indicator = null;
    target.viewpager = null;
  }
}
