/*
 * Binds RevenueRankingActivity's four layout views into its fields. Each id must be present and
 * the found view must match the field's type, or findRequiredView or castView throws with the
 * quoted field name. unbind nulls the same four fields, so the activity stops referencing its
 * views. No listeners are set here; the activity wires its own events in bindEvent.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.widget.MultiStateView;

public class RevenueRankingActivity$$ViewBinder<T extends RevenueRankingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.refreshView = (BGARefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'"), R.id.refresh_view, "field 'refreshView'");
        target.mMultiStateView = (MultiStateView) finder.castView((View) finder.findRequiredView(source, R.id.m_multiStateView, "field 'mMultiStateView'"), R.id.m_multiStateView, "field 'mMultiStateView'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.recyclerView = null;
        target.refreshView = null;
        target.mMultiStateView = null;
    }
}
