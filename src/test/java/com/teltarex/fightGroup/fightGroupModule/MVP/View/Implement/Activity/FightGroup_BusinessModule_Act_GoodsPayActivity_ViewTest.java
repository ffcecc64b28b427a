/*
 * Drives the group-buy pay screen through three cases and checks each outcome against the
 * gateway's stored records, not only the screen. payScreen reaches the screen as a member does, by
 * starting a group of P1 from its product page. It then waits until the balance label and at least
 * two pay channels are present. Each test logs its member in first, then reads the order number
 * back from the screen's intent with orderNo so the stored order can be looked up afterwards.
 * recharge finds that member's recharge record, if any.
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

import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.fightGroup.FgSupport;
import com.teltarex.fightGroup.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog.PublicProject_CommonModule_DialogFragment_Img;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Paying a group order: from the balance, through a third-party channel, or refused. */
@RunWith(AppTestRunner.class)
public class FightGroup_BusinessModule_Act_GoodsPayActivity_ViewTest {

    /**
     * Every test here starts a group of product P1 through payScreen, so P1 is opened before each
     * one.
     */
    @Before
    public void setUp() throws Exception {
        FgSupport.openProduct("P1");
    }

    /** Starts a group of P1 on its product screen, as a member does, and brings up the pay screen. */
    static Activity payScreen() throws Exception {
        // The product page must show the given title. startGroup yields the intent the details
        // screen sends, and launching that intent gives the pay screen.
        Activity details = FightGroup_BusinessModule_Act_GoodsDetailsActivity_ViewTest.openProduct("P1", "100元加油卡充值 2人团");
        Activity pay = FgSupport.launch(FightGroup_BusinessModule_Act_GoodsDetailsActivity_ViewTest.startGroup(details));
        assertTrue("balance shown: " + FgSupport.texts(pay), FgSupport.shows(pay, "账户余额", 5000));
        RecyclerView channels = (RecyclerView) pay.findViewById(R.id.fightgroupBusinessModuleActGoodsPay_payWayRecyclerView);
        // Two or more channel rows must exist before returning, because the channel test relies on
        // a first channel being chosen and the refusal test unticks row 0.
        assertTrue("channels", AppTestSupport.waitUntil(() -> channels.getAdapter() != null && channels.getAdapter().getItemCount() >= 2, 5000));
        FgSupport.layout(pay);
        return pay;
    }

    /**
     * The order number is the orderId extra that started the pay screen, the same extra the result
     * screen's intent must carry forward.
     */
    static String orderNo(Activity pay) {
        return pay.getIntent().getStringExtra("orderId");
    }

    /**
     * Scans every recharge record and returns the first whose mid equals the member id for this
     * mobile. Returns null when there is none, which the refusal test expects.
     */
    static JSONObject recharge(String mobile) {
        for (JSONObject r : FgSupport.records("recharge")) {
            if (FgSupport.mid(mobile).equals(r.getString("mid"))) {
                return r;
            }
        }
        return null;
    }

    // The demo member (balance 500) pays a new group order from the balance: the order is
    // paid (waits for the second member), 90 leaves the balance, the pay result screen opens
    @Test
    public void balancePaysTheOrder() throws Exception {
        FgSupport.loginDemo();
        // Read before the screen opens, so the check below compares against the balance before
        // this order: 500 must end at 410.
        double before = FgSupport.balance(FgSupport.DEMO);
        Activity pay = payScreen();
        String orderNo = orderNo(pay);
        // The pay button shows the group price; this 90.0 is the same amount later taken from the
        // balance.
        assertTrue(FgSupport.texts(pay).toString(), FgSupport.texts(pay).contains("确认支付  ¥90.0"));
        FgSupport.drain(pay);
        pay.findViewById(R.id.fightgroupBusinessModuleActGoodsPay_payBut).performClick();
        // The condition is never true, so this is a fixed 200 ms pause that gives the confirm
        // dialog time to appear before it is looked up.
        AppTestSupport.waitUntil(() -> false, 200);
        PublicProject_CommonModule_DialogFragment_Img confirm = FgSupport.dialog(pay, PublicProject_CommonModule_DialogFragment_Img.class);
        assertNotNull("确认支付此订单？", confirm);
        confirm.getView().findViewById(R.id.dia_btnConfirm).performClick();
        // wait_share is the stored status of a paid order whose group still lacks a member. The
        // toast is part of the message so a failure shows what the screen reported.
        assertTrue("paid; toast " + FgSupport.toast(),
                AppTestSupport.waitUntil(() -> "wait_share".equals(FgSupport.storedOrder(orderNo).getString("orderStatus")), 5000));
        assertEquals(before - 90, FgSupport.balance(FgSupport.DEMO), 0.001);
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        assertTrue(AppTestSupport.waitUntil(() -> (next[0] = FgSupport.next(pay)) != null, 3000));
        assertEquals(FightGroup_BusinessModule_Act_GoodsPaySucceedActivity_View.class.getName(), FgSupport.className(next[0]));
        assertEquals(orderNo, next[0].getStringExtra("orderId"));
        assertTrue(pay.isFinishing());
    }

