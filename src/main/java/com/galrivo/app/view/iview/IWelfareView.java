/*
 * Declares two callbacks for a view: one receives an Integer submit result and the other a Boolean
 * state.
 */
package com.galrivo.app.view.iview;

public interface IWelfareView extends IBaseView {
    void convertedSubmitSuccess(Integer s);
    void getConvertedStateSuccess(Boolean s);
}
