package com.telvatia.pay_library;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telvatia.pay_library.bean.Common_JCBankStatus_EventBus;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.https.HttpsUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

public class WebViewJCBAct extends Activity {
    /**
     * Type keys carried in posted status events; each names the flow that a bank redirect reported
     * on.
     */
    public static String AUTO_TENDER_CLOSE = "autoTenderClose";
    public static String AUTO_TENDER_OPEN = "autoTenderOpen";
    public static String BUY_VIP = "buyVip";
    public static String CREDIT = "credit";
    public static String RECHARGE = "recharge";
    public static String TENDER = "tender";
    String title;
    TextView tv_barname;
    String url;
    private WebView jcbank_webview;
    private ProgressBar jcbank_webviewpb;

    /**
     * Drives the progress bar from page load progress and hides it once loading reaches 100.
     */
    private class SampleWebChromeClient extends WebChromeClient {
        private SampleWebChromeClient() {
        }

        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            WebViewJCBAct.this.jcbank_webviewpb.setProgress(newProgress);
            if (newProgress >= 100) {
                WebViewJCBAct.this.jcbank_webviewpb.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Needs a "bundle" extra holding a non-empty "url"; otherwise no layout is set and no page
     * loads, leaving an empty activity.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            this.title = bundle.getString("title");
            this.url = bundle.getString("url");
            if (this.url != null && !this.url.equals("")) {
                setContentView(R.layout.webview_jcbank);
                // initBarView runs before init so the title view and progress bar are found before
                // any WebView callback reads them.
                initBarView();
                init();
            }
        }
    }

