/*
 * Connects the toolbar, tab layout and view pager of DailyReportDetailActivity by resource id. A
 * missing view fails and names the quoted field. unbind sets all three fields back to null. No
 * click listeners are attached here.
 */
package com.galrivo.app.view.activitie;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class DailyReportDetailActivity$$ViewBinder<T extends DailyReportDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The tab layout and the pager must both be bound, because bindEvent links them with
        // setupWithViewPager.
        view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
        target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tablayout = null;
        target.viewpager = null;
    }
}
