/*
 * Robolectric tests that open the in-app web page the way a menu item does and check what it
 * shows. openFromMenu has urlIntentJudge start the page from a host activity, then launches the
 * started intent and returns the created page. network swaps the active network that the
 * ConnectivityManager shadow reports, so a test can open the page offline and come online later.
 * The first test checks the page class, its title, the URL the WebView last loaded and that no
 * reload button exists. The second test covers the offline error view and the reload button.
 */
package com.teltarex.publicproject.commonmodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project.PublicProject_CommonModule_Module_ProjectUtil_Implement;
import com.teltarex.publicproject.commonmodule.PublicProjectTests;
import com.teltarex.publicproject.commonmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import gateway.Gateway;

/**
 * The H5 page, opened as the app opens a web address from a menu, banner or event page
 * (PublicProject urlIntentJudge: an http(s) address goes to the interactionWebView route).
 */
@RunWith(AppTestRunner.class)
public class PublicProject_CommonModule_Act_BaseAgentWebX5_ViewTest {

    /**
     * Relies on urlIntentJudge starting an activity from the host: nextStarted takes that intent
     * and launch(...).get() returns the page it creates.
     */
    private static Activity openFromMenu(String url, String title) throws Exception {
        FragmentActivity menu = PublicProjectTests.host();
        PublicProject_CommonModule_Module_ProjectUtil_Implement.getInstance().urlIntentJudge(menu, url, title);
        Intent intent = AppTestSupport.nextStarted(menu);
        return AppTestSupport.launch(intent).get();
    }

    /**
     * true installs a connected Wi-Fi NetworkInfo as the active network; false sets it to null,
     * which the shadow reports as no active network.
     */
    private static void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    // Open H5 page / network-error page
    @Test
    public void webAddressOpensInTheAppWithTheMenuTitle() throws Exception {
        // Built on the current gateway's base address, so the later check can compare against this
        // exact string.
        String url = Gateway.current().base() + "/wx/tc/idCardAuthentication";
        Activity page = openFromMenu(url, "身份证认证说明");

        assertEquals(PublicProject_CommonModule_Act_BaseAgentWebX5_View.class, page.getClass());
        assertEquals("身份证认证说明", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        WebView web = (WebView) page.findViewById(R.id.publicproject_commonmodule_webview);
        // The shadow records the last URL given to the WebView, which shows the address passed
        // through unchanged.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // With a network, no error view is added, so no reload button can be found.
        assertNull(page.findViewById(R.id.tvBtnReload));
    }

    /** Offline, the page shows the no-network view; "reload" once online removes it and loads the page. */
    @Test
    public void offlineShowsTheNetworkErrorViewUntilReloadedOnline() throws Exception {
        // Has to come before openFromMenu so the page is already offline when it opens.
        network(false);
        String url = Gateway.current().base() + "/wx/agreement?code=YHXY";
        Activity page = openFromMenu(url, "用户协议");
        WebView web = (WebView) page.findViewById(R.id.publicproject_commonmodule_webview);
        assertNotNull(page.findViewById(R.id.tvBtnReload));

        // Still offline, so the reload click leaves the error view in place.
        page.findViewById(R.id.tvBtnReload).performClick();
        assertNotNull(page.findViewById(R.id.tvBtnReload));

        network(true);
        // Loading a blank page first replaces the last loaded URL, so the check after the click
        // shows the reload itself loaded the address again.
        web.loadUrl("about:blank");
        page.findViewById(R.id.tvBtnReload).performClick();
        assertNull(page.findViewById(R.id.tvBtnReload));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}
