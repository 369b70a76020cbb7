/*
 * Copies view references from the inflated layout into the eight view fields of an
 * ArticleDetailActivity2, and clears them again later. bind must run after the activity's content
 * view is set, because each lookup searches source for a fixed resource id. unbind undoes every
 * assignment that bind makes.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.widget.MultiStateView;

public class ArticleDetailActivity2$$ViewBinder<T extends ArticleDetailActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two finder calls: findRequiredView locates the id, and castView converts the
   * view to the field's declared type. The quoted text names the field when either step fails. The
   * single local view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.multi_stateView, "field 'multiStateView'");
    target.multiStateView = (MultiStateView) finder.castView(view, R.id.multi_stateView, "field 'multiStateView'");
    view = (View) finder.findRequiredView(source, R.id.content_web, "field 'contentWeb'");
    target.contentWeb = (WebView) finder.castView(view, R.id.content_web, "field 'contentWeb'");
    view = (View) finder.findRequiredView(source, R.id.pyq_img, "field 'pyq_img'");
    target.pyq_img = (ImageView) finder.castView(view, R.id.pyq_img, "field 'pyq_img'");
    view = (View) finder.findRequiredView(source, R.id.wx_img, "field 'wx_img'");
    target.wx_img = (ImageView) finder.castView(view, R.id.wx_img, "field 'wx_img'");
    view = (View) finder.findRequiredView(source, R.id.money_tv, "field 'money_tv'");
    target.money_tv = (TextView) finder.castView(view, R.id.money_tv, "field 'money_tv'");
    view = (View) finder.findRequiredView(source, R.id.lay_load, "field 'layLoad'");
    target.layLoad = (LinearLayout) finder.castView(view, R.id.lay_load, "field 'layLoad'");
    view = (View) finder.findRequiredView(source, R.id.iv_load, "field 'ivLoad'");
    target.ivLoad = (ImageView) finder.castView(view, R.id.iv_load, "field 'ivLoad'");
  }

  /**
   * Nulls exactly the fields that bind set, so after unbind the activity holds no view references,
   * and any later use of them throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.multiStateView = null;
    target.contentWeb = null;
    target.pyq_img = null;
    target.wx_img = null;
    target.money_tv = null;
    target.layLoad = null;
    target.ivLoad = null;
  }
}
