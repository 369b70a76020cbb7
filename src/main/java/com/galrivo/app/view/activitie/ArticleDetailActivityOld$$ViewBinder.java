/*
 * Generated-style view binder that fills the view fields of ArticleDetailActivityOld from its
 * layout and clears them again. bind looks up each required view by id and casts it to the field's
 * type, and unbind nulls the same seven fields so the activity no longer holds those views.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ArticleDetailActivityOld$$ViewBinder<T extends ArticleDetailActivityOld> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id in source and then casts it to the field type; the
   * quoted string names the field for the finder's error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.container_ll, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.container_ll, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.lay_error, "field 'errorRl'");
    target.errorRl = finder.castView(view, R.id.lay_error, "field 'errorRl'");
    view = finder.findRequiredView(source, R.id.lay_tip, "field 'layTip'");
    target.layTip = finder.castView(view, R.id.lay_tip, "field 'layTip'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.tv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
  }

  /**
   * Clears exactly the seven fields set in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mLinearLayout = null;
    target.errorRl = null;
    target.layTip = null;
    target.ivClose = null;
    target.ivBack = null;
    target.tvLeft = null;
  }
}
