/*
 * Tests the product detail screen against the in-process gateway. setUp opens P1 for group buying
 * before each test. openProduct routes to the screen and waits for its title, and startGroup taps
 * the group button and polls for the next started intent. openedGroup and joinRow set up a paid
 * group at the gateway and join it through the list. Results are read back from the gateway's
 * grouporder records, so tests assert stored status, mid and groupCode, not only what the screen
 * shows.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.fightGroup.FgSupport;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog.PublicProject_CommonModule_DialogFragment_Img;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_GoodsInfoBean;
import com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Dialog.FightGroup_BusinessModule_Dialog_DetailsRule;
import com.teltarex.fightGroup.fightGroupModule.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;


/** The product screen: details, the rule, starting a group. */
@RunWith(AppTestRunner.class)
public class FightGroup_BusinessModule_Act_GoodsDetailsActivity_ViewTest {
    /**
     * openProduct appends the numeric id, e.g. "P1" gives "...goodsId=1".
     */
    static final String DETAILS = "TeltarexFightGroupRoute://TeltarexFightGroup/goodsDetailsActivity?goodsId=";

    @Before
    public void setUp() throws Exception {
        // data.json has every product with ashStatus "N", where the group button does nothing.
        // Setting P1's live record to "Y" lets a group start. P2 is not touched here, and
        // productNotOpenStartsNoGroup relies on that.
        FgSupport.openProduct("P1");
    }

    /** Opens the product as the home list does (route with goodsId) and waits for its details. */
    static Activity openProduct(String id, String title) throws Exception {
        // Routes from the application with the numeric part of the id.
        Activity a = FgSupport.open(null, DETAILS + FgSupport.productId(id), null);
        // Details load from the gateway later, so this polls for up to 5000 ms for any shown text
        // containing the title. The failure message lists the texts seen.
        assertTrue("details of " + id + ": " + FgSupport.texts(a), FgSupport.shows(a, title, 5000));
        return a;
    }

    /**
     * Counts the member's group orders by matching mid over every stored record. Tests use it to
     * prove no extra order was made.
     */
    static int orders(String mobile) {
        String mid = FgSupport.mid(mobile);
        int n = 0;
        // A member with no orders gives 0.
        for (JSONObject o : FgSupport.records("grouporder")) {
            if (mid.equals(o.getString("mid"))) {
                n++;
            }
        }
        return n;
    }

