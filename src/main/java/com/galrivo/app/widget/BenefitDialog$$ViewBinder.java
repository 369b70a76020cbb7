/*
 * Connects a BenefitDialog's contentTv and cancleIv fields to the views with ids content_tv and
 * cancle_iv, and clears both fields again on unbind.
 */
package com.galrivo.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class BenefitDialog$$ViewBinder<T extends BenefitDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, when the id is missing, so
    // benefit_dialog_item must contain both ids. castView then casts each view to its field's
    // type.
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.cancle_iv, "field 'cancleIv'");
    target.cancleIv = finder.castView(view, R.id.cancle_iv, "field 'cancleIv'");
  }

  /**
   * Nulling the fields drops the dialog's references to its views.
   */
  @Override public void unbind(T target) {
    target.contentTv = null;
    target.cancleIv = null;
  }
}
