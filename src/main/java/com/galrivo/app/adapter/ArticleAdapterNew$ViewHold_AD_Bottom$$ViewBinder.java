/*
 * Binds the single container field of ViewHold_AD_Bottom to the express_ad_container view when its
 * constructor calls ButterKnife.bind, and nulls it on unbind. The lookup throws at once if that id
 * is absent or is not a ViewGroup.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ArticleAdapterNew$ViewHold_AD_Bottom$$ViewBinder<T extends ArticleAdapterNew.ViewHold_AD_Bottom> implements ButterKnife.ViewBinder<T> {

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
