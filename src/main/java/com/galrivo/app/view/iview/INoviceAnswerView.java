package com.galrivo.app.view.iview;

/**
 * Adds a single callback that carries the novice-answer success message.
 */
public interface INoviceAnswerView extends IBaseView {
    void noviceAnswerSucc(String sucMsg);
}
