/*
 * Opens the oil-benefit main screen as a fresh member or as a visitor, switches to the user tab
 * and finds the user-centre middle page. It then checks the account fields and the screen each
 * button starts. The helper middle is the step every test shares. Before each click that starts a
 * screen, the activity is drained so that the intent read next is the one the click starts.
 */
package com.teltarex.oilBenefit.userinfomodule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.oilBenefit.ObSupport;
import com.teltarex.oilBenefit.userinfomodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The 我的 tab of the oil-benefit main screen. */
@RunWith(AppTestRunner.class)
public class OilBenefit_UserInfoModule_Fra_UserCenter_ViewTest {

    /**
     * Clicks the user title tab and returns the middle page's view, asserting when neither
     * fragment lookup finds the page.
     */
    private static View middle(FragmentActivity main) {
        main.findViewById(com.teltarex.oilBenefit.fightGroupModule.R.id.oilbenefit_businessmodule_TitleUser).performClick();
        // The condition is never true, so this only lets 500 ms pass while the tab switch and its
        // fragment transactions run.
        AppTestSupport.waitUntil(() -> false, 500);
        OilBenefit_UserInfoModule_Fra_UserCenterMiddle_View m = ObSupport.fragment(main, OilBenefit_UserInfoModule_Fra_UserCenterMiddle_View.class);
        // When the activity-level lookup finds nothing, the page is searched among the user-centre
        // fragment's children, and if several match, the last one in the list is kept.
        if (m == null) {
            OilBenefit_UserInfoModule_Fra_UserCenter_View c = ObSupport.fragment(main, OilBenefit_UserInfoModule_Fra_UserCenter_View.class);
            for (android.support.v4.app.Fragment f : c.getChildFragmentManager().getFragments()) {
                if (f instanceof OilBenefit_UserInfoModule_Fra_UserCenterMiddle_View) {
                    m = (OilBenefit_UserInfoModule_Fra_UserCenterMiddle_View) f;
                }
            }
        }
        assertNotNull("no user-centre page", m);
        return m.getView();
    }

    // A member sees their mobile, balance and commission, and the service menu from the gateway
    @Test
    public void memberSeesAccount() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        // With 12.5 credited, the balance view is expected to read "12.50".
        com.teltarex.fightGroup.FgSupport.credit(m.mobile, "12.5");
        FragmentActivity main = (FragmentActivity) ObSupport.open(null, ObSupport.ROUTE + "mainActivity", null);
        View page = middle(main);
        // The nickname shows up only after the member data arrives, so it is polled, and the later
        // fields are read after that wait.
        assertTrue("page: " + AppTestSupport.visibleTexts(main),
                AppTestSupport.waitUntil(() -> m.mobile.equals(ObSupport.text(page, R.id.tvNickname)), 5000));
        assertEquals("12.50", ObSupport.text(page, R.id.tvBalance));
        // A fresh member has earned no commission, which shows as "0.00".
        assertEquals("0.00", ObSupport.text(page, R.id.tvCommission));
        // The service menu comes from the gateway, so seeing its order entry shows that the menu
        // loaded.
        assertTrue(ObSupport.waitShows(main, "我的订单"));
    }

    // a member's name row opens their own personal page
    @Test
    public void memberOpensOwnPage() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        FragmentActivity main = (FragmentActivity) ObSupport.open(null, ObSupport.ROUTE + "mainActivity", null);
        View page = middle(main);
        assertTrue("page: " + AppTestSupport.visibleTexts(main),
                AppTestSupport.waitUntil(() -> m.mobile.equals(ObSupport.text(page, R.id.tvNickname)), 5000));
        ObSupport.drain(main);
        page.findViewById(R.id.layHomepage).performClick();
        Intent next = ObSupport.next(main);
        assertEquals("CityWide_UserInfoModule_Act_PersonalDataActivity_View", ObSupport.started(next));
        // The personal page receives the member's own id under the "serverMid" extra.
        assertEquals(m.id, next.getExtras().getString("serverMid"));
    }

    // a visitor sees placeholders and the login button leads to the login screen
    @Test
    public void visitorIsOfferedLogin() throws Exception {
        ObSupport.visitor();
        FragmentActivity main = (FragmentActivity) ObSupport.open(null, ObSupport.ROUTE + "mainActivity", null);
        View page = middle(main);
        // With no member logged in, the balance shows the "--" placeholder instead of an amount.
        assertEquals("--", ObSupport.text(page, R.id.tvBalance));
        ObSupport.drain(main);
        // The login button is expected to start the login activity.
        page.findViewById(R.id.tvBtnLoging).performClick();
        assertEquals("CityWide_UserInfoModule_Act_Loging_View", ObSupport.started(ObSupport.next(main)));
    }
}
