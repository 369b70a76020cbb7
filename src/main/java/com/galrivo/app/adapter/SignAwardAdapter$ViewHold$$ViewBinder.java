/*
 * Looks up the day and award text views of a SignAwardAdapter.ViewHold row, and fails if either id
 * is absent or has another view type. Both fields are cleared in unbind.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class SignAwardAdapter$ViewHold$$ViewBinder<T extends SignAwardAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tv_award, "field 'tvAward'");
    target.tvAward = finder.castView(view, R.id.tv_award, "field 'tvAward'");
  }

  @Override public void unbind(T target) {
    target.tvDay = null;
    target.tvAward = null;
  }
}
