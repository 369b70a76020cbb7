package com.galrivo.app.view.iview;

import com.galrivo.app.bean.FeedBackDetailBean;
import com.galrivo.app.bean.FeedBackMessageBean;

/**
 * Callbacks that deliver a feedback detail and the messages attached to that feedback.
 */
public interface IFeedbackDetailView extends IBaseView {
    void feedbackDetailSuccess(FeedBackDetailBean data);

    void feedbackMessageSucc(FeedBackMessageBean data);

}
