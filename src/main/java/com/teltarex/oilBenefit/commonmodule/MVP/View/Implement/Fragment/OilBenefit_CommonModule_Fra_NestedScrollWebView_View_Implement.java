/*
 * Fragment that shows a JavaScript-enabled WebView inside a NestedScrollView and loads the "url"
 * argument. The WebView is built once, on the first onCreateView, and kept in a field. Later view
 * creations move that same WebView into a fresh scroll container instead of reloading the page. An
 * optional listener gets the WebView for extra setup before loading starts, and again each time a
 * page finishes. The WebView is destroyed only in onDestroy.
 */
package com.teltarex.oilBenefit.commonmodule.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teltarex.oilBenefit.commonmodule.Lintener.OilBenefit_CommonModule_Fra_BaseWebLoadListener;

/**
 * 可嵌套滚动的网页 fragment：加载 Bundle 中的 url，设置完成与加载完成时回调监听
 */
@SuppressLint("ValidFragment")
public class OilBenefit_CommonModule_Fra_NestedScrollWebView_View_Implement extends Fragment {

    /**
     * Set only by the two-argument constructor. With the no-argument constructor it stays null,
     * and both callbacks are skipped.
     */
    private OilBenefit_CommonModule_Fra_BaseWebLoadListener mWebLoadListener;
    /**
     * Lives longer than the fragment's view. It is reused across onCreateView calls until
     * onDestroy sets it back to null.
     */
    private WebView mWebView;

    public OilBenefit_CommonModule_Fra_NestedScrollWebView_View_Implement() {
    }

    /**
     * The bundle goes into the fragment arguments, which onCreateView reads for the "url" key.
     */
    public OilBenefit_CommonModule_Fra_NestedScrollWebView_View_Implement(Bundle bundle, OilBenefit_CommonModule_Fra_BaseWebLoadListener webLoadListener) {
        setArguments(bundle);
        this.mWebLoadListener = webLoadListener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The WebView is only set up and loaded when none exists yet, so recreating the view does
        // not reload the page.
        if (mWebView == null) {
            mWebView = new WebView(inflater.getContext());
            WebSettings settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            // onPageFinished fires once for each page that finishes, including pages reached
            // through later navigation, so the listener can be called more than once.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (mWebLoadListener != null) {
                        mWebLoadListener.onLoadFinishListener(view);
                    }
                }
            });
            // The setting hook runs after the default settings and before loadUrl. This lets the
            // listener change settings that apply to the first page.
            if (mWebLoadListener != null) {
                mWebLoadListener.onLoadSettingListener(mWebView);
            }
            // If there are no arguments, no "url" key, or an empty string, nothing is loaded and a
            // blank WebView is shown.
            String url = getArguments() == null ? null : getArguments().getString("url");
            if (url != null && !url.isEmpty()) {
                mWebView.loadUrl(url);
            }
        }
        // A reused WebView may still be attached to the scroll view from the previous
        // onCreateView. Android throws if a view that already has a parent is added again, so it
        // is detached first.
        if (mWebView.getParent() != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        NestedScrollView scrollView = new NestedScrollView(inflater.getContext());
        scrollView.setFillViewport(true);
        // The WebView height is WRAP_CONTENT so the NestedScrollView does the scrolling.
        // setFillViewport stretches the WebView when the page is shorter than the screen.
        scrollView.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed here rather than when the view is destroyed, so it survives
        // view recreation within the fragment's lifetime.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }
}
