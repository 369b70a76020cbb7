/*
 * Binds the six views of a MessageDetailAdapter.ViewHold from message_detail_item: the rank image
 * and rank text, the avatar, name, id text and money. bind runs from ButterKnife.bind in the
 * holder's constructor, and unbind resets every field to null.
 */
package com.galrivo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class MessageDetailAdapter$ViewHold$$ViewBinder<T extends MessageDetailAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to each field's declared type. userImg must therefore be a CircleImageView
    // and topImg an ImageView in the layout, or bind throws.
    view = finder.findRequiredView(source, R.id.top_img, "field 'topImg'");
    target.topImg = finder.castView(view, R.id.top_img, "field 'topImg'");
    view = finder.findRequiredView(source, R.id.top_tv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.top_tv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.user_img, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_id, "field 'userId'");
    target.userId = finder.castView(view, R.id.user_id, "field 'userId'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
  }

  @Override public void unbind(T target) {
    target.topImg = null;
    target.topTv = null;
    target.userImg = null;
    target.userName = null;
    target.userId = null;
    target.money = null;
  }
}
