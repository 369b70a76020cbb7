/*
 * Wires the fragment's layout views into its fields and sends clicks to its handler. bind looks up
 * each view by id through the finder, casts it to the field's declared type and stores it on the
 * target. The box icon, search text and user image also get a click listener that forwards the
 * clicked view to target.onViewClicked, which tells them apart by id. unbind nulls the same eight
 * fields.
 */
package com.galrivo.app.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galrivo.app.R;
import com.galrivo.app.widget.MultiStateView;

public class VideoFragment2$$ViewBinder<T extends VideoFragment2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView is used for every id, so a layout lacking any of these ids makes bind
        // fail at once instead of leaving a null field; the description string names the field and
        // method in that failure message.
        view = (View) finder.findRequiredView(source, R.id.iv_box, "field 'ivBox' and method 'onViewClicked'");
        target.ivBox = (ImageView) finder.castView(view, R.id.iv_box, "field 'ivBox'");
        // DebouncingOnClickListener ignores a further click that arrives before the previous one
        // has been handled, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.user_img, "field 'userImg' and method 'onViewClicked'");
        // user_img is cast to TextView to match the field's type; castView fails if the layout
        // holds a view of another class under that id.
        target.userImg = (TextView) finder.castView(view, R.id.user_img, "field 'userImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iRecyclerView, "field 'recyclerView'");
        target.recyclerView = (IRecyclerView) finder.castView(view, R.id.iRecyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (RelativeLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = (TextView) finder.castView(view, R.id.tv_tip, "field 'tvTip'");
        view = (View) finder.findRequiredView(source, R.id.m_multiStateView, "field 'mMultiStateView'");
        target.mMultiStateView = (MultiStateView) finder.castView(view, R.id.m_multiStateView, "field 'mMultiStateView'");
        view = (View) finder.findRequiredView(source, R.id.tv_appname, "field 'tvAppname'");
        target.tvAppname = (TextView) finder.castView(view, R.id.tv_appname, "field 'tvAppname'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set; the click listeners attached in bind are not removed
        // here.
        target.ivBox = null;
        target.tvSearch = null;
        target.userImg = null;
        target.recyclerView = null;
        target.toolbar = null;
        target.tvTip = null;
        target.mMultiStateView = null;
        target.tvAppname = null;
    }
}
