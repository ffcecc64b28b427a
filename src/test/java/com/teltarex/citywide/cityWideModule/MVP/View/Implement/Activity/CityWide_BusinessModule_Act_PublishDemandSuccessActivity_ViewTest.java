package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.obtevo.lib.BottomNavigationViewEx;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.CwOrderSupport;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment.CityWide_BusinessModule_Fra_DemandManage_View;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/** The screen after a demand is published: the providers told of it, and the way to its details. */
@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_PublishDemandSuccessActivity_ViewTest {

    // The new demand is named, the providers told of it are those whose open skill is the
    // demand's sub-category (搬家 here) and each gets a bubble, and "invite" opens its details
    @Config(qualifiers = "w360dp-h640dp")   // a phone: what the job needs scrolls into its window
    @Test
    public void showsNotifiedProvidersAndOpensDetails() throws Exception {
        CwBizSupport.seedSkill(CwBizSupport.token(CwBizSupport.DEMO_PROVIDER, "123456"), "12", "搬家师傅");
        CwBizSupport.seedSkill(CwBizSupport.token(AppLogin.registerFresh(), AppLogin.PASSWORD), "12", "搬家师傅二");
        CwBizSupport.seedSkill(CwBizSupport.token(AppLogin.registerFresh(), AppLogin.PASSWORD), "11", "不是搬家");
        String mobile = CwBizSupport.loginDemo();
        String requireId = CwBizSupport.seedDemand(CwBizSupport.token(mobile, "123456"), "12");
        long movers = CwBizSupport.records("skill", "skillSubCategory", "12").stream()
                .filter(k -> "Y".equals(k.getString("openFlag")) && !CwBizSupport.mid(mobile).equals(k.getString("mid"))).count();
        assertTrue(movers >= 2 && movers < 10);
        Bundle b = new Bundle();   // as the demand form passes them
        b.putString("requireId", requireId);
        b.putString("skillId", "1");
        b.putString("demandName", "搬家");
        // the screen sizes the bubbles' area when its window gets focus; a device gives it before
        // the providers are asked for (1 s), so frames wait until then (the scan would run the clock on)
        ShadowChoreographer.setPaused(true);
        ActivityController<Activity> screen = AppTestSupport.launch(CwBizSupport.route(null, CwBizSupport.R_ + "publishDemandSuccessActivity", b));
        screen.windowFocusChanged(true);
        ShadowChoreographer.setPaused(false);
        Activity done = screen.get();
        assertTrue(CwBizSupport.waitShows(done, "搬家需求发布成功"));
        assertTrue(CwBizSupport.texts(done).toString(), CwBizSupport.waitShows(done, "已为您通知" + movers + "位服务者"));
        assertTrue(CwOrderSupport.reachable(done.findViewById(R.id.demand_name)) && CwOrderSupport.reachable(done.findViewById(R.id.service_number)));
        FrameLayout bubbles = done.findViewById(R.id.diffuseview_parent);   // a bubble a provider, 800 ms apart
        AppTestSupport.advance(800 * movers);
        assertEquals(movers, bubbles.getChildCount());
        CwBizSupport.drain(done);
        done.findViewById(R.id.invitation_btn).performClick();
        Intent next = CwBizSupport.started(done);
        assertEquals(CityWide_BusinessModule_Act_DemandInfo_View.class.getName(), CwBizSupport.startedClass(next));
        assertEquals(requireId, next.getExtras().getString("demandInfoId"));
        assertTrue(done.isFinishing());
    }

    // Left alone, the screen counts down 60 s and then opens 需求管理 of the city-wide main
    // screen, which lists the new demand
    @Test
    public void countdownOpensDemandManagement() throws Exception {
        String mobile = CwBizSupport.loginDemo();
        CwBizSupport.loadPlatforms();
        String requireId = CwBizSupport.seedDemand(CwBizSupport.token(mobile, "123456"), "21");
        Bundle b = new Bundle();
        b.putString("requireId", requireId);
        b.putString("skillId", "2");
        b.putString("demandName", "家电维修");
        Activity done = CwBizSupport.open(null, CwBizSupport.R_ + "publishDemandSuccessActivity", b);
        assertTrue(CwBizSupport.waitShows(done, "家电维修需求发布成功"));
        AppTestSupport.advance(50000);
        assertFalse(done.isFinishing());
        AppTestSupport.advance(10000);
        Intent next = CwBizSupport.waitStarted(done);
        assertTrue(done.isFinishing());
        assertEquals(CityWide_BusinessModule_Act_MainActivity_View.class.getName(), CwBizSupport.startedClass(next));
        assertEquals("需求管理", next.getStringExtra("tab"));
        FragmentActivity main = (FragmentActivity) CwBizSupport.launch(next);
        BottomNavigationViewEx nav = main.findViewById(R.id.cusNavigation);
        assertTrue(AppTestSupport.waitUntil(() -> {   // the main screen selects the tab once its tabs exist
            AppTestSupport.advance(100);
            return nav.getSelectedItemId() == R.id.citywide_businessmodule_DemandManagement;
        }, 3000));
        CityWide_BusinessModule_Fra_DemandManage_View demands = CwBizSupport.fragment(main, CityWide_BusinessModule_Fra_DemandManage_View.class);
        assertNotNull(demands);
        assertTrue(demands.isVisible());
    }

    @After
    public void tearDown() {
        CwBizSupport.restorePlatforms();
    }
}
