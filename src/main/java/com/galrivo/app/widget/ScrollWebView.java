/*
 * WebView that forwards each change of scroll position, new and old offsets, to one optional
 * listener set through setOnCustomScroolChangeListener.
 */
package com.galrivo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that passes each scroll change to a listener.
 */
public class ScrollWebView extends WebView {

    private ScrollInterface mScrollInterface;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCustomScroolChangeListener(ScrollInterface scrollInterface) {
        mScrollInterface = scrollInterface;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The WebView handles the scroll first, then the listener gets the same four values.
        // Nothing is sent while no listener is set.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollInterface != null) {
            mScrollInterface.onSChanged(l, t, oldl, oldt);
        }
    }

    public interface ScrollInterface {
        void onSChanged(int l, int t, int oldl, int oldt);
    }
}
