/*
 * Looks up each view that WithdrawalActivity marks with @Bind, by its resource id, and stores it
 * into the matching field of the target. It then clears those same seven fields again on unbind.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class WithdrawalActivity$$ViewBinder<T extends WithdrawalActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field description when an id is absent from source,
     * so binding stops at the first missing view. castView then converts the found view to the
     * field's declared type, such as Toolbar or RecyclerView.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
        target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.broadcast_tv, "field 'broadcastTv'");
        target.broadcastTv = finder.castView(view, R.id.broadcast_tv, "field 'broadcastTv'");
        view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
        target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.withdrawal_btn, "field 'withdrawalBtn'");
        target.withdrawalBtn = finder.castView(view, R.id.withdrawal_btn, "field 'withdrawalBtn'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    /**
     * Nulls the same seven fields so the activity no longer holds its views; the fields must not
     * be used again until bind runs.
     */
    @Override
    public void unbind(T target) {
        target.tvNotice = null;
        target.toolbar = null;
        target.broadcastTv = null;
        target.moneyTv = null;
        target.tvTip = null;
        target.withdrawalBtn = null;
        target.recyclerView = null;
    }
}
