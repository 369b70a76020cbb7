/*
 * Binds MessageDetailFragmet's recycler, its refresh layout (cast to the app's
 * BGAHomeRefreshLayout) and its state view by id. Each lookup is required, and the quoted field
 * name goes into the finder's error text.
 */
package com.galrivo.app.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.widget.BGARefresh.BGAHomeRefreshLayout;
import com.galrivo.app.widget.MultiStateView;

public class MessageDetailFragmet$$ViewBinder<T extends MessageDetailFragmet> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.<RecyclerView>castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.<BGAHomeRefreshLayout>castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.m_multiStateView, "field 'mMultiStateView'");
        target.mMultiStateView = finder.<MultiStateView>castView(view, R.id.m_multiStateView, "field 'mMultiStateView'");
    }

    /**
     * Clears the three bound fields. MessageDetailFragmet.onDestroyView triggers this through
     * ButterKnife.unbind.
     */
    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.refreshView = null;
        target.mMultiStateView = null;
    }
}
