/*
 * Tests the module's H5 page, which is opened by running `urlIntentJudge` from the application and
 * launching the intent it starts. `bridge` reads the web view's "android" JavaScript interface, or
 * null when none is attached. `ShareResults` records the share outcome events sent on the default
 * EventBus. The tests cover the share button's failure report, keeping the bridge only on the
 * app's own host, following route addresses and the blank-address case, and getting user data
 * through the bridge before and after login.
 */
package com.teltarex.citywide.commonmodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.CwScreens;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_WebView_Presenter_Javascript_Implement;
import com.teltarex.citywide.commonmodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_Share;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The module's H5 page with its JS object "android", opened the way urlIntentJudge and
 * PetrolStation open it (route …/interactionWebView with url and barname).
 */
@RunWith(AppTestRunner.class)
public class CityWide_CommonModule_Act_Module_BaseActivity_BaseAgentWebX5_ViewTest {

    /** What the module's menus do with a menu url: urlIntentJudge from the application. */
    private static Intent judge(String url, String title) {
        Application app = RuntimeEnvironment.getApplication();
        CwScreens.drain();
        new CityWide_CommonModule_ProjectUtil_Implement().urlIntentJudge(app, url, title);
        return shadowOf(app).getNextStartedActivity();
    }

    private static CityWide_CommonModule_WebView_Presenter_Javascript_Implement bridge(Activity page) {
        WebView web = (WebView) page.findViewById(R.id.citywide_commonmodule_webview);
        return (CityWide_CommonModule_WebView_Presenter_Javascript_Implement) shadowOf(web).getJavascriptInterface("android");
    }

    /**
     * Collects `isShareSuccess` from each share event in arrival order, so "[false]" means exactly
     * one failed share.
     */
    public static class ShareResults {
        final List<Boolean> results = new ArrayList<>();

        @Subscribe
        public void on(PublicProject_CommonModule_EventBus_Share event) {
            results.add(event.isShareSuccess());
        }
    }

    // A web address opens the H5 page; the page sets share data and the share reports failure
    @Test
    public void webAddressOpensPageWhoseShareReportsFailure() throws Exception {
        // An address on the test gateway's base, which counts as the app's own host here.
        String url = AppTestSupport.gateway().base() + "/img/00897B.png";
        Activity page = AppTestSupport.launch(judge(url, "邀请好友")).get();
        WebView web = (WebView) page.findViewById(R.id.citywide_commonmodule_webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("邀请好友", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        TextView share = (TextView) page.findViewById(R.id.tvRightTitleRight);
        assertEquals("no share data yet", View.GONE, share.getVisibility());

        // Sends share data through the bridge as the page would. Once this data is set, the share
        // button becomes visible.
        bridge(page).setShareData("{\"link\":\"" + url + "\",\"title\":\"同城\",\"content\":\"来看看\",\"iconUrl\":\"\"}");
        AppTestSupport.waitUntil(() -> share.getVisibility() == View.VISIBLE, 1000);
        assertEquals("分享", share.getText().toString());
        ShareResults results = new ShareResults();
        EventBus.getDefault().register(results);
        try {
            share.performClick();
            AppTestSupport.waitUntil(() -> !results.results.isEmpty(), 2000);
            assertEquals("[false]", results.results.toString());
        } finally {
            EventBus.getDefault().unregister(results);
        }
    }

    // Only the app's own pages get the JS object: an address on another host opens without it,
    // a link from an own page to another host leaves it behind, and going back takes it along
    @Test
    public void bridgeStaysWithTheAppsOwnPages() throws Exception {
        String elsewhere = "https://other.example/page";
        // An address on another host loads normally but gets no bridge.
        Activity other = AppTestSupport.launch(judge(elsewhere, "其它")).get();
        assertEquals(elsewhere, shadowOf((WebView) other.findViewById(R.id.citywide_commonmodule_webview)).getLastLoadedUrl());
        assertNull(bridge(other));

        String ownUrl = AppTestSupport.gateway().base() + "/wx/event/1";
        Activity own = AppTestSupport.launch(judge(ownUrl, "活动")).get();
        assertNotNull(bridge(own));
        WebView web = (WebView) own.findViewById(R.id.citywide_commonmodule_webview);
        // A false result means the web view loads the foreign link itself, and the bridge is
        // dropped at that point.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, elsewhere));
        assertNull(bridge(own));
        // Builds a history of the own page followed by the foreign one, so that BACK returns to
        // the own page and re-attaches the bridge.
        shadowOf(web).pushEntryToHistory(ownUrl);
        shadowOf(web).pushEntryToHistory(elsewhere);
        own.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotNull("back on the own page", bridge(own));
    }

    @Test
    public void routeAddressIsFollowedAsARoute() {
        Intent next = judge("TeltarexCityWideRoute://TeltarexCityWideModule/networkError", "网络");
        // A route address is followed as a route, which here opens the network-error activity.
        assertEquals(CityWide_CommonModule_Act_NetworkError_ImplementViewBaseActivity.class.getName(), next.getComponent().getClassName());
        assertNull("an empty address goes nowhere", judge(" ", "x"));
    }

    @Test
    public void pageAsksForTheMemberThroughTheBridge() throws Exception {
        // Marks the member as logged out in the cache, so that `getUserID` returns null and opens
        // login.
        PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_PutUserLogingStatusCache(false);
        Activity page = AppTestSupport.launch(judge(AppTestSupport.gateway().base() + "/img/00897B.png", "")).get();
        // Drops what launching the page started, so the next started intent is the login screen
        // opened by `getUserID`.
        CwScreens.drain();
        assertNull(bridge(page).getUserID());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("not logged in: the login screen opens", login);
        assertTrue(login.getComponent().getClassName().endsWith("CityWide_UserInfoModule_Act_Loging_View"));

        String mobile = AppLogin.registerFresh();
        // After login, the same page's bridge reports the new mobile and the application's current
        // user id.
        AppLogin.login(mobile, AppLogin.PASSWORD);
        assertEquals(mobile, bridge(page).getUserMobile());
        assertEquals(PublicProject_CommonModule_Application.getInstance().getUseInfoVo().getUserId(), bridge(page).getUserID());
        assertFalse(bridge(page).getUserID() == null);
    }
}
