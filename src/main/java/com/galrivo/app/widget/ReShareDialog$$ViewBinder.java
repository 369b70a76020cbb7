/*
 * Connects the twelve view fields of ReShareDialog to views in the dialog's inflated content, and
 * clears them again. bind looks up each id through the finder, which throws when a required id is
 * absent, and then casts the view to the field's type. unbind sets the same twelve fields back to
 * null, so the dialog stops holding the views.
 */
package com.galrivo.app.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ReShareDialog$$ViewBinder<T extends ReShareDialog> implements ButterKnife.ViewBinder<T> { @Override
public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names don't always match the ids: img_wx fills btnReshare and rl1 fills layCode. The
    // quoted description only labels the error, so a layout id rename must be mirrored here.
    view = finder.findRequiredView(source, R.id.img_wx, "field 'btnReshare'");
    target.btnReshare = finder.castView(view, R.id.img_wx, "field 'btnReshare'");
    view = finder.findRequiredView(source, R.id.img_group, "field 'ivGroupImg'");
    target.ivGroupImg = finder.castView(view, R.id.img_group, "field 'ivGroupImg'");
    view = finder.findRequiredView(source, R.id.tv_group, "field 'tvGroup'");
    target.tvGroup = finder.castView(view, R.id.tv_group, "field 'tvGroup'");
    view = finder.findRequiredView(source, R.id.img_code, "field 'ivCode'");
    target.ivCode = finder.castView(view, R.id.img_code, "field 'ivCode'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.img_pyq, "field 'imgPYQ'");
    target.imgPYQ = finder.castView(view, R.id.img_pyq, "field 'imgPYQ'");
    view = finder.findRequiredView(source, R.id.img_code1, "field 'ivCode1'");
    target.ivCode1 = finder.castView(view, R.id.img_code1, "field 'ivCode1'");
    view = finder.findRequiredView(source, R.id.tv_tip1, "field 'tvTip1'");
    target.tvTip1 = finder.castView(view, R.id.tv_tip1, "field 'tvTip1'");
    view = finder.findRequiredView(source, R.id.tv_group1, "field 'tvGroup1'");
    target.tvGroup1 = finder.castView(view, R.id.tv_group1, "field 'tvGroup1'");
    view = finder.findRequiredView(source, R.id.img_group1, "field 'ivGroupImg1'");
    target.ivGroupImg1 = finder.castView(view, R.id.img_group1, "field 'ivGroupImg1'");
    // layCode (id rl1) is the view that ReShareDialog copies from its drawing cache when the user
    // shares.
    view = finder.findRequiredView(source, R.id.rl1, "field 'layCode'");
    target.layCode = finder.castView(view, R.id.rl1, "field 'layCode'");
    view = finder.findRequiredView(source, R.id.lay_content, "field 'layContent'");
    target.layContent = finder.castView(view, R.id.lay_content, "field 'layContent'");
}

@Override
public void unbind(T target) {
    // Clears exactly the set that bind fills, so a field added to bind needs a matching null here.
    target.btnReshare = null;
    target.ivGroupImg = null;
    target.tvGroup = null;
    target.ivCode = null;
    target.tvTip = null;
    target.imgPYQ = null;
    target.ivCode1 = null;
    target.tvTip1 = null;
    target.tvGroup1 = null;
    target.ivGroupImg1 = null;
    target.layCode = null;
    target.layContent = null;
}
}
