/*
 * Connects the invite activity's layout to its fields and click handling. bind looks up each view
 * by resource ID, stores nine of them in the activity's fields, and sends taps on eight views to
 * the activity's single onViewClicked(View) method, which tells them apart by ID. unbind clears
 * the stored fields again, so bind must run first and unbind only after the views are no longer
 * needed.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;
import com.galrivo.app.widget.ScrollWebView;

/**
 * The type parameter lets the binder write straight into the package-visible fields of
 * InviteDiscipleActivity3 or a subclass.
 */
public class InviteDiscipleActivity3$$ViewBinder<T extends InviteDiscipleActivity3> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: a missing ID makes findRequiredView fail at bind time instead
   * of leaving a null field. The quoted description is used only to name the field or method in
   * that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // lay_box is the only view that is both stored in a field and given a click listener.
    view = finder.findRequiredView(source, R.id.lay_box, "field 'layBox' and method 'onViewClicked'");
    target.layBox = finder.castView(view, R.id.lay_box, "field 'layBox'");
    // A debouncing listener drops further clicks until the current one has been handled, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_box, "field 'ivBox'");
    target.ivBox = finder.castView(view, R.id.iv_box, "field 'ivBox'");
    view = finder.findRequiredView(source, R.id.tv_box, "field 'tvBox'");
    target.tvBox = finder.castView(view, R.id.tv_box, "field 'tvBox'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rl_share_img, "field 'rlShareImg'");
    target.rlShareImg = finder.castView(view, R.id.rl_share_img, "field 'rlShareImg'");
    view = finder.findRequiredView(source, R.id.iv_two_code, "field 'ivTwoCode'");
    target.ivTwoCode = finder.castView(view, R.id.iv_two_code, "field 'ivTwoCode'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivShareBg'");
    target.ivShareBg = finder.castView(view, R.id.iv_bg, "field 'ivShareBg'");
    view = finder.findRequiredView(source, R.id.wb, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wb, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    // The remaining IDs only get listeners; their views are not kept in fields, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_invitecode, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_pyq_out, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_wx_out, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_ewm_out, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_qq_out, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields set in bind are cleared, and the click listeners stay on their views. The
   * activity's countdown checks ivBox for null, so ticks that arrive after unbind do not touch a
   * released view.
   */
  @Override public void unbind(T target) {
    target.layBox = null;
    target.ivBox = null;
    target.tvBox = null;
    target.toolbar = null;
    target.rlShareImg = null;
    target.ivTwoCode = null;
    target.ivShareBg = null;
    target.mWebView = null;
    target.llShare = null;
  }
}
