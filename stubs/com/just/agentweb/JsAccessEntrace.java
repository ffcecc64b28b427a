/*
 * Small working replacement for AgentWeb's JsAccessEntrace: calls JavaScript in the page.
 */
package com.just.agentweb;

import android.webkit.ValueCallback;

public interface JsAccessEntrace {
    /** Evaluates js; callback (may be null) gets the result. */
    void callJs(String js, ValueCallback<String> callback);

    void callJs(String js);

    /** Calls the page's function method with the parameters as string arguments. */
    void quickCallJs(String method, String... params);

    void quickCallJs(String method, ValueCallback<String> callback, String... params);
}
