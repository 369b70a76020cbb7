/*
 * Binds ViewHold_Refresh's single TextView field tv to id tv, failing if that view is absent or
 * not a TextView, and resets it to null on unbind.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class SearchRecommendAdapter$ViewHold_Refresh$$ViewBinder<T extends SearchRecommendAdapter.ViewHold_Refresh> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        target.tv = (TextView)finder.castView(view, R.id.tv, "field 'tv'");
    }

    @Override
    public void unbind(T target) {
        target.tv = null;
    }
}
