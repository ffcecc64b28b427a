package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import org.junit.Test;
import org.junit.runner.RunWith;

/** The city-wide main screen: tabs, centre publish button and its menu. */
@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_MainActivity_ViewTest {

    private static FragmentActivity openMain() throws Exception {
        return (FragmentActivity) CwBizSupport.open(CwBizSupport.R_ + "mainActivity");
    }

    // CW-B-01: the main screen opens on the home tab with its four named tabs; the demand tab asks
    // a visitor to log in first
    @Test
    public void opensOnHomeAndDemandTabNeedsLogin() throws Exception {
        CwBizSupport.visitor();
        FragmentActivity main = openMain();
        assertNotNull(CwBizSupport.fragment(main, CityWide_BusinessModule_Fra_Home_View.class));
        assertTrue(CwBizSupport.texts(main).containsAll(AppTestSupport.list("首页", "需求", "技能", "我的")));
        BottomNavigationViewEx nav = main.findViewById(R.id.cusNavigation);
        CwBizSupport.drain(main);
        nav.setSelectedItemId(R.id.citywide_businessmodule_DemandManagement);
        AppTestSupport.waitUntil(() -> false, 200);
        Intent next = CwBizSupport.started(main);
        assertNotNull("the demand tab opened nothing for a visitor", next);
        assertTrue(CwBizSupport.startedClass(next), CwBizSupport.startedClass(next).contains("Loging"));
        assertEquals(R.id.citywide_businessmodule_TitleHome, nav.getSelectedItemId());
    }

    // CW-B-07: the centre button opens the publish menu; "找人帮忙" leads to the service types for a demand
    @Test
    public void centreButtonOpensPublishMenu() throws Exception {
        CwBizSupport.loginDemo();
        FragmentActivity main = openMain();
        main.findViewById(R.id.ivBtnCenterImg).performClick();
        CityWide_BusinessModule_Dialog_PublishDemand menu = CwBizSupport.appFragment(main, CityWide_BusinessModule_Dialog_PublishDemand.class);
        assertNotNull("no publish menu", menu);
        assertTrue(AppTestSupport.waitUntil(() -> CwBizSupport.shows(menu.getView(), "找人帮忙"), 3000));
        assertTrue(CwBizSupport.texts(menu.getView()).containsAll(AppTestSupport.list("充值油卡", "油卡拼团", "我要充值", "发布动态", "找人帮忙", "接单赚钱")));
        CwBizSupport.drain(main);
        CwBizSupport.tapText(menu.getView(), "找人帮忙");
        Intent next = CwBizSupport.started(main);
        assertEquals(CityWide_BusinessModule_Act_ServiceTypeActivity_View.class.getName(), CwBizSupport.startedClass(next));
        Activity types = CwBizSupport.launch(next);
        assertTrue(CwBizSupport.waitShows(types, "同城 • 发布需求"));
    }
}
