/*
 * Binds RewardRulesDialog's content image as a cast ImageView and the share trigger as a plain
 * View. findRequiredView fails when either id is absent, and unbind clears both fields.
 */
package com.galrivo.app.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class RewardRulesDialog$$ViewBinder<T extends RewardRulesDialog> implements ButterKnife.ViewBinder<T> { @Override
public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_content, "field 'ivContent'");
    target.ivContent = finder.castView(view, R.id.iv_content, "field 'ivContent'");
    view = finder.findRequiredView(source, R.id.v_share, "field 'vShare'");
    target.vShare = view;
}

@Override
public void unbind(T target) {
    target.ivContent = null;
    target.vShare = null;
}
}
