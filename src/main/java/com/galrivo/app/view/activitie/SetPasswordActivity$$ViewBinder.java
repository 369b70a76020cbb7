/*
 * Fills the nine view fields of SetPasswordActivity from its layout and clears them again. bind
 * finds each id with findRequiredView, which reports an error naming the field when the view is
 * absent, and casts it into the matching field. unbind sets the same nine fields to null. bind
 * must run after setContentView, as the activity's onCreate does. The ids here must match the ones
 * the activity's onClick switches on.
 */
package com.galrivo.app.view.activitie;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class SetPasswordActivity$$ViewBinder<T extends com.galrivo.app.view.activitie.SetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up and cast in turn; a missing view stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.oldpassword_et, "field 'oldpasswordEt'");
    target.oldpasswordEt = finder.castView(view, R.id.oldpassword_et, "field 'oldpasswordEt'");
    view = finder.findRequiredView(source, R.id.newpassword_et, "field 'newpasswordEt'");
    target.newpasswordEt = finder.castView(view, R.id.newpassword_et, "field 'newpasswordEt'");
    view = finder.findRequiredView(source, R.id.oldshowpassword_img, "field 'oldshowpasswordImg'");
    target.oldshowpasswordImg = finder.castView(view, R.id.oldshowpassword_img, "field 'oldshowpasswordImg'");
    view = finder.findRequiredView(source, R.id.newshowpassword_img, "field 'newshowpasswordImg'");
    target.newshowpasswordImg = finder.castView(view, R.id.newshowpassword_img, "field 'newshowpasswordImg'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.set_btn, "field 'setBtn'");
    target.setBtn = finder.castView(view, R.id.set_btn, "field 'setBtn'");
    view = finder.findRequiredView(source, R.id.new_rl, "field 'newRl'");
    target.newRl = finder.castView(view, R.id.new_rl, "field 'newRl'");
    view = finder.findRequiredView(source, R.id.old_rl, "field 'oldRl'");
    target.oldRl = finder.castView(view, R.id.old_rl, "field 'oldRl'");
  }

  /**
   * Releases the views by clearing every field bind assigned.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.oldpasswordEt = null;
    target.newpasswordEt = null;
    target.oldshowpasswordImg = null;
    target.newshowpasswordImg = null;
    target.titleTv = null;
    target.setBtn = null;
    target.newRl = null;
    target.oldRl = null;
  }
}
