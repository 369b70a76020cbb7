// Stand-in for AgentWeb's (old API) com.just.library.IWebLayout.
package com.just.library;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout {
    ViewGroup getLayout();

    WebView getWeb();
}
