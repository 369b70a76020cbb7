/*
 * Binds the one container field of ViewHold_AD_Bottom to the view with id express_ad_container,
 * cast to ViewGroup, and nulls it on unbind. The lookup throws if that id is missing from the item
 * view.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class SearchRecommendAdapter$ViewHold_AD_Bottom$$ViewBinder<T extends SearchRecommendAdapter.ViewHold_AD_Bottom> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.express_ad_container, "field 'container'");
        target.container = (ViewGroup)finder.castView(view, R.id.express_ad_container, "field 'container'");
    }

    @Override
    public void unbind(T target) {
        target.container = null;
    }
}
