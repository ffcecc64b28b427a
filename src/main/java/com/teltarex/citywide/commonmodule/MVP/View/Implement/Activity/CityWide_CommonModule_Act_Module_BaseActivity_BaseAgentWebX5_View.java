/*
 * Hosts a WebView that opens the url passed in the launch bundle. Only when the page's host is the
 * app's H5 host or the server host does it attach the "android" JS bridge, and it checks this
 * again on each link and each back step. The page can call setShareData to fill the share fields
 * and show the title-bar share button. Calls from the bridge are posted to the main-thread handler
 * before they touch any views.
 */
package com.teltarex.citywide.commonmodule.MVP.View.Implement.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseActivity;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HostPath;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_WeiXinHttpPath;
import com.teltarex.citywide.commonmodule.Lintener.CityWide_CommonModule_WXShareLintener;
import com.teltarex.citywide.commonmodule.MVP.Contract.Activity.CityWide_CommonModule_Act_WebView_Contract;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_WebView_Presenter_Javascript_Implement;
import com.teltarex.citywide.commonmodule.R;
import com.umeng.socialize.media.UMImage;

import mvpdemo.com.unmeng_share_librarys.UmengShare;
import mvpdemo.com.unmeng_share_librarys.UmengShareBean;

/**
 * 同城网页界面：按传入的 url 打开网页，本应用自己的网页（H5 域名 HOST_WX 或服务器主机上）可通过 JS 对象 android 取用户信息、登录、分享
 */
@Route("TeltarexCityWideRoute://TeltarexCityWideModule/interactionWebView")
public class CityWide_CommonModule_Act_Module_BaseActivity_BaseAgentWebX5_View extends CityWide_CommonModule_BaseActivity implements CityWide_CommonModule_Act_WebView_Contract.ViewCityWide {
    /**
     * 上个界面传过来的标题
     */
    private String bar_name = "";
    /**
     * 请求地址url
     */
    private String url = "";
    /**
     * 分享标题、链接、图片、内容
     */
    private String shareTitle = "";
    /**
     * The share fields start from the bundle values. A page can overwrite them through
     * setShareData, and the share button reads them at click time.
     */
    private String shareLink = "";
    private String shareImage = "";
    private String shareContent = "";
    private WebView mWebView;
    /**
     * This handler is bound to the main looper. Bridge callbacks run on a WebView background
     * thread, so view updates and the share dialog are posted here.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Every key defaults to "", so a missing extra never leaves a field null. shareImage is not
     * read from the bundle, so a share uses the launcher icon until the page sends an iconUrl.
     */
    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            bar_name = mBundle.getString("barname", "");
            url = mBundle.getString("url", "");
            shareLink = mBundle.getString("shareLink", "");
            shareTitle = mBundle.getString("shareTitle", "");
            shareContent = mBundle.getString("shareContent", "");
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_commonmodule_act_webview_layout);
    }

    @Override
    protected void initMyView() {
        mWebView = (WebView) findViewById(R.id.citywide_commonmodule_webview);
    }

    /**
     * The share button is visible at first only when the bundle carried a non-empty shareLink.
     * setShareData can change that later.
     */
    @Override
    protected void setTitleBar() {
        setActionbarBar(bar_name, R.color.white, R.color.black, true, true);
        if (tvRightTitleRight != null) {
            settvTitleStr(tvRightTitleRight, "分享", R.color.black);
            tvRightTitleRight.setVisibility(TextUtils.isEmpty(shareLink) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * JavaScript and DOM storage are enabled and both clients are set here, before getData loads
     * the url. That way the first page already has the bridge decided by the setBridge call at the
     * end.
     */
    @Override
    protected void init() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The page a link leads to gets the JS object only if it is one of the app's own.
                setBridge(url);
                // Returning false lets the WebView load the link itself, after the bridge has been
                // attached or removed for the new url.
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title fills the title bar only when the caller passed no bar
                // name.
                if (TextUtils.isEmpty(bar_name) && tvTitle != null) {
                    tvTitle.setText(title);
                }
            }
        });
        setBridge(url);
    }

    /**
     * JS 对象 android 只给本应用自己的网页：H5 域名（HOST_WX）或服务器主机（HOSTS）上的地址；其它网页不带它
     */
    private void setBridge(String pageUrl) {
        // getAuthority includes any port, and the comparison ignores case. An empty or relative
        // url has a null authority, so it goes to the removal branch.
        String host = Uri.parse(pageUrl).getAuthority();
        if (host != null && (host.equalsIgnoreCase(Uri.parse(String.valueOf(CityWide_CommonModule_WeiXinHttpPath.HOST_WX)).getAuthority())
                || host.equalsIgnoreCase(CityWide_CommonModule_HostPath.HOSTS))) {
            // A new bridge object is registered on each matching load, with this activity as its
            // view callback.
            mWebView.addJavascriptInterface(new CityWide_CommonModule_WebView_Presenter_Javascript_Implement(context, this), "android");
        } else {
            mWebView.removeJavascriptInterface("android");
        }
    }

    @Override
    protected void setListeners() {
        if (tvRightTitleRight != null) {
            tvRightTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image is read when the button is clicked, so a page's later iconUrl is
                    // used. With no image, the launcher icon is used.
                    UMImage umImage;
                    if (!TextUtils.isEmpty(shareImage)) {
                        umImage = new UMImage(context, shareImage);
                    } else {
                        umImage = new UMImage(context, R.mipmap.icon_launcher);
                    }
                    openShare(new UmengShareBean(shareTitle, shareContent, shareLink, umImage));
                }
            });
        }
    }

    @Override
    protected void getData() {
        // With an empty url nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * 打开分享（JS 线程回调时切回主线程）
     */
    @Override
    public void openShare(final UmengShareBean shareParameterBean) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                new UmengShare().openShare(context, shareParameterBean.getShareTitle(),
                        shareParameterBean.getShareContent(), shareParameterBean.getShareLink(),
                        shareParameterBean.getShareImg(), new CityWide_CommonModule_WXShareLintener());
            }
        });
    }

    /**
     * 网页设置分享数据：有链接、标题或内容时显示标题栏的分享按钮
     */
    @Override
    public void setShareData(String shareJsonStr) {
        try {
            // Malformed JSON throws before any field is set, so the catch leaves the old share
            // data intact. A missing key makes getString return null, and TextUtils.isEmpty treats
            // that null as empty.
            JSONObject json = JSONObject.parseObject(shareJsonStr);
            shareLink = json.getString("link");
            shareTitle = json.getString("title");
            shareContent = json.getString("content");
            shareImage = json.getString("iconUrl");
            // An image alone does not show the button. At least one of link, title or content must
            // be non-empty.
            final boolean isShow = !TextUtils.isEmpty(shareLink) || !TextUtils.isEmpty(shareTitle) || !TextUtils.isEmpty(shareContent);
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (tvRightTitleRight != null) {
                        tvRightTitleRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // canGoBack guarantees the current index is at least 1, so index minus 1 is a valid entry.
        // The bridge is set for the page being returned to, because the WebViewClient hook above
        // handles link loads, not back steps.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            WebBackForwardList history = mWebView.copyBackForwardList();
            setBridge(history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // This drops pending share and visibility posts so they do not run against a destroyed
        // activity.
        mMainHandler.removeCallbacksAndMessages(null);
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
