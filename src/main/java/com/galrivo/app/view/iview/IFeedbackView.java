package com.galrivo.app.view.iview;

import com.galrivo.app.bean.FeedBackIndexBean;

/**
 * Feedback screen callbacks: the index data, an image upload result and a submit result.
 */
public interface IFeedbackView extends IBaseView {
    void feedbackIndexSuccess(FeedBackIndexBean data);

    void upImgSuccess(String data);

    void feedbackSuccess(String data);

}
