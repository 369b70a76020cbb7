/*
 * Wires the seven widget fields of DiscipleWebAdapter's row holder to views in one inflated row,
 * and later releases them. bind looks each widget up by its resource id and casts it to the
 * field's declared type, while unbind nulls the same seven fields. ButterKnife.bind in the
 * holder's constructor is what leads to bind running.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DiscipleWebAdapter$ViewHold$$ViewBinder<T extends DiscipleWebAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error naming the quoted field if the id is missing from
   * source, so every id listed here must exist in the row layout. castView then fails if the
   * view's class does not match the field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.user_img, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.progressbar_sign, "field 'progressbarSign'");
    target.progressbarSign = finder.castView(view, R.id.progressbar_sign, "field 'progressbarSign'");
    view = finder.findRequiredView(source, R.id.progressbar_gold, "field 'progressbarGold'");
    target.progressbarGold = finder.castView(view, R.id.progressbar_gold, "field 'progressbarGold'");
    view = finder.findRequiredView(source, R.id.tv_sign_result, "field 'tvSignResult'");
    target.tvSignResult = finder.castView(view, R.id.tv_sign_result, "field 'tvSignResult'");
    view = finder.findRequiredView(source, R.id.tv_gold_result, "field 'tvGoldResult'");
    target.tvGoldResult = finder.castView(view, R.id.tv_gold_result, "field 'tvGoldResult'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvTime = null;
    target.userImg = null;
    target.progressbarSign = null;
    target.progressbarGold = null;
    target.tvSignResult = null;
    target.tvGoldResult = null;
  }
}
