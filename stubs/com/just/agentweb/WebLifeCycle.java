/*
 * Small working replacement for AgentWeb's WebLifeCycle: passes the page's lifecycle to the
 * WebView (pause/resume its timers and media, destroy it).
 */
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
