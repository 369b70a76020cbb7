/*
 * Connects WithdrawalSuccDialog's amount text and its close view to their layout ids, and sets
 * both back to null on unbind.
 */
package com.galrivo.app.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class WithdrawalSuccDialog$$ViewBinder<T extends WithdrawalSuccDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.v_konw, "field 'vKonw'");
        // No cast is needed because the field is typed as a plain View.
        target.vKonw = view;
    }

    @Override
    public void unbind(T target) {
        target.tvMoney = null;
        target.vKonw = null;
    }
}
