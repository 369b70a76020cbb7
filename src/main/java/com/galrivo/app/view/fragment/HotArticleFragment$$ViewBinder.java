/*
 * Binds a HotArticleFragment's three view fields to views looked up by id in the source, and
 * clears them again on unbind. Each lookup is required and is cast to the field's type. The quoted
 * field name is what the finder reports if the id is missing or the view has the wrong class.
 */
package com.galrivo.app.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.widget.MultiStateView;

public class HotArticleFragment$$ViewBinder<T extends HotArticleFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.<RecyclerView>castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.<BGARefreshLayout>castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.m_multiStateView, "field 'mMultiStateView'");
        target.mMultiStateView = finder.<MultiStateView>castView(view, R.id.m_multiStateView, "field 'mMultiStateView'");
    }

    /**
     * Nulls the same three fields that bind set, so the fragment keeps no views after its view is
     * gone. HotArticleFragment.onDestroyView reaches this through ButterKnife.unbind.
     */
    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.refreshView = null;
        target.mMultiStateView = null;
    }
}
