/*
 * Binds the date and income text views of an income summary row to a ViewHold1 and nulls both on
 * unbind. IncomeAdapter builds ViewHold1 from both income_item_1 and income_item, so date_tv and
 * income_tv must exist in both layouts, or binding throws at the missing one.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class IncomeAdapter$ViewHold1$$ViewBinder<T extends IncomeAdapter.ViewHold1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'");
        target.dateTv = finder.castView(view, R.id.date_tv, "field 'dateTv'");
        view = finder.findRequiredView(source, R.id.income_tv, "field 'incomeTv'");
        target.incomeTv = finder.castView(view, R.id.income_tv, "field 'incomeTv'");
    }

    @Override
    public void unbind(T target) {
        target.dateTv = null;
        target.incomeTv = null;
    }
}
