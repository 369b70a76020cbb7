package com.galrivo.app.widget;

import android.content.Context;

import java.util.List;

/**
 * Full-screen viewer of the images (URLs) of a sent feedback.
 */
public class FeedbackDetailImgDialog extends FeedbackImgDialog {

    public FeedbackDetailImgDialog(Context context, List<String> imgs, int position) {
        super(context, imgs, position);
    }
}