    /** With no balance the first channel is chosen: a recharge order is made and stays unpaid, as does the group order. */
    @Test
    public void thirdPartyChannelLeavesTheOrderUnpaid() throws Exception {
        // A freshly registered member starts with a balance of 0.0, which the last assertion
        // confirms is still untouched.
        String mobile = AppLogin.registerFresh();
        AppLogin.login(mobile, AppLogin.PASSWORD);
        Activity pay = payScreen();
        String orderNo = orderNo(pay);
        FgSupport.drain(pay);
        pay.findViewById(R.id.fightgroupBusinessModuleActGoodsPay_payBut).performClick();
        // The recharge record is the sign that the channel path ran. Its amount must equal the
        // order's 90, and payApi names the chosen channel.
        assertTrue("recharge order", AppTestSupport.waitUntil(() -> recharge(mobile) != null, 5000));
        JSONObject recharge = recharge(mobile);
        assertEquals("unpaid", recharge.getString("payStatus"));
        assertEquals(90.0, recharge.getDoubleValue("orderAmount"), 0.001);
        assertEquals("WXPAY", recharge.getString("payApi"));
        Intent[] next = new Intent[1];
        assertTrue(AppTestSupport.waitUntil(() -> (next[0] = FgSupport.next(pay)) != null, 3000));
        // Only the class name's suffix is matched for the pay library screen.
        assertTrue(FgSupport.className(next[0]), FgSupport.className(next[0]).endsWith("PayLibrary_Activity"));
        // No payment completes here, so the group order stays wait_pay.
        assertEquals("wait_pay", FgSupport.storedOrder(orderNo).getString("orderStatus"));
        assertEquals(0.0, FgSupport.balance(mobile), 0.001);
    }

    /** Too little balance and no channel ticked: refused with the screen's message, nothing asked of the gateway. */
    @Test
    public void tooLittleBalanceWithoutChannelIsRefused() throws Exception {
        String mobile = AppLogin.registerFresh();
        AppLogin.login(mobile, AppLogin.PASSWORD);
        Activity pay = payScreen();
        RecyclerView channels = (RecyclerView) pay.findViewById(R.id.fightgroupBusinessModuleActGoodsPay_payWayRecyclerView);
        // Row 0 is the channel ticked for a member without balance. Tapping it once leaves no
        // channel ticked.
        View first = FgSupport.row(channels, 0);
        first.performClick();   // untick the channel chosen for the member
        AppTestSupport.waitUntil(() -> false, 100);
        FgSupport.drain(pay);
        pay.findViewById(R.id.fightgroupBusinessModuleActGoodsPay_payBut).performClick();
        // A fixed 500 ms pause before checking that the screen only showed its toast: no recharge
        // record, no next screen, and the order still wait_pay.
        AppTestSupport.waitUntil(() -> false, 500);
        assertEquals("余额不足,请选择支付方式", FgSupport.toast());
        assertNull(recharge(mobile));
        assertNull(FgSupport.next(pay));
        assertEquals("wait_pay", FgSupport.storedOrder(orderNo(pay)).getString("orderStatus"));
    }
}
