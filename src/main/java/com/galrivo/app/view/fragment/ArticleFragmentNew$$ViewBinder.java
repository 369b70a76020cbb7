/*
 * Looks up the article list's recycler view, tip text and state view from a layout source and
 * stores them in the fragment's package-visible fields, then clears them again on unbind. bind
 * must run before the fragment touches these views.
 */
package com.galrivo.app.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galrivo.app.R;
import com.galrivo.app.widget.MultiStateView;

public class ArticleFragmentNew$$ViewBinder<T extends com.galrivo.app.view.fragment.ArticleFragmentNew>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each lookup; findRequiredView fails on a missing id and castView on a view of
        // the wrong type, so no field is left silently null.
        View view;
        view = finder.findRequiredView(source, R.id.iRecyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.iRecyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.m_multiStateView, "field 'mMultiStateView'");
        target.mMultiStateView = finder.castView(view, R.id.m_multiStateView, "field 'mMultiStateView'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the old view tree be collected; the fragment reaches this
        // through ButterKnife.unbind in onDestroyView.
        target.recyclerView = null;
        target.tvTip = null;
        target.mMultiStateView = null;
    }
}
