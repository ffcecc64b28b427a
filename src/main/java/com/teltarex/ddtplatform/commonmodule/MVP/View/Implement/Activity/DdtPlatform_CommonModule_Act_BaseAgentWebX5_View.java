/*
 * A screen that loads a web page passed in through the launch bundle. getBundleValues reads "url"
 * and "barname", setTitleBar shows barname, init enables JavaScript and DOM storage and keeps
 * navigation inside the view, and getData loads the url. Both init and getData use mWebView, so
 * the base activity must call initMyView before them. The back key walks the page history before
 * leaving the screen, and the WebView is destroyed with the activity.
 */
package com.teltarex.ddtplatform.commonmodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chenenyu.router.annotation.Route;
import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_BaseActivity;
import com.teltarex.ddtplatform.commonmodule.R;

/**
 * 平台网页界面：按传入的 url 打开网页，标题取 barname（为空时取网页标题）
 */
@Route("TeltarexPlatformRoute://TeltarexPlatformModule/interactionWebView")
public class DdtPlatform_CommonModule_Act_BaseAgentWebX5_View extends DdtPlatform_CommonModule_BaseActivity {
    /**
     * 上个界面传过来的标题
     */
    private String bar_name = "";
    /**
     * 请求地址url
     */
    private String url = "";
    private WebView mWebView;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            // Missing keys become empty strings, so the later checks see empty values rather than
            // null.
            bar_name = mBundle.getString("barname", "");
            url = mBundle.getString("url", "");
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.ddtplatform_commonmodule_act_webview_layout);
    }

    @Override
    protected void initMyView() {
        mWebView = (WebView) findViewById(R.id.ddtplatform_commonmodule_webview);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar(bar_name, R.color.white, R.color.black, true, true);
    }

    @Override
    protected void init() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a plain WebViewClient, link clicks load inside this WebView instead of being handed
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title replaces the bar text only when no barname was passed. tvTitle
                // comes from the base activity and is checked for null.
                if ((bar_name == null || bar_name.isEmpty()) && tvTitle != null) {
                    tvTitle.setText(title);
                }
            }
        });
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void getData() {
        // An empty url leaves the page blank and raises no error.
        if (url != null && !url.isEmpty()) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first. Once there is no history left, the base
        // activity handles the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy. mWebView is null if initMyView never
        // ran, hence the check.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
