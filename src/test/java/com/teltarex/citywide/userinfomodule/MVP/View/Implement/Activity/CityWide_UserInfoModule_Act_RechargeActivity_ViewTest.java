/*
 * Exercises the top-up screen, opened by its route after a fresh wallet login. otherAmount drives
 * the last amount slot and its entry dialog. The submit test creates an order through the screen,
 * reads it back from the gateway and polls for the pay page the screen starts. The refusal test
 * walks the three checks in the order the screen makes them, then confirms no recharge order
 * exists.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.userinfomodule.CwWalletSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import gateway.Gateway;

/** Topping up the balance: amount and pay way chosen, a third-party order created and left unpaid. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_RechargeActivity_ViewTest {

    private static final String ROUTE = "TeltarexCityWideRoute://userInfo/RechargeActivity";

    /** Taps the last slot (其他金额), types the amount into its dialog and confirms. */
    private static void otherAmount(RecyclerView money, String amount) {
        // The last adapter position is the other-amount slot. The dialog is read back as the
        // latest dialog, so it must be the one this click just showed.
        CwWalletSupport.row(money, money.getAdapter().getItemCount() - 1).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.citywideUserInfoDialogRechargeOption_editView)).setText(amount);
        // button1 confirms the typed text. With an empty text the screen answers 请输入充值金额 instead
        // of taking the amount.
        dialog.findViewById(R.id.button1).performClick();
    }

    // A member types 50 as the other amount, keeps WeChat and submits: the gateway holds an unpaid order of 50, the pay page opens, the balance stays
    @Test
    public void submitCreatesUnpaidOrderAndOpensPayPage() throws Exception {
        String mobile = CwWalletSupport.loginFresh();
        Activity a = CwWalletSupport.open(ROUTE);
        RecyclerView money = (RecyclerView) a.findViewById(R.id.citywideUserInfoActRecharge_moneyRecyclerView);
        // Four slots are expected once the amounts load; the last of them is the one otherAmount
        // taps.
        assertTrue(AppTestSupport.waitUntil(() -> money.getAdapter() != null && money.getAdapter().getItemCount() == 4, 5000));
        // A fresh member starts at ¥0. The last check expects the recharge balance to still be 0
        // after the order exists.
        assertTrue(CwWalletSupport.text(a, R.id.citywideUserInfoActRecharge_usableBalanceTxt).startsWith("¥0"));
        otherAmount(money, "50");
        assertTrue(CwWalletSupport.shows(a, "¥50"));
        CwWalletSupport.drain(a);
        CwWalletSupport.click(a, R.id.citywideUserInfoActRecharge_rechargeSubmitBut);
        assertTrue("no order; toast: " + CwWalletSupport.toast(), AppTestSupport.waitUntil(() -> !CwWalletSupport.mine("recharge", mobile).isEmpty(), 5000));
        JSONObject order = CwWalletSupport.mine("recharge", mobile).get(0);
        // compareTo is used because BigDecimal.equals also compares scale. An amount stored as
        // 50.00 matches 50 under compareTo but not under equals.
        assertEquals(0, order.getBigDecimal("orderAmount").compareTo(new java.math.BigDecimal("50")));
        assertEquals("unpaid", order.getString("payStatus"));
        Intent pay = null;
        // The pay page can start after the order is stored, so started intents are polled every
        // 100 ms, at most 50 times, about five seconds in all.
        for (int i = 0; i < 50 && pay == null; i++) {
            AppTestSupport.waitUntil(() -> false, 100);
            pay = AppTestSupport.nextStarted(a);
        }
        assertNotNull("the pay page opens", pay);
        // Creating the order does not pay it, so the recharge balance stays at 0 within a 0.001
        // tolerance.
        assertEquals(0.0, CwWalletSupport.balance(mobile, "recharge"), 0.001);
    }

    // no amount chosen, an empty other amount, or the pay way tapped off, stops the submit with the screen's message
    @Test
    public void submitRefusedWithoutAmountOrPayWay() throws Exception {
        String mobile = CwWalletSupport.loginFresh();
        Activity a = CwWalletSupport.open(ROUTE);
        RecyclerView money = (RecyclerView) a.findViewById(R.id.citywideUserInfoActRecharge_moneyRecyclerView);
        RecyclerView payWays = (RecyclerView) a.findViewById(R.id.citywideBusinessActOrderPay_payWayRecyclerView);
        // The pay ways must be loaded as well, because the third check taps the first of them.
        assertTrue(AppTestSupport.waitUntil(() -> money.getAdapter() != null && payWays.getAdapter() != null && payWays.getAdapter().getItemCount() > 0, 5000));
        CwWalletSupport.click(a, R.id.citywideUserInfoActRecharge_rechargeSubmitBut);
        CwWalletSupport.expectToast("请选择充值金额");
        otherAmount(money, "");
        CwWalletSupport.expectToast("请输入充值金额");
        // The amount dialog is dismissed by hand after the empty amount is refused, so the next
        // tap reaches the slot list.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // Slot 1 is a preset amount, so after this tap the pay way is the only thing left to
        // refuse.
        CwWalletSupport.row(money, 1).performClick();
        CwWalletSupport.row(payWays, 0).performClick();   // the preselected way tapped again: none chosen
        CwWalletSupport.click(a, R.id.citywideUserInfoActRecharge_rechargeSubmitBut);
        CwWalletSupport.expectToast("请选择支付方式");
        // The short wait lets any request that got through reach the gateway before the test
        // checks that no recharge order was created.
        AppTestSupport.waitUntil(() -> false, 300);
        assertTrue(CwWalletSupport.mine("recharge", mobile).isEmpty());
    }
}
