/*
 * Connects the nine views of a DiscipleAdapter row to DiscipleAdapter.ViewHolder, whose
 * constructor calls ButterKnife.bind. bind finds each id in the source view, requires it to be
 * present, casts it to the field's declared type and assigns it. unbind later clears every field
 * so the holder no longer refers to the row.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class DiscipleAdapter$ViewHolder$$ViewBinder<T extends DiscipleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id raises an error naming the quoted field, so the layout must define all nine ids
    // even when the adapter later hides some of them.
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nick_name, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.inner_date_title, "field 'innerDateTitle'");
    target.innerDateTitle = finder.castView(view, R.id.inner_date_title, "field 'innerDateTitle'");
    view = finder.findRequiredView(source, R.id.inner_date, "field 'innerDate'");
    target.innerDate = finder.castView(view, R.id.inner_date, "field 'innerDate'");
    // llTime is cast to LinearLayout because the adapter toggles its visibility; a different view
    // type under ll_time fails here at bind time.
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
  }

  /**
   * Sets each bound field to null, in the same order they were bound.
   */
  @Override public void unbind(T target) {
    target.time = null;
    target.title = null;
    target.date = null;
    target.mobile = null;
    target.nickName = null;
    target.innerDateTitle = null;
    target.innerDate = null;
    target.llTime = null;
    target.remark = null;
  }
}
