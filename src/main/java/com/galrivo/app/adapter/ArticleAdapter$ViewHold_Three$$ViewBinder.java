package com.galrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

/**
 * Binds both groups of article_item_three at once. The layout must contain all sixteen ids even
 * though onBind shows only one group per row; a missing id makes holder creation fail.
 */
public class ArticleAdapter$ViewHold_Three$$ViewBinder<T extends ArticleAdapter.ViewHold_Three> implements ButterKnife.ViewBinder<T> {
  public ArticleAdapter$ViewHold_Three$$ViewBinder() {
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The three-image group uses the plain ids, which share names with the other two layouts.
    View view = (View)finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = (ImageView)finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view = (View)finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = (ImageView)finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = (View)finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = (ImageView)finder.castView(view, R.id.imageView3, "field 'imageView3'");
    view = (View)finder.findRequiredView(source, R.id.isPinUp, "field 'isPinUp'");
    target.isPinUp = (ImageView)finder.castView(view, R.id.isPinUp, "field 'isPinUp'");
    view = (View)finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView)finder.castView(view, R.id.title, "field 'title'");
    // The field sourceTv maps to the id source_tv and timeTv to time_tv. Renaming either side
    // means updating both.
    view = (View)finder.findRequiredView(source, R.id.source_tv, "field 'sourceTv'");
    target.sourceTv = (TextView)finder.castView(view, R.id.source_tv, "field 'sourceTv'");
    view = (View)finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView)finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = (View)finder.findRequiredView(source, R.id.isHigh, "field 'isHigh'");
    target.isHigh = (ImageView)finder.castView(view, R.id.isHigh, "field 'isHigh'");
    // From here on, the right-image group is bound: imageView and the _right ids, then the two
    // RelativeLayout containers that onBind switches.
    view = (View)finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = (ImageView)finder.castView(view, R.id.imageView, "field 'imageView'");
    view = (View)finder.findRequiredView(source, R.id.isPinUp_right, "field 'isPinUp_right'");
    target.isPinUp_right = (ImageView)finder.castView(view, R.id.isPinUp_right, "field 'isPinUp_right'");
    view = (View)finder.findRequiredView(source, R.id.title_right, "field 'title_right'");
    target.title_right = (TextView)finder.castView(view, R.id.title_right, "field 'title_right'");
    view = (View)finder.findRequiredView(source, R.id.source_tv_right, "field 'sourceTv_right'");
    target.sourceTv_right = (TextView)finder.castView(view, R.id.source_tv_right, "field 'sourceTv_right'");
    view = (View)finder.findRequiredView(source, R.id.time_tv_right, "field 'timeTv_right'");
    target.timeTv_right = (TextView)finder.castView(view, R.id.time_tv_right, "field 'timeTv_right'");
    view = (View)finder.findRequiredView(source, R.id.isHigh_right, "field 'isHigh_right'");
    target.isHigh_right = (ImageView)finder.castView(view, R.id.isHigh_right, "field 'isHigh_right'");
    view = (View)finder.findRequiredView(source, R.id.rl_three, "field 'rl_three'");
    target.rl_three = (RelativeLayout)finder.castView(view, R.id.rl_three, "field 'rl_three'");
    view = (View)finder.findRequiredView(source, R.id.rl_right, "field 'rl_right'");
    target.rl_right = (RelativeLayout)finder.castView(view, R.id.rl_right, "field 'rl_right'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field by field, including both RelativeLayout containers.
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.isPinUp = null;
    target.title = null;
    target.sourceTv = null;
    target.timeTv = null;
    target.isHigh = null;
    target.imageView = null;
    target.isPinUp_right = null;
    target.title_right = null;
    target.sourceTv_right = null;
    target.timeTv_right = null;
    target.isHigh_right = null;
    target.rl_three = null;
    target.rl_right = null;
  }
}
