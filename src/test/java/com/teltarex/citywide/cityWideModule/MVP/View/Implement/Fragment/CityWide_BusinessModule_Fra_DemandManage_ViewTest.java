package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.obtevo.lib.BottomNavigationViewEx;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Dialog.CityWide_BusinessModule_Dialog_DemandManage;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The demand tab: the member's demands by state. */
@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Fra_DemandManage_ViewTest {

    private static Fragment stateList(FragmentActivity main, String state) {
        // the tab's pager puts its pages in the activity's fragment manager
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CityWide_BusinessModule_Fra_DemandManage_State_View && f.getView() != null
                    && state.equals(f.getArguments().getString("state"))) {
                return f;
            }
        }
        return null;
    }

    // CW-B-12: the member's open demand, which a provider has taken, is listed under "all" with its
    // applicant (with the first-use guide on the first visit) and not under "complete"
    @Test
    public void demandsByState() throws Exception {
        // the guide's shown-once flag outlives a test (another may have opened the tab): a first visit
        com.teltarex.citywide.cityWideModule.Util.CityWide_BusinessModule_SharePer_GlobalInfo.getInstance().setShareFristDemandManage(true);
        String mobile = AppLogin.freshMobile();
        String token = AppLogin.register(mobile, AppLogin.PASSWORD).getString("token");
        String requireId = CwBizSupport.seedDemand(token, "21");
        CwBizSupport.call("DDT_TC_REQUIRE_REQUIRE_IMMEDIATELY", AppLogin.params("inviteId", requireId, "unitPrice", "60"),
                CwBizSupport.token(CwBizSupport.DEMO_PROVIDER, "123456"));
        AppLogin.login(mobile, AppLogin.PASSWORD);
        FragmentActivity main = (FragmentActivity) CwBizSupport.open(CwBizSupport.R_ + "mainActivity");
        ((BottomNavigationViewEx) main.findViewById(R.id.cusNavigation)).setSelectedItemId(R.id.citywide_businessmodule_DemandManagement);
        AppTestSupport.waitUntil(() -> stateList(main, "") != null, 3000);
        Fragment all = stateList(main, "");
        assertNotNull("no list of all demands", all);
        assertNotNull("no first-use guide", CwBizSupport.appFragment(main, CityWide_BusinessModule_Dialog_DemandManage.class));
        boolean listed = CwBizSupport.waitShows(all.getView(), "已有1人应邀");
        assertTrue(CwBizSupport.texts(all.getView()).toString(), listed);
        assertTrue(CwBizSupport.texts(all.getView()).containsAll(AppTestSupport.list("维修", "进行中")));

        Fragment done = stateList(main, "complete");
        assertNotNull(done);
        assertTrue(CwBizSupport.waitShows(done.getView(), "暂无数据"));
        assertTrue(!CwBizSupport.shows(done.getView(), "已有1人应邀"));
    }
}
