/*
 * Small working replacement for AgentWeb's IAgentWebSettings: gives the WebView's settings.
 */
package com.just.agentweb;

import android.webkit.WebSettings;

public interface IAgentWebSettings {
    WebSettings getWebSettings();
}
