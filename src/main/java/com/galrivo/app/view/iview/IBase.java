/*
 * Setup steps a screen supplies: its presenter, view initialisation and event binding.
 */
package com.galrivo.app.view.iview;

import com.galrivo.app.presenter.BasePresenter;

public interface IBase {
    BasePresenter getPresenter();

    void initView();

    void bindEvent();
}
