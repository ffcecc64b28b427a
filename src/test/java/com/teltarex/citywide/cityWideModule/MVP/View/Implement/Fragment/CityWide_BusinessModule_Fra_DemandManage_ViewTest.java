/*
 * Tests the demand tab of the main screen, whose pager keeps one list fragment per demand state in
 * the activity's fragment manager. Demands are seeded through the gateway for a fresh member, and
 * the member then logs into the app and the tab is selected. One test has the demo provider take
 * the member's demand and checks that it is listed under all states and not under complete, and
 * that the first-use guide shows. The other ages a demand past its valid days and checks that it
 * moves from processing to expired.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.obtevo.lib.BottomNavigationViewEx;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Dialog.CityWide_BusinessModule_Dialog_DemandManage;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The demand tab: the member's demands by state. */
@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Fra_DemandManage_ViewTest {

    /**
     * Finds the state list that has a view and whose "state" argument matches; "" is the list of
     * all demands.
     */
    private static Fragment stateList(FragmentActivity main, String state) {
        // the tab's pager puts its pages in the activity's fragment manager
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CityWide_BusinessModule_Fra_DemandManage_State_View && f.getView() != null
                    && state.equals(f.getArguments().getString("state"))) {
                return f;
            }
        }
        // Null until the pager has created and laid out that page, which is why callers wait on
        // it.
        return null;
    }

    /** Dates the gateway's demand back 8 days, past its requireValidDays (7). */
    static void age(String requireId) throws Exception {
        // 8 × 86,400,000 ms is 8 days, one past the 7 valid days, written back in the gateway's
        // date format.
        AppLogin.live("require", requireId).put("addDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 8 * 86400000L)));
    }

    // The member's open demand, which a provider has taken, is listed under "all" with its
    // applicant (with the first-use guide on the first visit) and not under "complete"
    @Test
    public void demandsByState() throws Exception {
        // the guide's shown-once flag outlives a test (another may have opened the tab): a first visit
        com.teltarex.citywide.cityWideModule.Util.CityWide_BusinessModule_SharePer_GlobalInfo.getInstance().setShareFristDemandManage(true);
        String mobile = AppLogin.freshMobile();
        String token = AppLogin.register(mobile, AppLogin.PASSWORD).getString("token");
        // The member's demand is seeded through the gateway with the member's own token.
        String requireId = CwBizSupport.seedDemand(token, "21");
        // The demo provider, logged in with its own token, takes the demand at a unit price of 60,
        // which gives it one applicant.
        CwBizSupport.call("DDT_TC_REQUIRE_REQUIRE_IMMEDIATELY", AppLogin.params("inviteId", requireId, "unitPrice", "60"),
                CwBizSupport.token(CwBizSupport.DEMO_PROVIDER, "123456"));
        AppLogin.login(mobile, AppLogin.PASSWORD);
        FragmentActivity main = (FragmentActivity) CwBizSupport.open(CwBizSupport.R_ + "mainActivity");
        ((BottomNavigationViewEx) main.findViewById(R.id.cusNavigation)).setSelectedItemId(R.id.citywide_businessmodule_DemandManagement);
        // The state pages are created only after the tab is selected, so the all-demands list is
        // waited for.
        AppTestSupport.waitUntil(() -> stateList(main, "") != null, 3000);
        Fragment all = stateList(main, "");
        assertNotNull("no list of all demands", all);
        // The guide dialog shows because the shown-once flag was reset above.
        assertNotNull("no first-use guide", CwBizSupport.appFragment(main, CityWide_BusinessModule_Dialog_DemandManage.class));
        boolean listed = CwBizSupport.waitShows(all.getView(), "已有1人应邀");
        assertTrue(CwBizSupport.texts(all.getView()).toString(), listed);
        // The row must show the demand's kind and its in-progress state together with the
        // applicant count.
        assertTrue(CwBizSupport.texts(all.getView()).containsAll(AppTestSupport.list("维修", "进行中")));

        Fragment done = stateList(main, "complete");
        assertNotNull(done);
        // The complete list is empty and must not show this demand.
        assertTrue(CwBizSupport.waitShows(done.getView(), "暂无数据"));
        assertTrue(!CwBizSupport.shows(done.getView(), "已有1人应邀"));
    }

    // A demand aged past its valid days is under 已过期, not 进行中
    @Test
    public void agedDemandIsExpired() throws Exception {
        String mobile = AppLogin.freshMobile();
        // The demand is aged right after seeding and before the app ever loads it.
        age(CwBizSupport.seedDemand(AppLogin.register(mobile, AppLogin.PASSWORD).getString("token"), "21"));
        AppLogin.login(mobile, AppLogin.PASSWORD);
        FragmentActivity main = (FragmentActivity) CwBizSupport.open(CwBizSupport.R_ + "mainActivity");
        ((BottomNavigationViewEx) main.findViewById(R.id.cusNavigation)).setSelectedItemId(R.id.citywide_businessmodule_DemandManagement);
        // Both lists are waited for, since the pager may create them at different times.
        AppTestSupport.waitUntil(() -> stateList(main, "expired") != null && stateList(main, "processing") != null, 3000);
        assertTrue(CwBizSupport.waitShows(stateList(main, "expired").getView(), "已过期"));
        View open = stateList(main, "processing").getView();
        // The processing list must be empty and show no trace of the aged demand.
        assertTrue(CwBizSupport.texts(open).toString(), CwBizSupport.waitShows(open, "暂无数据") && !CwBizSupport.shows(open, "维修"));
    }
}
