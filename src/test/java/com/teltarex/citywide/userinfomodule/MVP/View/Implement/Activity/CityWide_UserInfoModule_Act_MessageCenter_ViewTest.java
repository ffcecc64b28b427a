/*
 * Tests the message-centre screens, all opened through routes under the prefix C, each test
 * starting from a visitor session. layout forces a fixed-size measure and layout pass so list rows
 * exist before findText searches the view tree. tapMenu climbs from a label to its grid item and
 * clicks it as a real tap would. The tests cover four things. First, the notification menu's five
 * entries and the screen 交易提醒 starts. Second, a notice another member sends appearing in the
 * transaction list and not in the logistics list. Third, a delivered group order appearing in
 * logistics with its status and card number. Fourth, two featured activity titles.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.fightGroup.FgSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** The message centre: its notification menu, the notice lists by kind, the featured activities. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_MessageCenter_ViewTest {
    private static final String C = "TeltarexCityWideRoute://userInfo/";

    @Before
    public void setUp() {
        CwUserSupport.visitor();
    }

    /**
     * Without a measure and layout pass, adapter-backed lists may not create their rows. Sizing
     * the decor view at exactly 720×1280 makes them bind children, so text searches can reach
     * them.
     */
    private static void layout(Activity a) {
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
    }

    /** Taps a menu entry (an item of the menu's grid) by its label. */
    private static void tapMenu(Activity a, String label) {
        View item = CwUserSupport.findText(a.getWindow().getDecorView(), label);
        assertNotNull(label, item);
        View v = item;
        // Climbs until v's parent is an AdapterView, which makes v the grid's item view. Reaching
        // the root, whose parent is not a View, ends with null.
        while (v != null && !(v.getParent() instanceof AdapterView)) {
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        assertNotNull(label + " is not in a menu grid", v);
        AdapterView<?> grid = (AdapterView<?>) v.getParent();
        // Maps the item view to its adapter position, so performItemClick calls the grid's
        // item-click listener with the right position and id.
        int pos = grid.getPositionForView(v);
        grid.performItemClick(v, pos, grid.getItemIdAtPosition(pos));
    }

    // The message centre shows the 通知 menu; 交易提醒 opens the transaction notices
    @Test
    public void notificationMenuOpensTransactionNotices() throws Exception {
        CwUserSupport.loginFresh();
        Activity center = CwUserSupport.open(null, C + "MessageCenterActivity");
        // Switches the page to the notification menu, then waits 300 ms and lays out the screen so
        // the menu's labels can be found.
        center.findViewById(R.id.citywideUserInfoActMessageCenter_notifiRadio).performClick();
        AppTestSupport.waitUntil(() -> false, 300);
        layout(center);
        for (String label : new String[]{"系统消息", "精选活动", "交易提醒", "佣金消息", "物流消息"}) {
            assertNotNull(label, CwUserSupport.findText(center.getWindow().getDecorView(), label));
        }
        // The screen's earlier started intents are drained, so waitStarted reads the one the menu
        // tap causes.
        CwUserSupport.drain(center);
        tapMenu(center, "交易提醒");
        Intent next = CwUserSupport.waitStarted(center);
        assertEquals(CityWide_UserInfoModule_Act_MsgTransactionActivity_View.class.getName(), CwUserSupport.startedClass(next));
    }

    // An income notice sent to the member shows in 交易提醒, and not among the logistics notices
    @Test
    public void noticesAreListedByKind() throws Exception {
        JSONObject sender = CwUserSupport.registerFresh();
        String me = CwUserSupport.loginFresh();
        String myId = CwUserSupport.member(me).getString("id");
        // The notice is sent with another member's token to this member's id, under code
        // accountIncomeOut. The test expects it in the transaction list only.
        assertTrue(CwUserSupport.call("DDT_TC_CMS_NOTICE_SENDLATTER", sender.getString("token"),
                "receiver", myId, "code", "accountIncomeOut", "title", "收入提现", "content", "您的收入已提现到账").getBooleanValue("success"));

        Activity transaction = CwUserSupport.open(null, C + "MsgTransactionActivity");
        assertTrue(AppTestSupport.waitUntil(() -> {
            // Laying out again on each poll lets rows that arrive later be found.
            layout(transaction);
            return CwUserSupport.findText(transaction.getWindow().getDecorView(), "您的收入已提现到账") != null;
        }, 5000));

        Activity logistics = CwUserSupport.open(null, C + "MsgLogisticsActivity");
        // A fixed 800 ms wait, then the placeholder must show, which also means the income notice
        // is not listed here.
        AppTestSupport.waitUntil(() -> false, 800);
        layout(logistics);
        assertTrue(CwUserSupport.findText(logistics.getWindow().getDecorView(), "暂无数据") != null);
    }

    // 物流消息: the demo member's one-member group order, credited to its fuel card, is listed with its status, goods
    // and order number
    @Test
    public void shippedGroupOrderShowsInLogistics() throws Exception {
        String token = FgSupport.session(FgSupport.DEMO, FgSupport.DEMO_PWD);
        // The card number is "100011" followed by the current milliseconds modulo 10^13, so it
        // differs between runs. For example, 1234567890123 gives "1000111234567890123".
        String cardNo = "100011" + (System.currentTimeMillis() % 10000000000000L);
        FgSupport.defaultFuelCard(token, FgSupport.DEMO, cardNo);
        // The member's cards are read right after the default card is added, and the new one is
        // picked out by number below.
        List<JSONObject> cards = CwUserSupport.mine("fuelcard", FgSupport.DEMO);
        String orderNo = FgSupport.order(token, FgSupport.productId("P2")).getString("orderNo");
        FgSupport.pay(token, orderNo, FgSupport.DEMO_PWD);
        // get() throws if the card just added is not listed.
        JSONObject card = cards.stream().filter(c -> cardNo.equals(c.getString("fuelCard"))).findFirst().get();
        JSONObject sent = CwUserSupport.call("DDT_GROUP_ORDER_DELIVER", token, "orderNo", orderNo, "deliveryId", card.getString("id"));
        assertTrue(sent.getString("msg"), sent.getBooleanValue("success"));
        // The app logs in as the demo member only after the backend setup, so the logistics screen
        // loads that member's notices.
        AppLogin.loginWithCode(FgSupport.DEMO);

        Activity logistics = CwUserSupport.open(null, C + "MsgLogisticsActivity");
        assertTrue(AppTestSupport.waitUntil(() -> {
            layout(logistics);
            return CwUserSupport.findText(logistics.getWindow().getDecorView(), orderNo) != null;
        }, 5000));
        // Climbs from the order-number text until the ancestor holds the content view, which is
        // the whole row, so its title and content can be read.
        View row = (View) CwUserSupport.findText(logistics.getWindow().getDecorView(), orderNo).getParent();
        while (row.findViewById(R.id.citywideUserInfoItemSysNotifiMsgList_content) == null) {
            row = (View) row.getParent();
        }
        assertEquals("已发货", ((TextView) row.findViewById(R.id.citywideUserInfoItemSysNotifiMsgList_title)).getText().toString());
        // The content must end with "已充入油卡 " followed by the card number set above.
        assertTrue(((TextView) row.findViewById(R.id.citywideUserInfoItemSysNotifiMsgList_content)).getText().toString().endsWith("已充入油卡 " + cardNo));
    }

    // 精选活动 lists the featured activities of the gateway's ACTIVITY_LIST
    @Test
    public void featuredActivitiesAreListed() throws Exception {
        // No login happens here, so the list loads for the visitor session set in setUp.
        Activity choiceness = CwUserSupport.open(null, C + "MsgChoicenessActActivity");
        assertTrue(AppTestSupport.waitUntil(() -> {
            layout(choiceness);
            return CwUserSupport.findText(choiceness.getWindow().getDecorView(), "新人礼") != null;
        }, 5000));
        // The second title is checked only after the first has appeared, with no further wait.
        assertNotNull(CwUserSupport.findText(choiceness.getWindow().getDecorView(), "首单立减"));
    }
}
