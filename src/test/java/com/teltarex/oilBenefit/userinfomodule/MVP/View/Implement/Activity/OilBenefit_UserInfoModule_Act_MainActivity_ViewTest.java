package com.teltarex.oilBenefit.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.oilBenefit.ObSupport;
import com.teltarex.oilBenefit.userinfomodule.MVP.View.Implement.Fragment.OilBenefit_UserInfoModule_Fra_UserCenter_View;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The oil-benefit user home route (nothing in the app opens it). */
@RunWith(AppTestRunner.class)
public class OilBenefit_UserInfoModule_Act_MainActivity_ViewTest {

    // OB-15: the route opens the user home, which holds the user centre
    @Test
    public void routeShowsUserCentre() throws Exception {
        FragmentActivity home = (FragmentActivity) ObSupport.open(null, "TeltarexOilBenefitRoute://userInfo/mainActivity", null);
        assertEquals("OilBenefit_UserInfoModule_Act_MainActivity_View", home.getClass().getSimpleName());
        AppTestSupport.waitUntil(() -> false, 300);
        assertNotNull(ObSupport.fragment(home, OilBenefit_UserInfoModule_Fra_UserCenter_View.class));
    }
}
