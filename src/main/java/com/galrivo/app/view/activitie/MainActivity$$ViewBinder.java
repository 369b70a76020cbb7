/*
 * Looks up each view that MainActivity needs in the source by resource id, casts it where the
 * field type needs it, and stores it on the target. For views that are plain View fields, the
 * found view is stored without a cast. Five of the views also get click listeners, and all of
 * those clicks go to the target's single onViewClicked, which tells them apart by view id. unbind
 * clears the same fields to null, so it only undoes what bind assigned.
 */
package com.galrivo.app.view.activitie;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrivo.app.R;

/**
 * Generic over T, so one binder serves MainActivity and any subclass; it writes straight into the
 * target's package-private fields.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the source, and the description string names
   * the field (and method) in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contentContainer, "field 'contentContainer'");
    target.contentContainer = finder.castView(view, R.id.contentContainer, "field 'contentContainer'");
    view = finder.findRequiredView(source, R.id.radio_first, "field 'radioFirst'");
    target.radioFirst = finder.castView(view, R.id.radio_first, "field 'radioFirst'");
    view = finder.findRequiredView(source, R.id.radio_second, "field 'radioSecond'");
    target.radioSecond = finder.castView(view, R.id.radio_second, "field 'radioSecond'");
    view = finder.findRequiredView(source, R.id.radio_three, "field 'radioThree'");
    target.radioThree = finder.castView(view, R.id.radio_three, "field 'radioThree'");
    view = finder.findRequiredView(source, R.id.radio_four, "field 'radioFour'");
    target.radioFour = finder.castView(view, R.id.radio_four, "field 'radioFour'");
    view = finder.findRequiredView(source, R.id.radio_five, "field 'radioFive'");
    target.radioFive = finder.castView(view, R.id.radio_five, "field 'radioFive'");
    view = finder.findRequiredView(source, R.id.radio, "field 'radio'");
    target.radio = finder.castView(view, R.id.radio, "field 'radio'");
    view = finder.findRequiredView(source, R.id.iv_invite_tip, "field 'ivInviteTip'");
    target.ivInviteTip = finder.castView(view, R.id.iv_invite_tip, "field 'ivInviteTip'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.iv_me_red_dot, "field 'ivMeReaDot'");
    target.ivMeReaDot = finder.castView(view, R.id.iv_me_red_dot, "field 'ivMeReaDot'");
    // This view is kept as a plain View, so no cast is needed before storing it.
    view = finder.findRequiredView(source, R.id.v_shawdow_one, "field 'vShawdowOne' and method 'onViewClicked'");
    target.vShawdowOne = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.viewEmpty = view;
    // The same found view is cast into the field and also given the listener, so the listener is
    // tied to the view and not to the field.
    view = finder.findRequiredView(source, R.id.iv_novice, "field 'ivNovice' and method 'onViewClicked'");
    target.ivNovice = finder.castView(view, R.id.iv_novice, "field 'ivNovice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_shawdow_two, "field 'vShawdowTwo' and method 'onViewClicked'");
    target.vShawdowTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_novice_task, "field 'ivNoviceTask' and method 'onViewClicked'");
    target.ivNoviceTask = finder.castView(view, R.id.iv_novice_task, "field 'ivNoviceTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_novice_myself, "field 'ivNoviceMyself' and method 'onViewClicked'");
    target.ivNoviceMyself = finder.castView(view, R.id.iv_novice_myself, "field 'ivNoviceMyself'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity stops referencing the views once torn
   * down; calling it before bind only writes nulls.
   */
  @Override public void unbind(T target) {
    target.contentContainer = null;
    target.radioFirst = null;
    target.radioSecond = null;
    target.radioThree = null;
    target.radioFour = null;
    target.radioFive = null;
    target.radio = null;
    target.ivInviteTip = null;
    target.ivShare = null;
    target.ivMeReaDot = null;
    target.vShawdowOne = null;
    target.viewEmpty = null;
    target.ivNovice = null;
    target.vShawdowTwo = null;
    target.ivNoviceTask = null;
    target.ivNoviceMyself = null;
  }
}
