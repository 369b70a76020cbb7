/*
 * Binds the ten views of FeedBackDetailAcitivity to its fields. Clicks on the three image views
 * and on the send text are routed to the activity's onViewClicked, which tells them apart by view
 * id. Unbinding clears the fields.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;

public class FeedBackDetailAcitivity$$ViewBinder<T extends FeedBackDetailAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails for any id missing from the source and castView checks the type, so
    // the layout must hold all ten views with matching types.
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description names both the field and the click method, so a failure message points at
    // both bindings.
    view = (View) finder.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'onViewClicked'");
    target.ivOne = (ImageView) finder.castView(view, R.id.iv_one, "field 'ivOne'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not open the image dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, and its id selects the image index in
        // onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo' and method 'onViewClicked'");
    target.ivTwo = (ImageView) finder.castView(view, R.id.iv_two, "field 'ivTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_three, "field 'ivThree' and method 'onViewClicked'");
    target.ivThree = (ImageView) finder.castView(view, R.id.iv_three, "field 'ivThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.lv_question, "field 'lvQuestion'");
    target.lvQuestion = (ListView) finder.castView(view, R.id.lv_question, "field 'lvQuestion'");
    view = (View) finder.findRequiredView(source, R.id.edt_content, "field 'edtContent'");
    target.edtContent = (EditText) finder.castView(view, R.id.edt_content, "field 'edtContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_sent, "field 'tvSent' and method 'onViewClicked'");
    target.tvSent = (TextView) finder.castView(view, R.id.tv_sent, "field 'tvSent'");
    // Debouncing here also keeps a double tap on send from sending the same reply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.toolbar = null;
    target.tvTitle = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.tvType = null;
    target.tvTime = null;
    target.lvQuestion = null;
    target.edtContent = null;
    target.tvSent = null;
  }
}
