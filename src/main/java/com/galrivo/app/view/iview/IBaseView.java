package com.galrivo.app.view.iview;

/**
 * Failure, offline, account-error and empty-result callbacks that every extending view interface
 * shares.
 */
public interface IBaseView {
    void requestFailture(String msg);

    void noNet();

    void accountError();

    void noData();

}
