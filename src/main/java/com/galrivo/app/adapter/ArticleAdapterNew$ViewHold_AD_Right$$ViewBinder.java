/*
 * Looks up express_ad_container, the same id the bottom ad holder uses, and casts it to ViewGroup
 * for ViewHold_AD_Right.container when ButterKnife.bind runs. unbind nulls the field, and an
 * absent or wrongly typed view throws.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ArticleAdapterNew$ViewHold_AD_Right$$ViewBinder<T extends ArticleAdapterNew.ViewHold_AD_Right> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.express_ad_container, "field 'container'");
        target.container = (ViewGroup) finder.castView(view, R.id.express_ad_container, "field 'container'");
    }

    @Override
    public void unbind(T target) {
        target.container = null;
    }
}
