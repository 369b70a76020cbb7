/*
 * Connects a MyDiscipleAdapter row holder to its layout views: bind looks up six required ids in
 * the source view and stores each view, cast, in the matching holder field, and unbind clears the
 * same six fields.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyDiscipleAdapter$ViewHolder$$ViewBinder<T extends MyDiscipleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched as required, so ButterKnife reports an error naming the quoted field if
   * the layout lacks that id; the quoted text only feeds that message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.user_img, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.last_time, "field 'lastTime'");
    target.lastTime = finder.castView(view, R.id.last_time, "field 'lastTime'");
    view = finder.findRequiredView(source, R.id.tv_activity_time, "field 'tvActivityTime'");
    target.tvActivityTime = finder.castView(view, R.id.tv_activity_time, "field 'tvActivityTime'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.tv_discipes, "field 'tvDiscipes'");
    target.tvDiscipes = finder.castView(view, R.id.tv_discipes, "field 'tvDiscipes'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.userImg = null;
    target.userName = null;
    target.lastTime = null;
    target.tvActivityTime = null;
    target.money = null;
    target.tvDiscipes = null;
  }
}