    /** Taps the group button of an open product and returns the pay screen's intent. */
    static Intent startGroup(Activity details) {
        // Clears earlier starts so the polled intent is one this tap caused.
        FgSupport.drain(details);
        details.findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_participatePay).performClick();
        Intent[] next = new Intent[1];
        // The lambda stores each polled intent into next[0], so when the wait ends it holds the
        // first non-null one.
        assertTrue("pay screen; toast " + FgSupport.toast(), AppTestSupport.waitUntil(() -> (next[0] = FgSupport.next(details)) != null, 5000));
        return next[0];
    }

    // A member opens a product and starts a group: a wait_pay order is made and the pay
    // screen gets the product and the order number
    @Test
    public void startsGroupAndGoesToPay() throws Exception {
        String mobile = AppLogin.registerFresh();
        AppLogin.login(mobile, AppLogin.PASSWORD);
        Activity details = openProduct("P1", "100元加油卡充值 2人团");
        // The price label shows the group price with one decimal; the same 90.0 is asserted on the
        // parcelled bean below.
        assertEquals("¥90.0", ((TextView) details.findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_price)).getText().toString());
        assertEquals("2人拼团", ((TextView) details.findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_Category)).getText().toString());

        Intent pay = startGroup(details);
        assertEquals(FightGroup_BusinessModule_Act_GoodsPayActivity_View.class.getName(), FgSupport.className(pay));
        // The pay intent carries the gateway's order number under "orderId".
        String orderNo = pay.getStringExtra("orderId");
        JSONObject stored = FgSupport.storedOrder(orderNo);
        assertNotNull("order " + orderNo, stored);
        // Starting a group only creates the order; it stays wait_pay until it is paid.
        assertEquals("wait_pay", stored.getString("orderStatus"));
        assertEquals(FgSupport.mid(mobile), stored.getString("mid"));
        FightGroup_BusinessModule_GoodsInfoBean goods = pay.getExtras().getParcelable("goodsInfoBean");
        assertEquals(90.0, goods.getProductGroupPrice(), 0.001);
    }

    /** A paid group order of P1 opened at the gateway by a fresh member (who has 90 to spare); returns {mobile, orderNo, groupCode}. */
    static String[] openedGroup() throws Exception {
        String mobile = AppLogin.registerFresh();
        // credit also sets the trade password to DEMO_PWD, which pay uses below. 90 covers exactly
        // one P1 order at the 90.0 group price.
        FgSupport.credit(mobile, "90");
        String token = FgSupport.session(mobile, AppLogin.PASSWORD);
        // The order is made and paid at the gateway, not through screens, so only the joining
        // member goes through the UI.
        String orderNo = FgSupport.order(token, FgSupport.productId("P1")).getString("orderNo");
        FgSupport.pay(token, orderNo, FgSupport.DEMO_PWD);
        // groupCode is read from the stored record after payment, since the group is checked by
        // this code later.
        return new String[]{mobile, orderNo, FgSupport.storedOrder(orderNo).getString("groupCode")};
    }

    /** Taps 去参团 on the row of the group (rows follow the product's groupList) and confirms the prompt. */
    static void joinRow(Activity details, String groupCode, String initiator) {
        // Rows follow the order of groupList in the product detail, so a group's row index is its
        // position in that list. The gateway is queried with id "1", which is P1.
        List<Object> groups = FgSupport.call("DDT_GROUP_PRODUCT_DETAIL", null, "id", "1").getJSONObject("data").getJSONArray("groupList");
        int index = -1;
        // The loop does not stop at a match, so if a code appeared twice the last index would be
        // used.
        for (int i = 0; i < groups.size(); i++) {
            if (groupCode.equals(((JSONObject) groups.get(i)).getString("groupCode"))) {
                index = i;
            }
        }
        RecyclerView list = (RecyclerView) details.findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_recyclerView);
        // Scrolling then laying out binds the row's holder; without the layout,
        // findViewHolderForAdapterPosition may find nothing.
        list.scrollToPosition(index);
        FgSupport.layout(details);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index);
        View row = holder == null ? null : holder.itemView;
        assertNotNull("group row " + index, row);
        // A group holding only its opener shows "1人", and the name column shows the opener's
        // mobile.
        assertEquals("1人", ((TextView) row.findViewById(R.id.fightGroupBusinessModuleItemGoodsDetails_con)).getText().toString());
        assertEquals(initiator, ((TextView) row.findViewById(R.id.fightGroupBusinessModuleItemGoodsDetails_name)).getText().toString());
        // Drained before the tap so the caller's next() sees only what the join starts.
        FgSupport.drain(details);
        row.findViewById(R.id.fightGroupBusinessModuleItemGoodsDetails_participate).performClick();
        AppTestSupport.waitUntil(() -> false, 200);
        // Tapping 去参团 brings up a confirm prompt, and its confirm button sends the join. If no
        // prompt is shown, dialog returns null and this line throws.
        FgSupport.dialog(details, PublicProject_CommonModule_DialogFragment_Img.class).getView().findViewById(R.id.dia_btnConfirm).performClick();
    }

    // Member A has opened a group of P1 (paid, one place left); member B opens P1, taps 去参团
    // on A's row and confirms: B's order joins A's group, and once B pays the group is complete
    @Test
    public void secondMemberJoinsTheGroupAndCompletesIt() throws Exception {
        // a holds {mobile, orderNo, groupCode} of the group member A opened.
        String[] a = openedGroup();
        String orderA = a[1];
        String groupCode = a[2];
        String b = AppLogin.registerFresh();
        // B needs 90 in the balance to pay the 90.0 group price.
        FgSupport.credit(b, "90");
        AppLogin.login(b, AppLogin.PASSWORD);

        Activity details = openProduct("P1", "100元加油卡充值 2人团");
        joinRow(details, groupCode, a[0]);
        Intent[] next = new Intent[1];
        assertTrue("pay screen; toast " + FgSupport.toast(), AppTestSupport.waitUntil(() -> (next[0] = FgSupport.next(details)) != null, 5000));
        assertEquals(FightGroup_BusinessModule_Act_GoodsPayActivity_View.class.getName(), FgSupport.className(next[0]));
        JSONObject joined = FgSupport.storedOrder(next[0].getStringExtra("orderId"));
        // B's new order carries A's group code, so the join goes into A's group and no new group
        // is opened.
        assertEquals(groupCode, joined.getString("groupCode"));
        assertEquals(FgSupport.mid(b), joined.getString("mid"));

        Activity pay = FgSupport.launch(next[0]);
        assertTrue(FgSupport.texts(pay).toString(), FgSupport.shows(pay, "账户余额", 5000));
        // Laid out at phone size before the pay button is tapped.
        FgSupport.layout(pay);
        // Drained so the result screen's intent is the only one polled afterwards.
        FgSupport.drain(pay);
        pay.findViewById(R.id.fightgroupBusinessModuleActGoodsPay_payBut).performClick();
        AppTestSupport.waitUntil(() -> false, 200);
        FgSupport.dialog(pay, PublicProject_CommonModule_DialogFragment_Img.class).getView().findViewById(R.id.dia_btnConfirm).performClick();
        // With B paid, the 2-person group is full and A's order moves to wait_deliver. The status
        // is polled because payment completes after the tap.
        assertTrue("group complete; toast " + FgSupport.toast(),
                AppTestSupport.waitUntil(() -> "wait_deliver".equals(FgSupport.storedOrder(orderA).getString("orderStatus")), 5000));
        assertEquals("wait_deliver", FgSupport.storedOrder(joined.getString("orderNo")).getString("orderStatus"));
        // After the group completes, the pay screen starts a result screen, which must show 拼团成功.
        assertTrue(AppTestSupport.waitUntil(() -> (next[0] = FgSupport.next(pay)) != null, 3000));
        Activity result = FgSupport.launch(next[0]);
        assertTrue(FgSupport.texts(result).toString(), FgSupport.shows(result, "拼团成功", 5000));
    }

    /** A member can't join a group they are in: the gateway's refusal is shown, no order is made. */
    @Test
    public void joiningOwnGroupIsRefused() throws Exception {
        String[] a = openedGroup();
        // A opens the product as themselves and tries to join their own group.
        AppLogin.login(a[0], AppLogin.PASSWORD);
        Activity details = openProduct("P1", "100元加油卡充值 2人团");
        joinRow(details, a[2], a[0]);
        // The gateway's refusal "您已在该团中" is expected in an image dialog, polled until its view
        // holds that text.
        assertTrue(AppTestSupport.waitUntil(() -> {
            PublicProject_CommonModule_DialogFragment_Img d = FgSupport.dialog(details, PublicProject_CommonModule_DialogFragment_Img.class);
            return d != null && d.getView() != null && FgSupport.textView(d.getView(), "您已在该团中") != null;
        }, 5000));
        // A still has only the original order, and no pay screen was started.
        assertEquals(1, orders(a[0]));
        assertNull(FgSupport.next(details));
    }

    /**
     * With no member logged in, the group button routes to the login screen.
     */
    @Test
    public void withoutMemberTheGroupButtonOpensLogin() throws Exception {
        // Logs out first, since the member would otherwise stay logged in from earlier tests.
        FgSupport.logout();
        assertNull(AppLogin.current());
        Activity details = openProduct("P1", "100元加油卡充值 2人团");
        Intent next = startGroup(details);
        assertTrue(FgSupport.className(next), FgSupport.className(next).contains("Loging"));
    }

    /** A product whose group buying has not opened (ashStatus N) starts nothing. */
    @Test
    public void productNotOpenStartsNoGroup() throws Exception {
        String mobile = AppLogin.registerFresh();
        AppLogin.login(mobile, AppLogin.PASSWORD);
        // P2 keeps ashStatus "N", so its group button must start nothing.
        Activity details = openProduct("P2", "50元加油卡充值 单人团");
        FgSupport.drain(details);
        details.findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_participatePay).performClick();
        // Nothing is expected to happen, so a fixed 500 ms wait stands in for polling before
        // checking that no intent was started and no order was made.
        AppTestSupport.waitUntil(() -> false, 500);
        assertNull(FgSupport.next(details));
        assertEquals(0, orders(mobile));
    }

    @Test
    public void ruleShowsTheGroupRule() throws Exception {
        Activity details = openProduct("P1", "100元加油卡充值 2人团");
        details.findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_rule).performClick();
        AppTestSupport.waitUntil(() -> false, 300);
        // The rule opens as a dialog fragment of the screen, found by its class.
        FightGroup_BusinessModule_Dialog_DetailsRule rule = FgSupport.dialog(details, FightGroup_BusinessModule_Dialog_DetailsRule.class);
        assertNotNull(rule);
        // The rule text loads later, so this polls for content containing 成团.
        assertTrue(AppTestSupport.waitUntil(() -> rule.getView() != null && ((TextView) rule.getView().findViewById(R.id.fightgroupBusinessModuleDialgoDetailsRule_content)).getText().toString().contains("成团"), 5000));
    }
}
