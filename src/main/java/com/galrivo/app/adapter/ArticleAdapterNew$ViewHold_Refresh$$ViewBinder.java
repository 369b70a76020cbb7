/*
 * Sets ViewHold_Refresh.tv from the layout's tv view when the holder's constructor calls
 * ButterKnife.bind, and clears it on unbind. The lookup throws if that view is absent or is not a
 * TextView.
 */
package com.galrivo.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class ArticleAdapterNew$ViewHold_Refresh$$ViewBinder<T extends ArticleAdapterNew.ViewHold_Refresh> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view = (View) finder.findRequiredView(source, R.id.tv, "field 'tv'");
      target.tv = (TextView) finder.castView(view, R.id.tv, "field 'tv'");
    }

    @Override
    public void unbind(T target) {
      target.tv = null;
    }
}
