/*
 * Logs in a fresh member, credits their account and opens the user-info main route. It then checks
 * the activity's class, that the user-centre fragment is attached, and that the nickname and
 * balance views show the member's mobile and the credited amount.
 */
package com.teltarex.oilBenefit.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.oilBenefit.ObSupport;
import com.teltarex.oilBenefit.userinfomodule.R;
import com.teltarex.oilBenefit.userinfomodule.MVP.View.Implement.Fragment.OilBenefit_UserInfoModule_Fra_UserCenter_View;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The oil-benefit user home route (nothing in the app opens it). */
@RunWith(AppTestRunner.class)
public class OilBenefit_UserInfoModule_Act_MainActivity_ViewTest {

    // The route opens the user home, whose user centre shows the member and the balance the gateway holds
    @Test
    public void routeShowsUserCentre() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        // The credit is made before the screen opens, so the balance the user centre reads is
        // known in advance.
        com.teltarex.fightGroup.FgSupport.credit(m.mobile, "12.5");
        FragmentActivity home = (FragmentActivity) ObSupport.open(null, "TeltarexOilBenefitRoute://userInfo/mainActivity", null);
        assertEquals("OilBenefit_UserInfoModule_Act_MainActivity_View", home.getClass().getSimpleName());
        assertNotNull(ObSupport.fragment(home, OilBenefit_UserInfoModule_Fra_UserCenter_View.class));
        // The nickname fills in asynchronously, so it is polled for up to 5000 ms, and a failure
        // lists the visible texts.
        assertTrue("home: " + AppTestSupport.visibleTexts(home), AppTestSupport.waitUntil(
                () -> m.mobile.equals(ObSupport.text(home.getWindow().getDecorView(), R.id.tvNickname)), 5000));
        // The 12.5 credited appears with two decimals, and it is checked only after the nickname
        // wait, once the user data has loaded.
        assertEquals("12.50", ObSupport.text(home.getWindow().getDecorView(), R.id.tvBalance));
    }
}