    private void initBarView() {
        Button btn_left = (Button) findViewById(R.id.actionbar_btn_left);
        btn_left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                WebViewJCBAct.this.finish();
            }
        });
        btn_left.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_btn_left));
        btn_left.setVisibility(View.VISIBLE);
        this.tv_barname = (TextView) findViewById(R.id.actionbar_tv_name);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void init() {
        this.jcbank_webviewpb = (ProgressBar) findViewById(R.id.jcbank_webviewpb);
        this.jcbank_webviewpb.setMax(100);
        this.jcbank_webview = (WebView) findViewById(R.id.jcbank_webview);
        WebSettings set = this.jcbank_webview.getSettings();
        // JavaScript is on for the bank page; form data and passwords are not saved, zoom is off,
        // and LOAD_NO_CACHE makes each load skip the cache.
        set.setJavaScriptEnabled(true);
        set.setSaveFormData(false);
        set.setSavePassword(false);
        set.setSupportZoom(false);
        set.setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.jcbank_webview.setWebChromeClient(new SampleWebChromeClient());
        this.jcbank_webview.setWebViewClient(new WebClient());
        this.jcbank_webview.loadUrl(this.url);
    }

    /**
     * Dispatches on the first matching "type=" substring in the order below, and a "status=1"
     * substring marks success for the types that post an event. Every matched type finishes the
     * activity; recharge, credit and buyVip finish without a toast, and the rest then toast the
     * msg text. An unmatched URL does nothing, so the page stays open.
     */
    private void bankReturn(String url) {
        if (url.contains("type=newOpenAccount")) {
            if (url.contains("status=1")) {}
            finish();
            showMessage(url);
        } else if (url.contains("type=oldOpenAccount")) {
            if (url.contains("status=1")) {}
            finish();
            showMessage(url);
        } else if (url.contains("type=recharge")) {
            if (url.contains("status=1")) {
                EventBus.getDefault().post(new Common_JCBankStatus_EventBus(RECHARGE, true));
            } else {
                EventBus.getDefault().post(new Common_JCBankStatus_EventBus(RECHARGE, false));
            }
            finish();
        } else if (url.contains("type=updateBankCard")) {
            if (url.contains("status=1")) {}
            finish();
            showMessage(url);
        } else if (url.contains("type=withdraw")) {
            if (url.contains("status=1")) {}
            finish();
            showMessage(url);
        } else if (url.contains("type=autoTenderOpen")) {
            if (url.contains("status=1")) {
                EventBus.getDefault().post(new Common_JCBankStatus_EventBus(AUTO_TENDER_OPEN, true));
            } else {
                EventBus.getDefault().post(new Common_JCBankStatus_EventBus(AUTO_TENDER_OPEN, false));
            }
            finish();
            showMessage(url);
        } else if (url.contains("type=autoTenderClose")) {
            if (url.contains("status=1")) {
                EventBus.getDefault().post(new Common_JCBankStatus_EventBus(AUTO_TENDER_CLOSE, true));
            } else {
                EventBus.getDefault().post(new Common_JCBankStatus_EventBus(AUTO_TENDER_CLOSE, false));
            }
            finish();
            showMessage(url);
        } else if (url.contains("type=modifyPayPwd")) {
            if (url.contains("status=1")) {}
            finish();
            showMessage(url);
        } else if (url.contains("type=tender")) {
            if (url.contains("status=1")) {
                EventBus.getDefault().post(new Common_JCBankStatus_EventBus(TENDER, true));
            } else {
                EventBus.getDefault().post(new Common_JCBankStatus_EventBus(TENDER, false));
            }
            finish();
            showMessage(url);
        } else if (url.contains("type=credit")) {
            if (url.contains("status=1")) {
                EventBus.getDefault().post(new Common_JCBankStatus_EventBus(CREDIT, true));
            } else {
                EventBus.getDefault().post(new Common_JCBankStatus_EventBus(CREDIT, false));
            }
            finish();
        } else if (url.contains("type=nopwdTenderOpen")) {
            if (url.contains("status=1")) {
                EventBus.getDefault().post(new Common_JCBankStatus_EventBus(AUTO_TENDER_OPEN, true));
            } else {
                EventBus.getDefault().post(new Common_JCBankStatus_EventBus(AUTO_TENDER_OPEN, false));
            }
            finish();
            showMessage(url);
        } else if (url.contains("type=noviceTaste")) {
            if (url.contains("status=1")) {}
            finish();
            showMessage(url);
        } else if (url.contains("type=buyVip")) {
            if (url.contains("status=1")) {
                EventBus.getDefault().post(new Common_JCBankStatus_EventBus(BUY_VIP, true));
            } else {
                EventBus.getDefault().post(new Common_JCBankStatus_EventBus(BUY_VIP, false));
            }
            finish();
        }
    }

    /**
     * Takes the text after the first "msg=", URL-decodes it as UTF-8 and toasts it if it is not
     * empty. For "...&msg=Done%21" the toast reads "Done!"; anything that follows the message,
     * such as a later "&x=1", stays in the text, and a second "msg=" cuts the message off there.
     */
    private void showMessage(String returnMsg) {
        if (returnMsg.contains("msg=")) {
            String[] msgs = returnMsg.split("msg=");
            // a trailing empty "msg=" leaves no second part after split
            if (msgs.length < 2) {
                return;
            }
            try {
                String msg = URLDecoder.decode(msgs[1], "UTF-8");
                if (msg != null && !msg.equals("")) {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                }
            } catch (UnsupportedEncodingException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * Logs loads and errors, shows and hides the progress bar, handles SSL errors against a
     * bundled certificate and intercepts bank completion redirects.
     */
    class WebClient extends WebViewClient {
        WebClient() {
        }

        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            Log.v("tag", "url = " + url);
        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d("errorCode = ", "====" + errorCode);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("开始加载", "url====" + url);
            // Shown again at each page start because onProgressChanged and onPageFinished hide it.
            WebViewJCBAct.this.jcbank_webviewpb.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.e("==========", "====onReceivedSslError======");
            // Without a current page URL there is nothing to check, so the load is cancelled after
            // a toast.
            if (view == null || view.getUrl() == null || view.getUrl().isEmpty()) {
                Toast.makeText(WebViewJCBAct.this, "手机系统问题", Toast.LENGTH_LONG).show();
                handler.cancel();
                return;
            }
            try {
                // Hands the handler, the page URL and the jcbankPublic.cer asset stream to
                // HttpsUtils, which decides whether to proceed. If the asset cannot be opened, the
                // exception is only logged and the handler is left untouched.
                HttpsUtils.checkSSLXINLANG(handler, view.getUrl(), WebViewJCBAct.this.getAssets().open("jcbankPublic.cer"));
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("===", "url loading = " + url);
            Log.e("重定向地址", url);
            if (!(url == null || url.equals("") || !url.contains("http://bankcompeletion"))) {
                WebViewJCBAct.this.bankReturn(url);
            }
            // The default result is returned even for completion URLs, so the WebView still loads
            // them after bankReturn has already called finish.
            return super.shouldOverrideUrlLoading(view, url);
        }

        public void onPageFinished(WebView view, String url) {
            WebViewJCBAct.this.jcbank_webviewpb.setVisibility(View.GONE);
            // A title from the bundle always wins; otherwise the page title is used, cut to 8
            // characters plus "...", so "Account Recharge" becomes "Account ...". Storing it in
            // title means later pages keep this first title unless it was empty.
            if (TextUtils.isEmpty(WebViewJCBAct.this.title)) {
                WebViewJCBAct.this.title = view.getTitle();
                if (!(TextUtils.isEmpty(WebViewJCBAct.this.title) || WebViewJCBAct.this.title.length() <= 8)) {
                    WebViewJCBAct.this.title = WebViewJCBAct.this.title.substring(0, 8) + "...";
                }
                WebViewJCBAct.this.tv_barname.setText(WebViewJCBAct.this.title);
            } else {
                WebViewJCBAct.this.tv_barname.setText(WebViewJCBAct.this.title);
            }
            super.onPageFinished(view, url);
        }
    }
}
