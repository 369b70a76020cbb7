/*
 * Wires a QrcodeActivity to its inflated layout. bind looks up each required view by id, casts it
 * and stores it in the matching activity field, then attaches debounced click listeners that
 * forward three share buttons to the activity's onViewClicked. unbind clears only the seven view
 * fields and leaves the listeners in place. The fields stay null until bind has run, so the
 * activity must not touch them before that.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;

public class QrcodeActivity$$ViewBinder<T extends QrcodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from the layout, and castView throws if the
        // found view is not of the field's type; the quoted string names the field in that error.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.ivQrcode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'"), R.id.iv_qrcode, "field 'ivQrcode'");
        target.rlPoster = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_poster, "field 'rlPoster'"), R.id.rl_poster, "field 'rlPoster'");
        target.ivShareQrcode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share_qrcode, "field 'ivShareQrcode'"), R.id.iv_share_qrcode, "field 'ivShareQrcode'");
        target.rlShareImg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_share_img, "field 'rlShareImg'"), R.id.rl_share_img, "field 'rlShareImg'");
        target.ivBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'"), R.id.iv_bg, "field 'ivBg'");
        target.ivShareBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share_bg, "field 'ivShareBg'"), R.id.iv_share_bg, "field 'ivShareBg'");
        // One local is reused for all three buttons. Each listener is attached before the variable
        // is reassigned, so every button keeps its own listener.
        View view = (View) finder.findRequiredView(source, R.id.v_wx_out, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has
        // finished dispatching, so a quick double tap starts only one share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so onViewClicked can tell the three buttons
                // apart by their ids.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.v_pyq_out, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.v_qq_out, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views; the click listeners set
        // in bind are not removed.
        target.toolbar = null;
        target.ivQrcode = null;
        target.rlPoster = null;
        target.ivShareQrcode = null;
        target.rlShareImg = null;
        target.ivBg = null;
        target.ivShareBg = null;
    }
}
