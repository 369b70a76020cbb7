/*
 * Callbacks for changing the head image and for updating the row at a given position.
 */
package com.galrivo.app.view.iview;

public interface IAbnormalUserInfoView extends IBaseView {
    void changeHeadSuccess(String response);

    void UpDateSuccess(int position);
}
