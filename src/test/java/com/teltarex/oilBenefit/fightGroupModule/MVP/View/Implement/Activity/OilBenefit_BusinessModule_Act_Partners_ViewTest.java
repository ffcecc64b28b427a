/*
 * Robolectric tests of the partner screen and the screens it opens. Most tests reach it as a user
 * would, through openFromMain, which starts the main route, taps its partner tab and launches the
 * captured intent. Each test first sets up state: a fresh member or a visitor, backend calls that
 * buy and pay a package, invited registrations, or edits to served data. It then checks header
 * texts, the two tabs and the intents the screen starts. Two tests drive an ActivityController
 * through pause, stop, restart, start and resume to check what is reloaded on return. The test
 * that edits the served privilege list restores it in finally.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.oilBenefit.ObSupport;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Fragment.OilBenefit_BusinessModule_Fra_PartnersMake_View;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Fragment.OilBenefit_BusinessModule_Fra_PartnersSave_View;
import com.teltarex.oilBenefit.fightGroupModule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

/** The partner (掌柜) screen, its two tabs, and the screens it leads to. */
@RunWith(AppTestRunner.class)
public class OilBenefit_BusinessModule_Act_Partners_ViewTest {

    /** Opened from the main screen's 掌柜赚钱 tab, as a user does. */
    static Activity openFromMain() throws Exception {
        AppTestSupport.grantAllPermissions();
        FragmentActivity main = (FragmentActivity) ObSupport.open(null, ObSupport.ROUTE + "mainActivity", null);
        // Pending started intents on main are drained so that next, after the tab click, returns
        // the partner screen's intent, which is then launched by hand.
        ObSupport.drain(main);
        main.findViewById(R.id.oilbenefit_businessmodule_SkillManagement).performClick();
        return ObSupport.launch(ObSupport.next(main));
    }

    // A member who bought nothing is not yet a partner, with no friends and no bonus; the button leads to the packages
    @Test
    public void memberStatus() throws Exception {
        ObSupport.loginFresh();
        Activity partners = openFromMain();
        // The header text is awaited because the member status arrives after launch. A fresh
        // member then shows 0 friends and a 0.00 bonus.
        assertTrue(AppTestSupport.waitUntil(() -> "您暂不是掌柜".equals(ObSupport.text(partners.getWindow().getDecorView(), R.id.tv_partners_vip)), 5000));
        assertEquals("0", ObSupport.text(partners.getWindow().getDecorView(), R.id.tv_partners_friend));
        assertEquals("0.00", ObSupport.text(partners.getWindow().getDecorView(), R.id.tv_partners_money));
        assertTrue(ObSupport.shows(partners, "邀请赏金"));
        ObSupport.drain(partners);
        partners.findViewById(R.id.rl_partners_share).performClick();
        // For a member who is not a partner, the share block leads to the recharge packages
        // screen.
        assertEquals("OilBenefit_BusinessModule_Act_OilCardRecharge_View", ObSupport.started(ObSupport.next(partners)));
    }

