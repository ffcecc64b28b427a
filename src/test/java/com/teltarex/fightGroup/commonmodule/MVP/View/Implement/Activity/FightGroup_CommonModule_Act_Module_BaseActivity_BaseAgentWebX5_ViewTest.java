/*
 * Tests the module's H5 page activity through its route and checks the "android" bridge object
 * that its pages call. open() gives the page a URL on the in-process gateway and a bar title, then
 * launches the routed intent. Each test then calls the bridge directly, as a page's script would.
 * One test checks the member's mobile and the share button, the other checks the route to login.
 */
package com.teltarex.fightGroup.commonmodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.fightGroup.FgSupport;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project.FightGroup_CommonModule_WebView_Presenter_Javascript_Interface;
import com.teltarex.fightGroup.commonmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The module's H5 page and the "android" object its pages call. */
@RunWith(AppTestRunner.class)
public class FightGroup_CommonModule_Act_Module_BaseActivity_BaseAgentWebX5_ViewTest {
    /**
     * FgSupport.open throws an AssertionError if this route starts nothing.
     */
    static final String ROUTE = "TeltarexFightGroupRoute://TeltarexFightGroupModule/interactionWebView";


    /**
     * Passing null to FgSupport.open routes from the application, so no calling activity is
     * needed. The cast holds only if the route starts this page class.
     */
    static FightGroup_CommonModule_Act_Module_BaseActivity_BaseAgentWebX5_View open() throws Exception {
        Bundle extras = new Bundle();
        // The URL is built on the gateway's own base address, so the page points at the in-process
        // gateway.
        extras.putString("url", gateway.Gateway.current().base() + "/share/1");
        // The first test looks for this barname among the page's shown texts, as its title.
        extras.putString("barname", "拼团规则");
        return (FightGroup_CommonModule_Act_Module_BaseActivity_BaseAgentWebX5_View) FgSupport.open(null, ROUTE, extras);
    }

    // The page gets its title; the bridge gives a member's mobile, and a page's share data
    // brings up the share button
    @Test
    public void bridgeGivesTheMemberAndTakesShareData() throws Exception {
        // A freshly registered member, logged in with the shared test password, so the mobile the
        // bridge reports can only be this one.
        String mobile = AppLogin.registerFresh();
        AppLogin.login(mobile, AppLogin.PASSWORD);
        FightGroup_CommonModule_Act_Module_BaseActivity_BaseAgentWebX5_View page = open();
        assertTrue(FgSupport.texts(page).toString(), FgSupport.texts(page).contains("拼团规则"));
        FightGroup_CommonModule_WebView_Presenter_Javascript_Interface android = page.getJavascriptInterface();
        // getUserMobile and setShareData are called through the public-project bridge interface,
        // so the bridge is cast to that type.
        assertEquals(mobile, ((com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_WebView_Presenter_Javascript_Interface) android).getUserMobile());

        // The share button is looked up before setShareData, so the wait below watches this same
        // view.
        View share = page.findViewById(R.id.tvRightTitleRight);
        ((com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_WebView_Presenter_Javascript_Interface) android)
                .setShareData("{\"link\":\"http://x/share\",\"title\":\"一起拼\",\"content\":\"90元拼100元油卡\",\"iconUrl\":\"\"}");
        // Polls for up to 2000 ms for the share button to become visible, instead of checking
        // once.
        assertTrue(AppTestSupport.waitUntil(() -> share.getVisibility() == View.VISIBLE, 2000));
    }

    /** A page's toLogin opens the login screen. */
    @Test
    public void toLoginOpensLogin() throws Exception {
        FightGroup_CommonModule_Act_Module_BaseActivity_BaseAgentWebX5_View page = open();
        // Clears the intents started while the page opened, so next() sees only what toLogin
        // starts.
        FgSupport.drain(page);
        page.getJavascriptInterface().toLogin();
        Intent next = FgSupport.next(page);
        assertNotNull(next);
        // The started class is matched by the substring "Loging", not by a full class name.
        assertTrue(FgSupport.className(next), FgSupport.className(next).contains("Loging"));
    }
}
