/*
 * Connects an ArticleQuestionDialog's contentTv and cancleIv fields to the views with ids
 * content_tv and cancle_iv in its content, and clears both fields again on unbind.
 */
package com.galrivo.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ArticleQuestionDialog$$ViewBinder<T extends ArticleQuestionDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, when the id is absent, so the
    // dialog layout must contain both ids. castView then casts each view to its field's type.
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.cancle_iv, "field 'cancleIv'");
    target.cancleIv = finder.castView(view, R.id.cancle_iv, "field 'cancleIv'");
  }

  /**
   * Nulling both fields drops the dialog's references to the views.
   */
  @Override public void unbind(T target) {
    target.contentTv = null;
    target.cancleIv = null;
  }
}