    // the partner level follows the member's paid package total: a paid order of 285 makes a member a
    // 掌柜, valid for a year from that payment (here made on 2026-03-01)
    @Test
    public void levelFromPaidTotal() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        // The balance is credited with 285 so that the balance payment below covers the discounted
        // total of the PKG_3M order.
        com.teltarex.fightGroup.FgSupport.credit(m.mobile, "285");
        // The buy call creates an unpaid order and returns its id under data.fuelCardPackageBuyId,
        // which is then paid with the balance.
        String id = ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEBUY", "FuelCardPackageCode", "PKG_3M", "mouthMoney", "100",
                "totalMoney", "300", "discountTotalMoney", "285").getJSONObject("data").getString("fuelCardPackageBuyId");
        ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEPAYORDER", "fuelCardPackageBuyId", id, "payType", "balance", "payPassword", "123456");
        // The paid order's payDate is overwritten on the live record, so the expected 有效期至 text is
        // fixed at exactly one year after it.
        AppLogin.live("fuelorder", id).put("payDate", "2026-03-01 10:00:00");
        Activity partners = openFromMain();
        View root = partners.getWindow().getDecorView();
        // The failure message lists the visible texts, to show what the header held instead.
        assertTrue("header: " + AppTestSupport.visibleTexts(partners), AppTestSupport.waitUntil(
                () -> "掌柜".equals(ObSupport.text(root, R.id.tv_partners_vip)), 5000));
        assertEquals("有效期至 2027年03月01日", ObSupport.text(root, R.id.tv_partners_vip_date));
    }

    // a visitor is asked to log in: the header says so, and the invite tab sends to the login screen
    @Test
    public void visitorIsAskedToLogIn() throws Exception {
        ObSupport.visitor();
        Activity partners = openFromMain();
        // A visitor's header text is asserted without waiting.
        assertEquals("您尚未登录,请登录", ObSupport.text(partners.getWindow().getDecorView(), R.id.tv_partners_vip));
        ObSupport.drain(partners);
        // rbtn_partners_2 is the invite tab; for a visitor, tapping it starts the login screen
        // instead.
        partners.findViewById(R.id.rbtn_partners_2).performClick();
        assertEquals("CityWide_UserInfoModule_Act_Loging_View", ObSupport.started(ObSupport.next(partners)));
    }

    // The invite tab shows the invite ranking; its 我的邀请 tab lists the member's own invitees only
    @Test
    public void inviteTabShowsRankingAndOwnInvitees() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        // registerInvited registers a new member invited by the given mobile, and returns the key
        // that member and a later registerInvited take for the friend.
        String friend = ObSupport.registerInvited(m.mobile);
        // Precondition: the friend is linked to m through inviterMid.
        assertEquals(m.id, ObSupport.member(friend).getString("inviterMid"));
        Activity partners = openFromMain();
        partners.findViewById(R.id.rbtn_partners_2).performClick();
        AppTestSupport.waitUntil(() -> false, 500);
        OilBenefit_BusinessModule_Fra_PartnersMake_View make = ObSupport.fragment((FragmentActivity) partners, OilBenefit_BusinessModule_Fra_PartnersMake_View.class);
        assertTrue(make.isVisible());
        assertTrue("no ranking: " + AppTestSupport.visibleTexts(partners), ObSupport.waitShows(partners, "演示用户"));

        // The TabLayout's first child holds the tab views, and its second child is the 我的邀请 tab
        // clicked on the next line.
        TabLayout tabs = (TabLayout) partners.findViewById(R.id.tl_partners_make);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();   // 我的邀请
        String nick = ObSupport.member(friend).getString("nickName");
        assertTrue("my invites: " + AppTestSupport.visibleTexts(partners), ObSupport.waitShows(partners, nick));
        RecyclerView rows = (RecyclerView) partners.findViewById(R.id.emptyRecycle_partners_make);
        // Exactly one row is expected: the single friend invited above.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(ObSupport.shows(partners, "贡献佣金"));
        assertFalse(ObSupport.shows(partners, "演示用户"));
    }

    // 我的订单 in the title bar lists the member's orders with their plan; 立即支付 on an unpaid
    // one opens the order confirmation with that order's plan
    @Test
    public void myOrdersFromTitleBar() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        // One unpaid PKG_3M order of 285 is created. Its id is kept to check that opening the
        // confirm screen from the order list leaves it as it was.
        ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEBUY", "FuelCardPackageCode", "PKG_3M", "mouthMoney", "100",
                "totalMoney", "300", "discountTotalMoney", "285");
        JSONObject order = ObSupport.mine("fuelorder", m).get(0);
        Activity partners = openFromMain();
        ObSupport.drain(partners);
        // The title bar's right-hand text opens the My Orders screen.
        partners.findViewById(R.id.tvRightTitleRight).performClick();
        Activity orders = ObSupport.launch(ObSupport.next(partners));
        assertEquals("OilBenefit_BusinessModule_Act_MyOrder_View", orders.getClass().getSimpleName());
        assertTrue("orders: " + AppTestSupport.visibleTexts(orders), ObSupport.waitShows(orders, "3期100"));

        ObSupport.drain(orders);
        // The 立即支付 view is found by its text in the order list.
        com.teltarex.fightGroup.FgSupport.textView(orders.getWindow().getDecorView(), "立即支付").performClick();
        Intent next = ObSupport.next(orders);
        assertEquals("OilBenefit_BusinessModule_Act_OrderVerifyActivity_View", ObSupport.started(next));
        Activity verify = ObSupport.launch(next);
        assertTrue("verify: " + AppTestSupport.visibleTexts(verify), ObSupport.shows(verify, "100元*3期"));
        assertTrue(ObSupport.shows(verify, "¥285.00"));
        // After the confirm screen opens, the first order is still the same pending one.
        assertEquals("pending", ObSupport.mine("fuelorder", m).get(0).getString("payStatus"));
        assertEquals(order.getString("id"), ObSupport.mine("fuelorder", m).get(0).getString("id"));
    }

    // The friends block opens the friends the member invited; a friend's row opens the friends that friend invited
    @Test
    public void myFriends() throws Exception {
        ObSupport.Member inviter = ObSupport.loginFresh();
        String friend = ObSupport.registerInvited(inviter.mobile);
        // The friend invites a third member, giving two levels of invitees.
        String friendOfFriend = ObSupport.registerInvited(friend);
        Activity partners = openFromMain();
        // The friend count is 1: only the direct invitee is counted, not the friend's own invitee.
        assertTrue(AppTestSupport.waitUntil(() -> "1".equals(ObSupport.text(partners.getWindow().getDecorView(), R.id.tv_partners_friend)), 5000));
        ObSupport.drain(partners);
        partners.findViewById(R.id.ll_partners_friend).performClick();
        Activity friends = ObSupport.launch(ObSupport.next(partners));
        assertEquals("OilBenefit_BusinessModule_Act_MyFriend_View", friends.getClass().getSimpleName());
        String nick = ObSupport.member(friend).getString("nickName");
        assertTrue("friends: " + AppTestSupport.visibleTexts(friends), ObSupport.waitShows(friends, nick));

        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) friends.findViewById(R.id.emptyRecycle);
        ObSupport.drain(friends);
        // The first friend row starts the invitee screen for that friend, whose id is passed as
        // mid.
        rows.getChildAt(0).performClick();
        Intent next = ObSupport.next(friends);
        assertEquals(ObSupport.member(friend).getString("id"), next.getExtras().getString("mid"));
        Activity second = ObSupport.launch(next);
        assertEquals("OilBenefit_BusinessModule_Act_MyFriendInvite_View", second.getClass().getSimpleName());
        assertTrue("second level: " + AppTestSupport.visibleTexts(second), ObSupport.waitShows(second, ObSupport.member(friendOfFriend).getString("nickName")));
    }

    // a member who becomes 掌柜 while away from the partner screen sees, back on it, the 掌柜 row of the
    // packages tab offer 详情 instead of 升级
    @Test
    public void packagesTabFollowsNewLevelOnReturn() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        // Launched through a controller so that its lifecycle can be driven by hand further down.
        ActivityController<Activity> c = AppTestSupport.launch(ObSupport.route(null, ObSupport.ROUTE + "PartnersActivity", null));
        FragmentActivity partners = (FragmentActivity) c.get();
        // Before any purchase, the 掌柜 row of the packages tab offers 升级.
        assertTrue(AppTestSupport.waitUntil(() -> "升级".equals(saveButton(partners, "掌柜")), 5000));
        com.teltarex.fightGroup.FgSupport.credit(m.mobile, "285");
        String id = ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEBUY", "FuelCardPackageCode", "PKG_3M", "mouthMoney", "100",
                "totalMoney", "300", "discountTotalMoney", "285").getJSONObject("data").getString("fuelCardPackageBuyId");
        ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEPAYORDER", "fuelCardPackageBuyId", id, "payType", "balance", "payPassword", "123456");
        // This cycle leaves and returns to the same activity instance, without recreating it, so
        // only the screen's return handling can bring in the new level.
        c.pause().stop().restart().start().resume();
        assertTrue("header: " + AppTestSupport.visibleTexts(partners), AppTestSupport.waitUntil(
                () -> "掌柜".equals(ObSupport.text(partners.getWindow().getDecorView(), R.id.tv_partners_vip)), 5000));
        assertTrue("掌柜 row: " + saveButton(partners, "掌柜"), AppTestSupport.waitUntil(() -> "详情".equals(saveButton(partners, "掌柜")), 5000));
    }

    /** The button text of the packages tab's row of that level name, or null while that row is not shown. */
    private static String saveButton(FragmentActivity partners, String name) {
        // Returns null while the packages fragment or its view does not exist yet, which lets
        // callers poll it with waitUntil. The loop re-checks for the adapter on each pass, skips
        // rows that ObSupport.row gives as null, and returns the button text of the first row
        // whose title matches.
        OilBenefit_BusinessModule_Fra_PartnersSave_View save = ObSupport.fragment(partners, OilBenefit_BusinessModule_Fra_PartnersSave_View.class);
        if (save == null || save.getView() == null) {
            return null;
        }
        RecyclerView rows = (RecyclerView) save.getView().findViewById(R.id.rv_fra_partners_save);
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            View row = ObSupport.row(rows, i);
            if (row != null && name.equals(ObSupport.text(row, R.id.tv_item_partnerssave_title))) {
                return ObSupport.text(row, R.id.tv_item_partnerssave_btn);
            }
        }
        return null;
    }

    // 11 invited friends make two pages on the friends screen and on a member's invitees screen once page 2 is loaded;
    // back on either screen after leaving it, the list is loaded again from page 1, not page 2 added a second time
    @Test
    public void friendListsReloadFromFirstPageOnReturn() throws Exception {
        ObSupport.Member inviter = ObSupport.loginFresh();
        // Eleven invitees fill one page of 10 and put one more on page 2.
        for (int i = 0; i < 11; i++) {
            ObSupport.registerInvited(inviter.mobile);
        }
        // The invitee screen is opened for the inviter's own id, so it lists the same 11 members
        // as the friends screen.
        Bundle invitee = new Bundle();
        invitee.putString("mid", inviter.id);
        invitee.putString("nickname", "演示");
        // The same load-more and return checks run on both screens in turn.
        for (Intent screen : new Intent[]{ObSupport.route(null, ObSupport.ROUTE + "MyFriendActivity", null),
                ObSupport.route(null, ObSupport.ROUTE + "MyFriendInviteActivity", invitee)}) {
            ActivityController<Activity> c = AppTestSupport.launch(screen);
            RecyclerView list = (RecyclerView) c.get().findViewById(R.id.emptyRecycle);
            assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10, 5000));
            AppTestSupport.advance(300);
            // autoLoadMore must report that the pull-up was triggered; page 2 then brings the
            // count to 11.
            assertTrue(((SmartRefreshLayout) c.get().findViewById(R.id.refreshLayout)).autoLoadMore());
            assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 11, 5000));
            c.pause().stop().restart().start().resume();
            AppTestSupport.waitUntil(() -> false, 1000);
            // After the return, only page 1 should be listed. A count of 12, for example, would
            // mean page 2 was appended a second time.
            assertEquals(c.get().getClass().getSimpleName(), 10, list.getAdapter().getItemCount());
        }
    }

    // with three privileges the last row holds one: bound in a row that showed a full pair, it shows
    // nothing of the earlier pair's second entry
    @Test
    @SuppressWarnings("unchecked")
    public void oddPrivilegeInAReusedRow() throws Exception {
        // The served response of the general-image endpoint, keyed by code. Entries added to it
        // are what the partner screen receives.
        java.util.Map<String, Object> byCode = (java.util.Map<String, Object>) AppLogin.served("DDT_TC_AD_GENERALIMAGE");
        java.util.List<Object> privileges = (java.util.List<Object>) ((java.util.Map<String, Object>) byCode.get("PARTNER_PRIVILEGE")).get("list");
        int n = privileges.size();
        Object first = privileges.get(0);
        // The assertions rely on the served list holding one entry, giving three with these two.
        // Row 0 then pairs that entry with 专属客服, and row 1 holds 加油折扣 alone.
        for (String title : new String[]{"专属客服", "加油折扣"}) {
            // Each copy is built through the Map constructor of the first entry's own class, so it
            // has the same type and fields as the served entries, with only the title changed.
            java.util.Map<String, Object> copy = (java.util.Map<String, Object>) first.getClass().getConstructor(java.util.Map.class).newInstance(new java.util.HashMap<>((java.util.Map<String, Object>) first));
            copy.put("title", title);
            privileges.add(copy);
        }
        try {
            ObSupport.visitor();
            Activity partners = openFromMain();
            RecyclerView list = (RecyclerView) partners.findViewById(R.id.rv_partners);
            assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 5000));
            RecyclerView.Adapter adapter = list.getAdapter();
            // One holder is created by hand and bound first to the full row, then to the last row,
            // to imitate a recycled view.
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
            adapter.onBindViewHolder(row, 0);
            assertEquals("专属客服", ObSupport.text(row.itemView, R.id.tv_item_partners_title_1));
            adapter.onBindViewHolder(row, 1);   // the last row, in the reused row
            assertEquals("加油折扣", ObSupport.text(row.itemView, R.id.tv_item_partners_title));
            // The second slot's title and content must be cleared to empty strings, not left over
            // from row 0.
            assertEquals("", ObSupport.text(row.itemView, R.id.tv_item_partners_title_1));
            assertEquals("", ObSupport.text(row.itemView, R.id.tv_item_partners_content_1));
        } finally {
            // The appended entries are removed, so the served list keeps its original n entries
            // for later tests.
            privileges.subList(n, privileges.size()).clear();
        }
    }
}
