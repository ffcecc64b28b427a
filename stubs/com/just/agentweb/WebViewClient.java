/*
 * Small working replacement for AgentWeb's WebViewClient: the platform WebViewClient under
 * AgentWeb's name, so callers may give either to setWebViewClient.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
