/*
 * Wires RedBagDialog's background image, amount text and two buttons from the layout. Each view is
 * cast to its field's type, and findRequiredView fails when an id is missing. unbind nulls the
 * four fields. The field btnRinght is filled from id btn_right, so the field name and the quoted
 * label must stay in step with the dialog's field.
 */
package com.galrivo.app.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class RedBagDialog$$ViewBinder<T extends RedBagDialog> implements ButterKnife.ViewBinder<T> { @Override
public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRinght'");
    target.btnRinght = finder.castView(view, R.id.btn_right, "field 'btnRinght'");
}

@Override
public void unbind(T target) {
    target.ivBg = null;
    target.tvMoney = null;
    target.btnLeft = null;
    target.btnRinght = null;
}
}
