/*
 * Connects DiscoverSignAdapter's row holder to three views of one inflated row: tvGold, tv_day and
 * ivSign. Each is looked up by resource id and cast to its field's type, and unbind nulls the same
 * three fields. A missing id or a view of the wrong class makes bind fail with an error naming the
 * quoted field.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class DiscoverSignAdapter$ViewHolder$$ViewBinder<T extends DiscoverSignAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_gold, "field 'tvGold'");
    target.tvGold = finder.castView(view, R.id.tv_gold, "field 'tvGold'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'");
    target.tv_day = finder.castView(view, R.id.tv_day, "field 'tv_day'");
    view = finder.findRequiredView(source, R.id.iv_sign, "field 'ivSign'");
    target.ivSign = finder.castView(view, R.id.iv_sign, "field 'ivSign'");
  }

  @Override public void unbind(T target) {
    target.tvGold = null;
    target.tv_day = null;
    target.ivSign = null;
  }
}
