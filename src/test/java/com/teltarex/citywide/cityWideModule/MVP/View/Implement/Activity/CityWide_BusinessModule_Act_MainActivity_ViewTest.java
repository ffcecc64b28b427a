/*
 * Opens the city-wide main screen by route and checks three things: its four tabs, the platform
 * bar on the 我的 tab, and the menu behind the centre button. Most checks read the intent the screen
 * starts rather than following it. Only the oil-benefit screen and the service types screen are
 * actually launched. Two tests call loadPlatforms so that the platform entries exist, and tearDown
 * calls restorePlatforms after each test.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.obtevo.lib.BottomNavigationViewEx;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Dialog.CityWide_BusinessModule_Dialog_PublishDemand;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment.CityWide_BusinessModule_Fra_Home_View;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity.FightGroup_BusinessModule_Act_MainActivity_View;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity.OilBenefit_BusinessModule_Act_MainActivity_View;
import com.teltarex.oilBenefit.userinfomodule.MVP.View.Implement.Fragment.OilBenefit_UserInfoModule_Fra_UserCenter_View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The city-wide main screen: tabs, centre publish button and its menu. */
@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_MainActivity_ViewTest {

    /**
     * The cast gives tests the support fragment manager, needed to find tab fragments and dialogs
     * by class.
     */
    private static FragmentActivity openMain() throws Exception {
        return (FragmentActivity) CwBizSupport.open(CwBizSupport.R_ + "mainActivity");
    }

    // The main screen opens on the home tab with its four named tabs; the demand tab asks
    // a visitor to log in first
    @Test
    public void opensOnHomeAndDemandTabNeedsLogin() throws Exception {
        // The visitor is not logged in, which makes the demand tab redirect.
        CwBizSupport.visitor();
        FragmentActivity main = openMain();
        assertNotNull(CwBizSupport.fragment(main, CityWide_BusinessModule_Fra_Home_View.class));
        // The four tab names must all appear among the screen's texts.
        assertTrue(CwBizSupport.texts(main).containsAll(AppTestSupport.list("首页", "需求", "技能", "我的")));
        BottomNavigationViewEx nav = main.findViewById(R.id.cusNavigation);
        CwBizSupport.drain(main);
        // The tab is selected by code, as a tap on it would.
        nav.setSelectedItemId(R.id.citywide_businessmodule_DemandManagement);
        AppTestSupport.waitUntil(() -> false, 200);
        Intent next = CwBizSupport.started(main);
        assertNotNull("the demand tab opened nothing for a visitor", next);
        // Only the started class's name is checked, and only for containing Loging.
        assertTrue(CwBizSupport.startedClass(next), CwBizSupport.startedClass(next).contains("Loging"));
        // The selection stays on the home tab, because the demand tab was not taken.
        assertEquals(R.id.citywide_businessmodule_TitleHome, nav.getSelectedItemId());
    }

    // On 我的 the platform bar's 油惠 opens the oil-benefit main screen on its own 我的 tab,
    // clearing the city-wide screens
    @Test
    public void platformBarOpensOtherPlatformOnSameTab() throws Exception {
        CwBizSupport.visitor();
        // Loaded so that the platform bar offers 油惠.
        CwBizSupport.loadPlatforms();
        FragmentActivity main = openMain();
        ((BottomNavigationViewEx) main.findViewById(R.id.cusNavigation)).setSelectedItemId(R.id.citywide_businessmodule_TitleUser);
        // A fixed 200 ms pause lets the 我的 tab settle before the platform bar is tapped.
        AppTestSupport.waitUntil(() -> false, 200);
        CwBizSupport.drain(main);
        CwBizSupport.tapPlatform(main, "油惠");
        Intent next = CwBizSupport.started(main);
        assertEquals(OilBenefit_BusinessModule_Act_MainActivity_View.class.getName(), CwBizSupport.startedClass(next));
        // The tab extra 我的 asks the other platform to open on the same tab.
        assertEquals("我的", next.getStringExtra("tab"));
        // The flags are masked, so only FLAG_ACTIVITY_CLEAR_TASK is compared and any other flags
        // may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        FragmentActivity oil = (FragmentActivity) CwBizSupport.launch(next);
        assertTrue(AppTestSupport.waitUntil(() -> {   // the screen picks the tab once its tabs exist
            // The clock is advanced by 100 ms on each poll, so the screen's deferred tab choice
            // can run.
            AppTestSupport.advance(100);
            OilBenefit_UserInfoModule_Fra_UserCenter_View centre = CwBizSupport.fragment(oil, OilBenefit_UserInfoModule_Fra_UserCenter_View.class);
            // The user centre fragment must both exist and be visible, not merely be added.
            return centre != null && centre.isVisible();
        }, 3000));
    }

    // The centre button opens the publish menu; 充值油卡 and 油卡拼团 switch to the oil-benefit
    // and group-buy platforms; "找人帮忙" leads to the service types for a demand
    @Test
    public void centreButtonOpensPublishMenu() throws Exception {
        CwBizSupport.loginDemo();
        CwBizSupport.loadPlatforms();
        FragmentActivity main = openMain();
        // fromMenu reopens the menu each time, because a tap on an entry closes it.
        assertEquals(OilBenefit_BusinessModule_Act_MainActivity_View.class.getName(), CwBizSupport.startedClass(fromMenu(main, "充值油卡")));
        assertEquals(FightGroup_BusinessModule_Act_MainActivity_View.class.getName(), CwBizSupport.startedClass(fromMenu(main, "油卡拼团")));
        Intent next = fromMenu(main, "找人帮忙");
        assertEquals(CityWide_BusinessModule_Act_ServiceTypeActivity_View.class.getName(), CwBizSupport.startedClass(next));
        Activity types = CwBizSupport.launch(next);
        // The service types screen is launched and must show its publish title.
        assertTrue(CwBizSupport.waitShows(types, "同城 • 发布需求"));
    }

    /** Opens the publish menu with the centre button, taps the entry; returns the screen it opened (the menu closes). */
    private static Intent fromMenu(FragmentActivity main, String entry) {
        // The centre image button opens the publish menu dialog.
        main.findViewById(R.id.ivBtnCenterImg).performClick();
        CityWide_BusinessModule_Dialog_PublishDemand menu = CwBizSupport.appFragment(main, CityWide_BusinessModule_Dialog_PublishDemand.class);
        assertNotNull("no publish menu", menu);
        assertTrue(AppTestSupport.waitUntil(() -> CwBizSupport.shows(menu.getView(), entry), 3000));
        // All six entries must be present, not only the one about to be tapped.
        assertTrue(CwBizSupport.texts(menu.getView()).containsAll(AppTestSupport.list("充值油卡", "油卡拼团", "我要充值", "发布动态", "找人帮忙", "接单赚钱")));
        CwBizSupport.drain(main);
        CwBizSupport.tapText(menu.getView(), entry);
        // A fixed 100 ms pause before checking that the menu dialog is gone.
        AppTestSupport.waitUntil(() -> false, 100);
        assertNull("the menu stays open", CwBizSupport.appFragment(main, CityWide_BusinessModule_Dialog_PublishDemand.class));
        Intent next = CwBizSupport.started(main);
        // If nothing was started, the toast goes into the failure message.
        assertNotNull(entry + " opened nothing; toast " + CwBizSupport.toast(), next);
        return next;
    }

    /**
     * JUnit runs this after each test, including one whose assertion failed, so restorePlatforms
     * always gets its turn.
     */
    @After
    public void tearDown() {
        CwBizSupport.restorePlatforms();
    }
}
