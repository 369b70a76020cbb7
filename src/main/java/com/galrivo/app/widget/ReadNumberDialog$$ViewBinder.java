/*
 * Binds ReadNumberDialog's close and acknowledge views as plain Views and the count as a cast
 * TextView. findRequiredView fails if any id is absent, and unbind nulls all three fields.
 */
package com.galrivo.app.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ReadNumberDialog$$ViewBinder<T extends ReadNumberDialog> implements ButterKnife.ViewBinder<T> { @Override
public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_close, "field 'vClose'");
    target.vClose = view;
    view = finder.findRequiredView(source, R.id.v_konw, "field 'vKonw'");
    target.vKonw = view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
}

@Override
public void unbind(T target) {
    target.vClose = null;
    target.vKonw = null;
    target.tvCount = null;
}
}
