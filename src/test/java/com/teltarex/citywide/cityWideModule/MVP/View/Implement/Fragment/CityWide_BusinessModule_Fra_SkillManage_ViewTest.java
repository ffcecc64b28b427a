/*
 * Tests the provider's skill tab, whose child fragments each list demands for one state, keyed by
 * the "state" argument. Every test logs in as the provider, opens the main screen and selects the
 * skill item in the bottom navigation. The tests then poll `stateList` until the wanted child list
 * exists and shows the expected rows. They cover the waiting list and its confirm dialog, expiry
 * into state "3", the accepted list in state "1", and paging with a lifecycle round trip that must
 * not duplicate rows.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obtevo.lib.BottomNavigationViewEx;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_SkillOrderList;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandApplicantInfo;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Dialog.CityWide_BusinessModule_Dialog_SkillOrderConfirm;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.List;

/** The skill tab: the demands waiting for the provider, by state. */
@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Fra_SkillManage_ViewTest {

    /** The state list "0" (待应邀) inside the skill tab. */
    private static Fragment waitingList(FragmentActivity main) {
        return stateList(main, "0");
    }

    /** A state list ("0" 待应邀, "1" 已应邀, ...) inside the skill tab. */
    private static Fragment stateList(FragmentActivity main, String state) {
        // Returns null until the tab and its child lists are created, so callers poll it rather
        // than assert at once.
        CityWide_BusinessModule_Fra_SkillManage_View tab = CwBizSupport.fragment(main, CityWide_BusinessModule_Fra_SkillManage_View.class);
        if (tab == null) {
            return null;
        }
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // Skips children whose view is not yet created, because callers read rows from the
            // view.
            if (f instanceof CityWide_BusinessModule_Fra_SkillManage_State_View && f.getView() != null
                    && state.equals(f.getArguments().getString("state"))) {
                return f;
            }
        }
        return null;
    }

    // A provider's skill tab lists another member's open demand under "waiting"; "立即应邀"
    // brings up the confirm dialog with the demand's details (its service method by name), which
    // refuses an empty offer; a demand aged past its valid days is not waiting but under 已过期
    @Test
    public void waitingDemandAndAcceptDialog() throws Exception {
        // The demo member's fresh category "21" demand is the one expected under waiting, shown as
        // 家电维修.
        String requireId = CwBizSupport.seedDemand(CwBizSupport.token(CwBizSupport.DEMO, "123456"), "21");
        String owner = AppLogin.registerFresh();
        // This second demand is aged past its valid days, so it belongs under state "3" and must
        // not be waiting.
        CityWide_BusinessModule_Fra_DemandManage_ViewTest.age(CwBizSupport.seedDemand(CwBizSupport.token(owner, AppLogin.PASSWORD), "21"));
        // Builds the owner's nickname from the mobile's characters from index 7 onward. It is used
        // to tell the aged demand apart from the demo member's demand.
        String ownerNick = "用户" + owner.substring(7);
        CwBizSupport.loginProvider();
        FragmentActivity main = (FragmentActivity) CwBizSupport.open(CwBizSupport.R_ + "mainActivity");
        ((BottomNavigationViewEx) main.findViewById(R.id.cusNavigation)).setSelectedItemId(R.id.citywide_businessmodule_SkillManagement);
        AppTestSupport.waitUntil(() -> waitingList(main) != null, 3000);
        Fragment waiting = waitingList(main);
        assertNotNull("no state list", waiting);
        // On failure the message lists every text the waiting list shows.
        boolean listed = CwBizSupport.waitShows(waiting.getView(), "立即应邀");
        assertTrue(CwBizSupport.texts(waiting.getView()).toString(), listed);
        assertTrue(CwBizSupport.shows(waiting.getView(), "家电维修"));
        assertTrue(!CwBizSupport.shows(waiting.getView(), ownerNick));

        CwBizSupport.tapText(waiting.getView(), "立即应邀");
        assertTrue(AppTestSupport.waitUntil(() -> CwBizSupport.appFragment(main, CityWide_BusinessModule_Dialog_SkillOrderConfirm.class) != null, 5000));
        CityWide_BusinessModule_Dialog_SkillOrderConfirm confirm = CwBizSupport.appFragment(main, CityWide_BusinessModule_Dialog_SkillOrderConfirm.class);
        assertEquals("线下服务", ((TextView) confirm.getView().findViewById(R.id.dialog_skill_order_confirm_service_method)).getText().toString());
        ((android.widget.TextView) confirm.getView().findViewById(R.id.dialog_skill_order_confirm_offer_price)).setText("");
        confirm.getView().findViewById(R.id.tvBtnConfirm).performClick();
        assertTrue(CwBizSupport.toast(), "请输入您的报价".equals(CwBizSupport.toast()));

        assertTrue(AppTestSupport.waitUntil(() -> {
            // Advances 20 ms per poll so the expired list can load within the 6000 ms limit.
            AppTestSupport.advance(20);
            Fragment expired = stateList(main, "3");
            return expired != null && CwBizSupport.shows(expired.getView(), ownerNick);
        }, 6000));
    }

    // 已应邀: the order the provider was paid for is listed with its demand's category as title and
    // the demand's publishing time
    @Test
    public void acceptedOrderRowShowsTitleAndPublishTime() throws Exception {
        String token = CwBizSupport.token(CwBizSupport.DEMO, "123456");
        String requireId = CwBizSupport.seedDemand(token, "21");
        // Seeds a paid order on the demand for the provider. The demand's stored addDate becomes
        // the expected publish time.
        CwBizSupport.seedPaidOrder(token, requireId, "5", true);
        String published = CwBizSupport.records("require", "id", requireId).get(0).getString("addDate");
        CwBizSupport.loginProvider();
        FragmentActivity main = (FragmentActivity) CwBizSupport.open(CwBizSupport.R_ + "mainActivity");
        ((BottomNavigationViewEx) main.findViewById(R.id.cusNavigation)).setSelectedItemId(R.id.citywide_businessmodule_SkillManagement);
        AppTestSupport.waitUntil(() -> waitingList(main) != null, 3000);
        // Taps the 已应邀 label anywhere on the screen to switch to state list "1".
        CwBizSupport.tapText(main.getWindow().getDecorView(), "已应邀");
        assertTrue(AppTestSupport.waitUntil(() -> {
            AppTestSupport.advance(20);
            Fragment have = stateList(main, "1");
            return have != null && CwBizSupport.shows(have.getView(), "发布时间：" + published);
        }, 6000));
        // Reads the first row, which is the single seeded paid order.
        View row = AppTestSupport.find(stateList(main, "1").getView(), RecyclerView.class).getChildAt(0);
        assertEquals("家电维修", ((TextView) row.findViewById(R.id.item_skill_order_title)).getText().toString());
        assertEquals("发布时间：" + published, ((TextView) row.findViewById(R.id.item_skill_order_publish_time)).getText().toString());
    }

    // 待应邀 with more than a page: a pull-up adds page 2; leaving the screen and coming back lists
    // each demand once
    @Test
    public void returningAfterASecondPageListsEachDemandOnce() throws Exception {
        String token = CwBizSupport.token(CwBizSupport.DEMO, "123456");
        for (int i = 0; i < 11; i++) {
            CwBizSupport.seedDemand(token, "21");
        }
        CwBizSupport.loginProvider();
        ActivityController<Activity> c = AppTestSupport.launch(CwBizSupport.route(null, CwBizSupport.R_ + "mainActivity", null));
        FragmentActivity main = (FragmentActivity) c.get();
        ((BottomNavigationViewEx) main.findViewById(R.id.cusNavigation)).setSelectedItemId(R.id.citywide_businessmodule_SkillManagement);
        AppTestSupport.waitUntil(() -> waitingList(main) != null, 3000);
        RecyclerView list = AppTestSupport.find(waitingList(main).getView(), RecyclerView.class);
        assertTrue(AppTestSupport.waitUntil(() -> {
            AppTestSupport.advance(20);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 10;
        }, 6000));
        AppTestSupport.advance(300);
        // `autoLoadMore` returns true when the layout accepts the pull-up that requests page 2.
        assertTrue(AppTestSupport.find(waitingList(main).getView(), SmartRefreshLayout.class).autoLoadMore());
        assertTrue(AppTestSupport.waitUntil(() -> {
            AppTestSupport.advance(20);
            return list.getAdapter().getItemCount() > 10;
        }, 6000));

        // Simulates leaving the screen and coming back, which may reload the list over the rows
        // already held.
        c.pause().stop().restart().start().resume();
        // Returns false on every poll, so this lets 1500 ms pass in steps of 100 ms for any reload
        // to finish.
        AppTestSupport.waitUntil(() -> {
            AppTestSupport.advance(100);
            return false;
        }, 1500);
        List<?> rows = ((CityWide_BusinessModule_Adapter_SkillOrderList) list.getAdapter()).getData();
        HashSet<String> ids = new HashSet<>();
        for (Object row : rows) {
            // `HashSet.add` returns false for a requireId already seen, so any repeated demand
            // fails the test.
            assertTrue("listed twice among " + rows.size(), ids.add(((CityWide_BusinessModule_Bean_DemandApplicantInfo) row).getRequireId()));
        }
    }
}
