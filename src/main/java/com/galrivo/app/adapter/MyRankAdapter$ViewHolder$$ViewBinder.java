/*
 * Connects a MyRankAdapter row holder to its five task views: bind looks up each required id in
 * the source view and stores the cast view in the matching field, and unbind nulls all five.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class MyRankAdapter$ViewHolder$$ViewBinder<T extends MyRankAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail and name the quoted field, so onBind never sees a
    // null task view.
    view = finder.findRequiredView(source, R.id.task_name, "field 'taskName'");
    target.taskName = finder.castView(view, R.id.task_name, "field 'taskName'");
    view = finder.findRequiredView(source, R.id.task_sum, "field 'taskSum'");
    target.taskSum = finder.castView(view, R.id.task_sum, "field 'taskSum'");
    view = finder.findRequiredView(source, R.id.task_experience, "field 'taskExperience'");
    target.taskExperience = finder.castView(view, R.id.task_experience, "field 'taskExperience'");
    view = finder.findRequiredView(source, R.id.task_red, "field 'taskRed'");
    target.taskRed = finder.castView(view, R.id.task_red, "field 'taskRed'");
    view = finder.findRequiredView(source, R.id.task_todo, "field 'taskTodo'");
    target.taskTodo = finder.castView(view, R.id.task_todo, "field 'taskTodo'");
  }

  /**
   * Clearing the fields releases the holder's hold on the row views.
   */
  @Override public void unbind(T target) {
    target.taskName = null;
    target.taskSum = null;
    target.taskExperience = null;
    target.taskRed = null;
    target.taskTodo = null;
  }
}
