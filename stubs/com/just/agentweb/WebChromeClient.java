/*
 * Small working replacement for AgentWeb's WebChromeClient: the platform WebChromeClient under
 * AgentWeb's name, so callers may give either to setWebChromeClient.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
