// Stand-in for AgentWeb's (old API) com.just.library.WebLifeCycle.
package com.just.library;

public interface WebLifeCycle {
    void onPause();

    void onResume();

    void onDestroy();
}
