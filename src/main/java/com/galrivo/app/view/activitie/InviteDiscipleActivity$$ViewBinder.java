/*
 * Binds the invite screen's layout views to the activity's fields by resource id and routes taps
 * on eight of them to the activity's single onViewClicked handler. bind runs a fixed sequence of
 * find, cast and assign steps against the finder; unbind only clears the fields it assigned. The
 * activity calls ButterKnife.bind(this) right after setting its content view, so every id looked
 * up here must exist in that layout.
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
import com.galrivo.app.widget.AutoHeightImage;

import pl.droidsonroids.gif.GifImageView;

public class InviteDiscipleActivity$$ViewBinder<T extends InviteDiscipleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the given description string when the id is absent from the
   * source, so a layout change that drops any of these ids fails at bind time rather than later
   * with a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_copy is both stored as a field and wired to onViewClicked, so the same view is cast once
    // and then given a listener.
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = finder.castView(view, R.id.tv_copy, "field 'tvCopy'");
    // DebouncingOnClickListener drops taps that follow another debounced click too closely, before
    // the activity's own time guards are checked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lay_box follows the same field-plus-listener pattern; the activity opens the treasure box or
    // shows its dialog from this tap.
    view = finder.findRequiredView(source, R.id.lay_box, "field 'layBox' and method 'onViewClicked'");
    target.layBox = finder.castView(view, R.id.lay_box, "field 'layBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_box, "field 'ivBox'");
    target.ivBox = finder.castView(view, R.id.iv_box, "field 'ivBox'");
    view = finder.findRequiredView(source, R.id.tv_box, "field 'tvBox'");
    target.tvBox = finder.castView(view, R.id.tv_box, "field 'tvBox'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_activity, "field 'ivActivity'");
    target.ivActivity = finder.castView(view, R.id.iv_activity, "field 'ivActivity'");
    // The id v_extract is assigned to the field ivExtract, so renaming either side needs the other
    // kept in step.
    view = finder.findRequiredView(source, R.id.v_extract, "field 'ivExtract'");
    target.ivExtract = finder.castView(view, R.id.v_extract, "field 'ivExtract'");
    view = finder.findRequiredView(source, R.id.lay_activity, "field 'layActivity'");
    target.layActivity = finder.castView(view, R.id.lay_activity, "field 'layActivity'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.rl_share_img, "field 'rlShareImg'");
    target.rlShareImg = finder.castView(view, R.id.rl_share_img, "field 'rlShareImg'");
    view = finder.findRequiredView(source, R.id.iv_two_code, "field 'ivTwoCode'");
    target.ivTwoCode = finder.castView(view, R.id.iv_two_code, "field 'ivTwoCode'");
    // The id iv_bg fills ivShareBg, the background of the share poster container that the activity
    // renders into a bitmap.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivShareBg'");
    target.ivShareBg = finder.castView(view, R.id.iv_bg, "field 'ivShareBg'");
    view = finder.findRequiredView(source, R.id.iv_step, "field 'ivStep'");
    target.ivStep = finder.castView(view, R.id.iv_step, "field 'ivStep'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    // From here on the views are only clickable; no field holds them, so the activity cannot reach
    // them except through the View passed to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_invitecode, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_pyq_out, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_wx_out, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_ewm_out, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_qq_out, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fourteen assigned fields are set to null; the click listeners stay attached to their
   * views, and the timer callbacks in the activity null-check ivBox for this reason.
   */
  @Override
  public void unbind(T target) {
    target.tvCopy = null;
    target.layBox = null;
    target.ivBox = null;
    target.tvBox = null;
    target.toolbar = null;
    target.ivActivity = null;
    target.ivExtract = null;
    target.layActivity = null;
    target.tvCode = null;
    target.rlShareImg = null;
    target.ivTwoCode = null;
    target.ivShareBg = null;
    target.ivStep = null;
    target.llShare = null;
  }
}
