/*
 * Declares the minimum JavaScript-callable native methods: user id, app version and login.
 */
package com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project;

import android.webkit.JavascriptInterface;

/**
 * Android 原生方法交互
 */
public interface OilBenefit_CommonModule_WebView_Presenter_Javascript_Interface {
    @JavascriptInterface
    String getUserID();

    @JavascriptInterface
    int getVersion();

    @JavascriptInterface
    void toLogin();
}
