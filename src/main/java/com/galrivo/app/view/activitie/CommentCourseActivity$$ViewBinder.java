/*
 * Connects the toolbar and the tv_go text view into CommentCourseActivity and sends taps on tv_go
 * to its onViewClicked. unbind clears both fields but leaves the click listener on the view.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;

public class CommentCourseActivity$$ViewBinder<T extends CommentCourseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
        target.tvGo = finder.castView(view, R.id.tv_go, "field 'tvGo'");
        // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
        // handled, so quick double taps do not start the store intent twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tvGo = null;
    }
}
