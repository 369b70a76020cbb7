/*
 * Wires the feedback screen's six widgets into FeedbackActivity's fields, and clears them again.
 * The activity triggers this with ButterKnife.bind(this) in its onCreate. bind pairs each lookup
 * with a typed cast for the same id. unbind sets every field that bind assigned back to null, so
 * the two methods must keep the same field list.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, with the quoted field description in its message, when the
        // layout lacks the id. A renamed or removed view therefore shows up at bind time rather
        // than as a null field later.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.content_et, "field 'contentEt'");
        target.contentEt = (EditText) finder.castView(view, R.id.content_et, "field 'contentEt'");
        view = (View) finder.findRequiredView(source, R.id.ok_btn, "field 'okBtn'");
        target.okBtn = (Button) finder.castView(view, R.id.ok_btn, "field 'okBtn'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.rv_img, "field 'rvImg'");
        target.rvImg = (RecyclerView) finder.castView(view, R.id.rv_img, "field 'rvImg'");
        view = (View) finder.findRequiredView(source, R.id.lv_question, "field 'lvQuestion'");
        target.lvQuestion = (ListView) finder.castView(view, R.id.lv_question, "field 'lvQuestion'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.contentEt = null;
        target.okBtn = null;
        target.recyclerView = null;
        target.rvImg = null;
        target.lvQuestion = null;
    }
}
