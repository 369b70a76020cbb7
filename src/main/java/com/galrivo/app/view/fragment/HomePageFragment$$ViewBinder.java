/*
 * Wires HomePageFragment's views from its inflated layout. bind looks up each id, casts it, and
 * stores it in the fragment's package-private fields. The search text and the box layout also get
 * click listeners that pass the tapped view to onViewClicked. unbind clears the same six fields so
 * the fragment holds no views after unbinding.
 */
package com.galrivo.app.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // id surfaces at bind time.
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // ButterKnife's debouncing listener forwards the click to onViewClicked, which switches on the
    // view id to tell search from box.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_box, "field 'layBox' and method 'onViewClicked'");
    target.layBox = finder.castView(view, R.id.lay_box, "field 'layBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_box, "field 'ivBox'");
    target.ivBox = finder.castView(view, R.id.iv_box, "field 'ivBox'");
    view = finder.findRequiredView(source, R.id.tv_box, "field 'tvBox'");
    target.tvBox = finder.castView(view, R.id.tv_box, "field 'tvBox'");
  }

  @Override public void unbind(T target) {
    target.tablayout = null;
    target.viewpager = null;
    target.tvSearch = null;
    target.layBox = null;
    target.ivBox = null;
    target.tvBox = null;
  }
}
