/*
 * Binds the article screen's layout to ArticleDetailActivity for ButterKnife. bind looks up each
 * view by id in source and casts it into the matching field of target. For the ten click-bound ids
 * it also attaches a DebouncingOnClickListener that passes the tapped view to
 * target.onViewClicked. unbind clears the same fields so the activity stops holding the views.
 * Every lookup is required, so binding must run against an inflated layout that contains all of
 * these ids.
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
 * Fields are written directly on target, so they must stay package-visible in the activity; making
 * one private would break this class at compile time.
 */
public class ArticleDetailActivity$$ViewBinder<T extends ArticleDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The description strings passed with each id are used only in the exception the finder raises
     * when a view is missing or has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field follows the same pattern: findRequiredView fails at once if the id is absent,
        // then castView checks the view against the field type before the assignment.
        view = (View) finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
        target.llLoading = (LinearLayout) finder.castView(view, R.id.ll_loading, "field 'llLoading'");
        // ivSC gets both a field and a click listener; the same view reference is reused for
        // setOnClickListener after the cast.
        view = (View) finder.findRequiredView(source, R.id.iv_sc, "field 'ivSC' and method 'onViewClicked'");
        target.ivSC = (ImageView) finder.castView(view, R.id.iv_sc, "field 'ivSC'");
        // All click listeners here call the one onViewClicked, which switches on the view id, so a
        // clickable view added here also needs a case there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
        target.mProgressBar = (CircleProgressBar) finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
        // layProgress is clickable as well; its tap lands in the lay_progress case of
        // onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.lay_progress, "field 'layProgress' and method 'onViewClicked'");
        target.layProgress = (RelativeLayout) finder.castView(view, R.id.lay_progress, "field 'layProgress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.gif_hb, "field 'gifHB'");
        target.gifHB = (GifImageView) finder.castView(view, R.id.gif_hb, "field 'gifHB'");
        view = (View) finder.findRequiredView(source, R.id.container_ll, "field 'mLinearLayout'");
        target.mLinearLayout = (RelativeLayout) finder.castView(view, R.id.container_ll, "field 'mLinearLayout'");
        view = (View) finder.findRequiredView(source, R.id.lay_error, "field 'errorRl'");
        target.errorRl = (RelativeLayout) finder.castView(view, R.id.lay_error, "field 'errorRl'");
        view = (View) finder.findRequiredView(source, R.id.rl_pyq_tip, "field 'rlPyqTip'");
        target.rlPyqTip = (RelativeLayout) finder.castView(view, R.id.rl_pyq_tip, "field 'rlPyqTip'");
        view = (View) finder.findRequiredView(source, R.id.iv_tip_close, "field 'ivTipClose'");
        target.ivTipClose = (ImageView) finder.castView(view, R.id.iv_tip_close, "field 'ivTipClose'");
        // The id tv_back is cast to ImageView, so the layout must declare that id on an ImageView
        // or the cast check throws.
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'ivBack'");
        target.ivBack = (ImageView) finder.castView(view, R.id.tv_back, "field 'ivBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvLeft = (TextView) finder.castView(view, R.id.tv_left, "field 'tvLeft'");
        // The field must hold the custom ScrollWebView, because the activity calls
        // setOnCustomScroolChangeListener on it.
        view = (View) finder.findRequiredView(source, R.id.wb, "field 'mWebView'");
        target.mWebView = (ScrollWebView) finder.castView(view, R.id.wb, "field 'mWebView'");
        view = (View) finder.findRequiredView(source, R.id.rl_share_high, "field 'rlShareHigh'");
        target.rlShareHigh = (RelativeLayout) finder.castView(view, R.id.rl_share_high, "field 'rlShareHigh'");
        view = (View) finder.findRequiredView(source, R.id.iv_shadow, "field 'ivShadow'");
        target.ivShadow = (ImageView) finder.castView(view, R.id.iv_shadow, "field 'ivShadow'");
        // Tapping llNovice goes to onViewClicked, which hides it.
        view = (View) finder.findRequiredView(source, R.id.ll_novice, "field 'llNovice' and method 'onViewClicked'");
        target.llNovice = (LinearLayout) finder.castView(view, R.id.ll_novice, "field 'llNovice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_high, "field 'llHigh'");
        target.llHigh = (LinearLayout) finder.castView(view, R.id.ll_high, "field 'llHigh'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.share_rl, "field 'shareRl'");
        target.shareRl = (LinearLayout) finder.castView(view, R.id.share_rl, "field 'shareRl'");
        view = (View) finder.findRequiredView(source, R.id.iv_high, "field 'ivHigh'");
        target.ivHigh = (ImageView) finder.castView(view, R.id.iv_high, "field 'ivHigh'");
        // From here on the ids are bound only for clicks: no field is assigned, and view is reused
        // just to attach the listener.
        view = (View) finder.findRequiredView(source, R.id.tv_share_tip, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_pyq, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_wx, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_shorturl, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_pyq_share, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_wx_share, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_share opens the share popup through onViewClicked; the popup's own tv_wx and tv_pyq
        // are separate views wired to the activity's onClick.
        view = (View) finder.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls exactly the 19 fields set in bind. Click-only views have no field to clear, and the
     * listeners already attached stay on their views.
     */
    @Override public void unbind(T target) {
        target.llLoading = null;
        target.ivSC = null;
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
        target.rlShareHigh = null;
        target.ivShadow = null;
        target.llNovice = null;
        target.llHigh = null;
        target.tvTitle = null;
        target.shareRl = null;
        target.ivHigh = null;
    }
}
