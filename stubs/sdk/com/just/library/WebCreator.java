// Stand-in for AgentWeb's (old API) com.just.library.WebCreator.
package com.just.library;

import android.webkit.WebView;

public interface WebCreator {
    WebView get();
}
