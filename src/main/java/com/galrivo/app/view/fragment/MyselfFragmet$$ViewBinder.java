/*
 * Connects the personal-page fragment to its inflated layout. bind looks up each view by resource
 * id in the source view, casts it to the field's declared type and stores it on the fragment. It
 * then attaches click handlers to seven rows, and each of them forwards to the fragment's single
 * onClick. The fragment calls bind right after the base class creates its view and calls unbind in
 * onDestroyView, so the fields are usable only between those two calls. Every lookup is required,
 * so a layout missing any of these ids fails during bind rather than later with a null field.
 */
package com.galrivo.app.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.widget.MyselfScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by MyselfFragmet so this binder can assign the fragment's view fields directly;
 * those fields must stay non-private for these assignments to compile.
 */
public class MyselfFragmet$$ViewBinder<T extends MyselfFragmet> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs each lookup in turn against source, the fragment's root view, and stops at the first
     * failure, so any views after a missing id stay unbound.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each found view then goes to castView,
        // which checks it against the field's type and reports the quoted field description if the
        // cast does not fit.
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so each id in
        // this method must exist in the fragment's layout.
        view = (View) finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
        target.userImg = (CircleImageView) finder.castView(view, R.id.user_img, "field 'userImg'");
        view = (View) finder.findRequiredView(source, R.id.user_id, "field 'tvUserId'");
        target.tvUserId = (TextView) finder.castView(view, R.id.user_id, "field 'tvUserId'");
        view = (View) finder.findRequiredView(source, R.id.user_vip, "field 'tvUserVip'");
        target.tvUserVip = (TextView) finder.castView(view, R.id.user_vip, "field 'tvUserVip'");
        view = (View) finder.findRequiredView(source, R.id.ll_stars, "field 'llStars'");
        target.llStars = (LinearLayout) finder.castView(view, R.id.ll_stars, "field 'llStars'");
        view = (View) finder.findRequiredView(source, R.id.balance_tv, "field 'balanceTv'");
        target.balanceTv = (TextView) finder.castView(view, R.id.balance_tv, "field 'balanceTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
        target.tvTotalMoney = (TextView) finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
        view = (View) finder.findRequiredView(source, R.id.student_number_tv, "field 'studentNumberTv'");
        target.studentNumberTv = (TextView) finder.castView(view, R.id.student_number_tv, "field 'studentNumberTv'");
        view = (View) finder.findRequiredView(source, R.id.student_number, "field 'studentNumber'");
        target.studentNumber = (LinearLayout) finder.castView(view, R.id.student_number, "field 'studentNumber'");
        view = (View) finder.findRequiredView(source, R.id.ll_customer_service, "field 'customerService'");
        target.customerService = (LinearLayout) finder.castView(view, R.id.ll_customer_service, "field 'customerService'");
        view = (View) finder.findRequiredView(source, R.id.rl_withdraw, "field 'withdrawDeposit'");
        target.withdrawDeposit = (RelativeLayout) finder.castView(view, R.id.rl_withdraw, "field 'withdrawDeposit'");
        view = (View) finder.findRequiredView(source, R.id.tv_withdraw_tip, "field 'tvWithdrawTip'");
        target.tvWithdrawTip = (TextView) finder.castView(view, R.id.tv_withdraw_tip, "field 'tvWithdrawTip'");
        view = (View) finder.findRequiredView(source, R.id.toolBar_title, "field 'toolBarTitle'");
        target.toolBarTitle = (TextView) finder.castView(view, R.id.toolBar_title, "field 'toolBarTitle'");
        view = (View) finder.findRequiredView(source, R.id.toolBar_right_text, "field 'toolBarRightText'");
        target.toolBarRightText = (TextView) finder.castView(view, R.id.toolBar_right_text, "field 'toolBarRightText'");
        view = (View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = (BGARefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = (View) finder.findRequiredView(source, R.id.nsv_lay, "field 'nsvLay'");
        // The layout must declare the custom MyselfScrollView at nsv_lay, since the fragment calls
        // its setOnBorderListener.
        target.nsvLay = (MyselfScrollView) finder.castView(view, R.id.nsv_lay, "field 'nsvLay'");
        view = (View) finder.findRequiredView(source, R.id.lay_today, "field 'layToday'");
        target.layToday = (LinearLayout) finder.castView(view, R.id.lay_today, "field 'layToday'");
        view = (View) finder.findRequiredView(source, R.id.v_invite_tip, "field 'vInviteTip'");
        // Must be the support-library ViewPager, matching the field type the fragment declares.
        target.vInviteTip = (ViewPager) finder.castView(view, R.id.v_invite_tip, "field 'vInviteTip'");
        view = (View) finder.findRequiredView(source, R.id.ll_dot, "field 'llDot'");
        target.llDot = (LinearLayout) finder.castView(view, R.id.ll_dot, "field 'llDot'");
        view = (View) finder.findRequiredView(source, R.id.tv_teacher_id, "field 'tvTeacherId'");
        target.tvTeacherId = (TextView) finder.castView(view, R.id.tv_teacher_id, "field 'tvTeacherId'");
        // From here on the views are not stored in fields; only a listener is attached, and the
        // description names the handler method so a missing id reports onClick instead of a field.
        view = (View) finder.findRequiredView(source, R.id.ll_message, "method 'onClick'");
        // DebouncingOnClickListener collapses rapid repeated taps into one doClick call, so a
        // double tap cannot open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view; the fragment's onClick switches on its id, so this row
                // reaches the ll_message case.
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_wfgl, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_detail, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_advice, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_total_money, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_invite, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls all 19 fields set in bind so the fragment keeps no view references after its view is
     * destroyed; the seven listener-only rows have no field to clear.
     */
    @Override public void unbind(T target) {
        target.userImg = null;
        target.tvUserId = null;
        target.tvUserVip = null;
        target.llStars = null;
        target.balanceTv = null;
        target.tvTotalMoney = null;
        target.studentNumberTv = null;
        target.studentNumber = null;
        target.customerService = null;
        target.withdrawDeposit = null;
        target.tvWithdrawTip = null;
        target.toolBarTitle = null;
        target.toolBarRightText = null;
        target.refreshView = null;
        target.nsvLay = null;
        target.layToday = null;
        target.vInviteTip = null;
        target.llDot = null;
        target.tvTeacherId = null;
    }
}
