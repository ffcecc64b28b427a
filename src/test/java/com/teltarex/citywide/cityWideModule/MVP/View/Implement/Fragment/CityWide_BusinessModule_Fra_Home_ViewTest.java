package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The home tab of the city-wide main screen. */
@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Fra_Home_ViewTest {

    // CW-B-02: home shows the recommended categories and the open skills of providers, the newest
    // (just published by another member) first
    @Test
    public void homeListsRecommendedAndPublishedSkills() throws Exception {
        String provider = AppLogin.freshMobile();
        String token = AppLogin.register(provider, AppLogin.PASSWORD).getString("token");
        String intro = "擦玻璃" + provider.substring(5);
        CwBizSupport.seedSkill(token, "11", intro);
        CwBizSupport.visitor();
        FragmentActivity main = (FragmentActivity) CwBizSupport.open(CwBizSupport.R_ + "mainActivity");
        CityWide_BusinessModule_Fra_Home_View home = CwBizSupport.fragment(main, CityWide_BusinessModule_Fra_Home_View.class);
        assertNotNull(home);
        assertTrue(AppTestSupport.waitUntil(() -> CwBizSupport.shows(home.getView(), intro), 5000));
        assertTrue(CwBizSupport.texts(home.getView()).containsAll(AppTestSupport.list("日常保洁", "家电维修")));   // recommended categories
    }
}
