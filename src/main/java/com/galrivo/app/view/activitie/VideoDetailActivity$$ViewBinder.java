/*
 * Binds the activity's layout to its fields. Each lookup finds a view by id under source, casts it
 * to the field's type and stores it on the target. Nine of the views also get a click listener
 * that forwards to the activity's single onViewClicked, which tells them apart by id. unbind
 * clears the stored fields when the views are released.
 */
package com.galrivo.app.view.activitie;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;
import com.galrivo.app.widget.CircleProgressBar;
import com.galrivo.app.widget.ScrollWebView;

import pl.droidsonroids.gif.GifImageView;

/**
 * The type bound T lets the same binder fill a subclass of VideoDetailActivity. The target's
 * fields are package-private and the binder is in the same package, so it can assign them
 * directly.
 */
public class VideoDetailActivity$$ViewBinder<T extends VideoDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run one after another. If one throws, the views after it stay unbound and their fields
   * stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent under source. The quoted text only labels the
    // failure in that exception's message.
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    // castView throws if the found view is not an instance of the field's type. A layout change to
    // a different widget class therefore fails here rather than at first use.
    target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
    // One lookup serves both the field and the click binding, so its label names both.
    view = finder.findRequiredView(source, R.id.lay_progress, "field 'layProgress' and method 'onViewClicked'");
    target.layProgress = finder.castView(view, R.id.lay_progress, "field 'layProgress'");
    // DebouncingOnClickListener ignores clicks on any debounced view until the re-enable runnable
    // it posts to the view has run, which filters double taps. target is final so each anonymous
    // listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gif_hb, "field 'gifHB'");
    target.gifHB = finder.castView(view, R.id.gif_hb, "field 'gifHB'");
    view = finder.findRequiredView(source, R.id.container_ll, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.container_ll, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.lay_error, "field 'errorRl'");
    target.errorRl = finder.castView(view, R.id.lay_error, "field 'errorRl'");
    view = finder.findRequiredView(source, R.id.rl_pyq_tip, "field 'rlPyqTip'");
    target.rlPyqTip = finder.castView(view, R.id.rl_pyq_tip, "field 'rlPyqTip'");
    view = finder.findRequiredView(source, R.id.iv_tip_close, "field 'ivTipClose'");
    target.ivTipClose = finder.castView(view, R.id.iv_tip_close, "field 'ivTipClose'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.tv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.wb, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wb, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.iv_sc, "field 'ivSC' and method 'onViewClicked'");
    target.ivSC = finder.castView(view, R.id.iv_sc, "field 'ivSC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_share_high, "field 'rlShareHigh'");
    target.rlShareHigh = finder.castView(view, R.id.rl_share_high, "field 'rlShareHigh'");
    view = finder.findRequiredView(source, R.id.iv_shadow, "field 'ivShadow'");
    target.ivShadow = finder.castView(view, R.id.iv_shadow, "field 'ivShadow'");
    view = finder.findRequiredView(source, R.id.ll_novice, "field 'llNovice' and method 'onViewClicked'");
    target.llNovice = finder.castView(view, R.id.ll_novice, "field 'llNovice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_high, "field 'llHigh'");
    target.llHigh = finder.castView(view, R.id.ll_high, "field 'llHigh'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.share_rl, "field 'shareRl'");
    target.shareRl = finder.castView(view, R.id.share_rl, "field 'shareRl'");
    view = finder.findRequiredView(source, R.id.iv_high, "field 'ivHigh'");
    target.ivHigh = finder.castView(view, R.id.iv_high, "field 'ivHigh'");
    // The ids from here on are bound for clicks only and have no field, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.tv_share_tip, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pyq, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wx, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pyq_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wx_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.llLoading = null;
    target.mProgressBar = null;
    target.layProgress = null;
    target.gifHB = null;
    target.mLinearLayout = null;
    target.errorRl = null;
    target.rlPyqTip = null;
    target.ivTipClose = null;
    target.ivBack = null;
    target.tvLeft = null;
    target.mWebView = null;
    target.ivSC = null;
    target.rlShareHigh = null;
    target.ivShadow = null;
    target.llNovice = null;
    target.llHigh = null;
    target.tvTitle = null;
    target.shareRl = null;
    target.ivHigh = null;
  }
}
