/*
 * Connects an InviteDiscipleActivity2 instance to its layout. bind looks up each view by resource
 * id from the given source, stores fourteen of them in the activity's package-visible fields, and
 * sends clicks on eight views to the activity's single onViewClicked method, which tells them
 * apart by view id. unbind clears the same fourteen fields, but the click listeners stay attached
 * to the views. bind has to run before any code reads those fields, and unbind after the last such
 * read.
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

/**
 * The type parameter is bounded by the activity, so a subclass of it can reuse this binding for
 * the fields it inherits.
 */
public class InviteDiscipleActivity2$$ViewBinder<T extends InviteDiscipleActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. Each block reassigns it before use, so a
        // listener is always attached to the view that was just found.
        View view;
        // findRequiredView throws with the quoted description when the id is absent from the
        // source. A layout missing any of these ids therefore fails here, not later through a null
        // field.
        view = finder.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        // castView casts to the field's declared type. A view of another class at this id fails at
        // this point, with the same description.
        target.tvCopy = finder.castView(view, R.id.tv_copy, "field 'tvCopy'");
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it on the next main-loop pass. Two rapid taps on any of these views therefore
        // deliver only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // The field ivExtract is filled from the id v_extract. The description string names the
        // field, not the id.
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
        view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivShareBg'");
        target.ivShareBg = finder.castView(view, R.id.iv_bg, "field 'ivShareBg'");
        view = finder.findRequiredView(source, R.id.iv_step, "field 'ivStep'");
        target.ivStep = finder.castView(view, R.id.iv_step, "field 'ivStep'");
        view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
        target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
        // The views from here on are looked up only to attach the click handler and are not
        // stored. The activity can reach them only through the View passed to onViewClicked.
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
