/*
 * Binds the views of a SearchActivity layout to the activity's fields, and later releases them.
 * bind finds each view by id in the given source, casts it to the field's type and assigns it on
 * the target. unbind sets the same nine fields back to null so the activity no longer holds the
 * views. The delete view also gets a click handler that calls the activity's onViewClicked, which
 * wipes the stored search history.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so an id missing from the layout makes bind fail. The quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edtSearch'");
    target.edtSearch = finder.castView(view, R.id.edt_search, "field 'edtSearch'");
    view = finder.findRequiredView(source, R.id.toolBar_right_text, "field 'toolBarRightText'");
    target.toolBarRightText = finder.castView(view, R.id.toolBar_right_text, "field 'toolBarRightText'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rv_search_history, "field 'rvSearchHistory'");
    target.rvSearchHistory = finder.castView(view, R.id.rv_search_history, "field 'rvSearchHistory'");
    view = finder.findRequiredView(source, R.id.rv_recommend, "field 'rvRecommend'");
    target.rvRecommend = finder.castView(view, R.id.rv_recommend, "field 'rvRecommend'");
    // One view serves both as the tvDel field and as the click target, so its description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = finder.castView(view, R.id.tv_delete, "field 'tvDel'");
    // The debouncing listener drops a tap that follows another too closely, so a quick double tap
    // clears the history once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.toolBar_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.toolBar_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.lay_hotsearch, "field 'layHotsearch'");
    target.layHotsearch = finder.castView(view, R.id.lay_hotsearch, "field 'layHotsearch'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields that bind assigned. The click listener on the delete view
    // is left in place.
    target.edtSearch = null;
    target.toolBarRightText = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.rvSearchHistory = null;
    target.rvRecommend = null;
    target.tvDel = null;
    target.tvLeft = null;
    target.layHotsearch = null;
  }
}
