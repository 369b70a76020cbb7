/*
 * Sets the four text views of an IncomeAdapter2.ViewHold from its row view and nulls them in
 * unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's class name
 * and calls bind with the row as source.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class IncomeAdapter2$ViewHold$$ViewBinder<T extends IncomeAdapter2.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the row, and castView throws if the view
    // is not a TextView; the quoted field name only appears in those error messages.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.moneyTv = null;
    target.contentTv = null;
    target.timeTv = null;
  }
}
