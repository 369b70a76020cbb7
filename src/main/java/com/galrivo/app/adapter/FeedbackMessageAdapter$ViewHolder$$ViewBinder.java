/*
 * Finds the four views of a feedback message row in the given source, casts each to its field's
 * type and stores it on the holder, then clears those fields again on unbind. bind must run before
 * the holder's views are used, and after unbind every field is null.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class FeedbackMessageAdapter$ViewHolder$$ViewBinder<T extends FeedbackMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is missing, so a layout
        // without tv_title, tv_type, tv_time or iv_new stops binding at that view; the quoted text
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.iv_new, "field 'ivNew'");
        target.ivNew = finder.castView(view, R.id.iv_new, "field 'ivNew'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references means the holder no longer points at the item's views.
        target.tvTitle = null;
        target.tvType = null;
        target.tvTime = null;
        target.ivNew = null;
    }
}
