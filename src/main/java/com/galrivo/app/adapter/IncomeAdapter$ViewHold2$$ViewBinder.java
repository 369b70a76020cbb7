/*
 * Binds the time, content and money text views of an income detail row to a ViewHold2 and nulls
 * all three on unbind. findRequiredView throws on a missing id, naming the field, so details_item
 * must contain time_tv, content_tv and money_tv.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class IncomeAdapter$ViewHold2$$ViewBinder<T extends IncomeAdapter.ViewHold2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
        target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
        view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
        target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
        view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
        target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
    }

    @Override
    public void unbind(T target) {
        target.timeTv = null;
        target.contentTv = null;
        target.moneyTv = null;
    }
}
