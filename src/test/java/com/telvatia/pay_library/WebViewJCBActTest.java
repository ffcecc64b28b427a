/*
 * Drives the bank-deposit web screen from outside and checks what it reports on the default
 * EventBus. Each test registers a Listener before it runs and unregisters it afterwards. open()
 * launches the screen with a "bundle" extra holding title and url, and keeps its WebView. client()
 * reaches the WebViewClient the screen installed, so tests can call onPageFinished and
 * shouldOverrideUrlLoading by hand, as the page would. A URL on the "bankcompeletion" host posts
 * one event built from its type and status query values and then finishes the screen. Any other
 * URL leaves the screen open and posts nothing.
 */
package com.telvatia.pay_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.telvatia.pay_library.bean.Common_JCBankStatus_EventBus;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
public class WebViewJCBActTest {
    /** What the pay pages hear from the bank page. */
    public static class Listener {
        final List<Common_JCBankStatus_EventBus> heard = new ArrayList<>();

        /**
         * With no thread mode given, EventBus delivers on the posting thread, so an event posted
         * during shouldOverrideUrlLoading is already in heard when that call returns.
         */
        @Subscribe
        public void on(Common_JCBankStatus_EventBus event) {
            heard.add(event);
        }
    }

    /**
     * JUnit makes a new test instance for each test, so every test starts with an empty heard
     * list.
     */
    private final Listener listener = new Listener();
    private Activity activity;
    private WebView web;

    @Before
    public void register() {
        // The default bus is process-wide; without the matching unregister, listeners from earlier
        // tests would stay subscribed and keep receiving events.
        EventBus.getDefault().register(listener);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(listener);
    }

    /**
     * Must run before client() or any use of web or activity, since both fields are null until it
     * does.
     */
    private void open(String title, String url) throws Exception {
        // nothing in the app opens it: the intent it reads, a "bundle" with title and url
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewJCBAct.class).putExtra("bundle", bundle);
        activity = AppTestSupport.launch(intent).get();
        web = activity.findViewById(R.id.jcbank_webview);
    }

    private WebViewClient client() {
        // Returns the client the screen passed to setWebViewClient; this is null if none was set.
        return shadowOf(web).getWebViewClient();
    }

    // The bank page loads under its title; the bank's return address reports a paid recharge.
    @Test
    public void bankRechargeReportsSuccess() throws Exception {
        String page = AppTestSupport.gateway().base() + "/bank/recharge";
        open("银行存管", page);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the finish callback is fired by hand; that call
        // is what hides the progress bar checked below.
        client().onPageFinished(web, page);
        assertEquals("银行存管", ((TextView) activity.findViewById(R.id.actionbar_tv_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.jcbank_webviewpb).getVisibility());

        // The host marks the bank's return address: type=recharge is expected to map to RECHARGE
        // and status=1 to a true status.
        client().shouldOverrideUrlLoading(web, "http://bankcompeletion?type=recharge&status=1");
        assertEquals(1, listener.heard.size());
        assertEquals(WebViewJCBAct.RECHARGE, listener.heard.get(0).getType());
        assertTrue(listener.heard.get(0).isStatus());
        assertTrue(activity.isFinishing());
    }

    // A refused bid reports failure and shows the bank's decoded message.
    @Test
    public void refusedTenderReportsFailureWithTheBanksMessage() throws Exception {
        open("投标", "http://127.0.0.1/bank/tender");
        // status=0 gives a failed event; msg is percent-encoded UTF-8, and the toast check below
        // expects it shown decoded.
        client().shouldOverrideUrlLoading(web, "http://bankcompeletion?type=tender&status=0&msg=%E4%BD%99%E9%A2%9D%E4%B8%8D%E8%B6%B3");
        assertEquals(WebViewJCBAct.TENDER, listener.heard.get(0).getType());
        assertFalse(listener.heard.get(0).isStatus());
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    // Pages of the bank's own flow are followed; only the return address closes the screen.
    @Test
    public void otherPagesStayOpen() throws Exception {
        open("充值", "http://127.0.0.1/bank/recharge");
        // Same type and status query as a return address, but on another host: no event and no
        // finish, so the host alone decides.
        client().shouldOverrideUrlLoading(web, "http://127.0.0.1/bank/recharge/confirm?type=recharge&status=1");
        assertTrue(listener.heard.isEmpty());
        assertFalse(activity.isFinishing());
    }

    // The back button of the bar closes the page without a result.
    @Test
    public void backCloses() throws Exception {
        open("充值", "http://127.0.0.1/bank/recharge");
        activity.findViewById(R.id.actionbar_btn_left).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(listener.heard.isEmpty());
    }
}
