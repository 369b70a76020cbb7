/*
 * Holds the view a presenter reports to; attach sets it, and detachView clears it to null.
 */
package com.galrivo.app.presenter;

import com.galrivo.app.view.iview.IBaseView;

public abstract class BasePresenter <T extends IBaseView> {

    public T mView = null;


    public void attach(T view) {
        mView = view;
    }

    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }
}
