/*
 * Connects the eight MyTeacherActivity view fields, a toolbar, a round avatar image and six text
 * views, to views in the given source by resource id, and clears them on unbind.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyTeacherActivity$$ViewBinder<T extends MyTeacherActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs one required lookup and cast per field. When an id is absent from the layout, the quoted
   * text names the field in the failure that is raised, so every id here must exist in the bound
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.user_img, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.user_id, "field 'userId'");
    target.userId = finder.castView(view, R.id.user_id, "field 'userId'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.disciples_tv, "field 'disciplesTv'");
    target.disciplesTv = finder.castView(view, R.id.disciples_tv, "field 'disciplesTv'");
    view = finder.findRequiredView(source, R.id.sex_tv, "field 'sexTv'");
    target.sexTv = finder.castView(view, R.id.sex_tv, "field 'sexTv'");
    view = finder.findRequiredView(source, R.id.qq_tv, "field 'qqTv'");
    target.qqTv = finder.castView(view, R.id.qq_tv, "field 'qqTv'");
    view = finder.findRequiredView(source, R.id.wx_tv, "field 'wxTv'");
    target.wxTv = finder.castView(view, R.id.wx_tv, "field 'wxTv'");
  }

  /**
   * Sets each field to null so the activity stops referencing its views after unbinding. This list
   * must cover the same eight fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.userImg = null;
    target.userId = null;
    target.timeTv = null;
    target.disciplesTv = null;
    target.sexTv = null;
    target.qqTv = null;
    target.wxTv = null;
  }
}
