package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.oilBenefit.ObSupport;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.oilBenefit.userinfomodule.MVP.View.Implement.Fragment.OilBenefit_UserInfoModule_Fra_UserCenter_View;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.CustomView.PublicProject_CommonModule_StringScrollPicker;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

/** The oil-benefit main screen: bottom tabs and the platform bar. */
@RunWith(AppTestRunner.class)
public class OilBenefit_BusinessModule_Act_MainActivity_ViewTest {

    /** Opens the main screen as the start does: the platform main screen loads the platforms, then routes here. */
    static FragmentActivity openFromPlatformStart() throws Exception {
        AppTestSupport.grantAllPermissions();
        Activity ddt = ObSupport.open(null, "TeltarexPlatformRoute://TeltarexPlatform/mainActivity", null);
        Intent next = null;
        for (int i = 0; next == null && i < 40; i++) {
            AppTestSupport.advance(500);
            AppTestSupport.waitUntil(() -> false, 100);
            next = AppTestSupport.nextStarted(ddt);
        }
        assertNotNull("the platform main screen routed nowhere", next);
        assertEquals(OilBenefit_BusinessModule_Act_MainActivity_View.class.getName(), next.getComponent().getClassName());
        return (FragmentActivity) ObSupport.launch(next);
    }

    // The main screen shows its four tabs and the platform bar; 我的 shows the user centre; the bar switches to 同城
    @Test
    public void tabsAndPlatformBar() throws Exception {
        FragmentActivity main = openFromPlatformStart();
        assertTrue(AppTestSupport.visibleTexts(main).containsAll(Arrays.asList("首页", "油卡充值", "掌柜赚钱", "我的")));
        assertTrue(Arrays.asList(PublicProject_CommonModule_Application.menuPlatformNames).contains("同城"));

        main.findViewById(R.id.oilbenefit_businessmodule_TitleUser).performClick();
        AppTestSupport.waitUntil(() -> false, 500);
        OilBenefit_UserInfoModule_Fra_UserCenter_View centre = ObSupport.fragment(main, OilBenefit_UserInfoModule_Fra_UserCenter_View.class);
        assertNotNull(centre);
        assertTrue(centre.isVisible());

        PublicProject_CommonModule_StringScrollPicker bar = (PublicProject_CommonModule_StringScrollPicker) main.findViewById(R.id.sspMenuScroll);
        ObSupport.drain(main);
        bar.setSelectedPosition(Arrays.asList(PublicProject_CommonModule_Application.menuPlatformNames).indexOf("同城"));
        Intent next = ObSupport.next(main);
        assertEquals("CityWide_BusinessModule_Act_MainActivity_View", ObSupport.started(next));
    }

    // the middle tabs open other screens: 油卡充值 is for members (a visitor is sent to log in), 掌柜赚钱 opens the partner screen
    @Test
    public void middleTabsRouteAway() throws Exception {
        ObSupport.visitor();
        AppTestSupport.grantAllPermissions();
        FragmentActivity main = (FragmentActivity) ObSupport.open(null, ObSupport.ROUTE + "mainActivity", null);
        ObSupport.drain(main);
        main.findViewById(R.id.oilbenefit_businessmodule_DemandManagement).performClick();
        assertEquals("CityWide_UserInfoModule_Act_Loging_View", ObSupport.started(ObSupport.next(main)));
        main.findViewById(R.id.oilbenefit_businessmodule_SkillManagement).performClick();
        assertEquals("OilBenefit_BusinessModule_Act_Partners_View", ObSupport.started(ObSupport.next(main)));
    }

    // a link that opens the main screen on a tab whose name holds a tab's name (我的页面) opens that tab, 我的
    @Test
    public void tabNamedWithinLinkOpensThatTab() throws Exception {
        AppTestSupport.grantAllPermissions();
        Bundle extras = new Bundle();
        extras.putString("tab", "我的页面");
        FragmentActivity main = (FragmentActivity) ObSupport.open(null, ObSupport.ROUTE + "mainActivity", extras);
        AppTestSupport.advance(500);
        AppTestSupport.waitUntil(() -> false, 300);
        OilBenefit_UserInfoModule_Fra_UserCenter_View centre = ObSupport.fragment(main, OilBenefit_UserInfoModule_Fra_UserCenter_View.class);
        assertNotNull(centre);
        assertTrue(centre.isVisible());
    }
}
