/*
 * Attaches the settings screen's views to the fields of a SettingActivity. bind looks up twelve
 * views by resource id in the given source, casts each one to its field's type and stores it.
 * unbind sets the same twelve fields back to null. The fields are usable only after bind has run
 * against the inflated layout.
 */
package com.galrivo.app.view.activitie;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

/**
 * T is bounded by SettingActivity so the binder can write that class's package-private view fields
 * directly.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the quoted field if the id is missing
        // from the layout, so a removed view is reported at bind time rather than as a later null.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        // castView converts the found View to the field's declared type, here Toolbar; a view of
        // another type in the layout makes this step fail with the same field description.
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.accountsecurity_rl, "field 'AccountSecurityRl'");
        target.AccountSecurityRl = finder.castView(view, R.id.accountsecurity_rl, "field 'AccountSecurityRl'");
        view = finder.findRequiredView(source, R.id.feedback_rl, "field 'feedbackRv'");
        // The field feedbackRv is bound to the feedback_rl view and holds a RelativeLayout, the
        // same as the other clickable rows.
        target.feedbackRv = finder.castView(view, R.id.feedback_rl, "field 'feedbackRv'");
        view = finder.findRequiredView(source, R.id.cache_rl, "field 'cacheRl'");
        target.cacheRl = finder.castView(view, R.id.cache_rl, "field 'cacheRl'");
        view = finder.findRequiredView(source, R.id.aboutus_rl, "field 'aboutusRl'");
        target.aboutusRl = finder.castView(view, R.id.aboutus_rl, "field 'aboutusRl'");
        view = finder.findRequiredView(source, R.id.version_rl, "field 'versionRl'");
        target.versionRl = finder.castView(view, R.id.version_rl, "field 'versionRl'");
        view = finder.findRequiredView(source, R.id.cache_tv, "field 'cacheTv'");
        target.cacheTv = finder.castView(view, R.id.cache_tv, "field 'cacheTv'");
        view = finder.findRequiredView(source, R.id.version_tv, "field 'versionTv'");
        target.versionTv = finder.castView(view, R.id.version_tv, "field 'versionTv'");
        view = finder.findRequiredView(source, R.id.logout_btn, "field 'logoutBtn'");
        target.logoutBtn = finder.castView(view, R.id.logout_btn, "field 'logoutBtn'");
        view = finder.findRequiredView(source, R.id.agreement_rl, "field 'agreementRl'");
        target.agreementRl = finder.castView(view, R.id.agreement_rl, "field 'agreementRl'");
        view = finder.findRequiredView(source, R.id.cb_push, "field 'cbPush'");
        target.cbPush = finder.castView(view, R.id.cb_push, "field 'cbPush'");
        view = finder.findRequiredView(source, R.id.cb_music, "field 'cbMusic'");
        target.cbMusic = finder.castView(view, R.id.cb_music, "field 'cbMusic'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the activity's references to its views; any use of these
        // fields after unbind meets null.
        target.toolbar = null;
        target.AccountSecurityRl = null;
        target.feedbackRv = null;
        target.cacheRl = null;
        target.aboutusRl = null;
        target.versionRl = null;
        target.cacheTv = null;
        target.versionTv = null;
        target.logoutBtn = null;
        target.agreementRl = null;
        target.cbPush = null;
        target.cbMusic = null;
    }
}
