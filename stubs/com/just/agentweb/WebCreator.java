/*
 * Small working replacement for AgentWeb's WebCreator: gives the WebView AgentWeb made and the
 * frame that holds it (with the progress indicator).
 */
package com.just.agentweb;

import android.webkit.WebView;
import android.widget.FrameLayout;

public interface WebCreator {
    WebView getWebView();

    FrameLayout getWebParentLayout();
}
