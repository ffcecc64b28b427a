/*
 * Drives the pay-mode screen and then the pay screen for a seeded demand, and checks the order
 * records and the member's balance afterwards. Both tests first log in as the demo member and seed
 * a demand in sub-category 21. The first pays the whole price in one step. The second pays a
 * deposit and then pays the rest on a screen opened directly with the order's serial number.
 * `choose` is the shared path from the pay-mode screen to the pay screen.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Paying a provider for a demand: the pay-mode choice and the pay screen (deposit, full, balance). */
@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_OrderPay_ViewTest {

    /**
     * Builds the route for the pay-mode screen, with the demo provider as the one to be paid and
     * the earnest money fixed at 0. The price is passed as text, so "20" reaches the screen as it
     * is written.
     */
    private static String payModeUrl(String requireId, String price) {
        // as the demand's applicant list builds it
        return CwBizSupport.R_ + "OrderPayModeActivity?requireId=" + requireId + "&serviceMid=" + CwBizSupport.mid(CwBizSupport.DEMO_PROVIDER)
                + "&payMoney=" + price + "&earnestMoney=0";
    }

    /**
     * Clicks one of the mode buttons and checks that the click started the pay activity. It then
     * launches that intent and waits for the account-balance row, so callers get a pay screen
     * whose pay ways have loaded. On failure, the message lists every text on the screen.
     */
    private static Activity choose(Activity mode, int button) throws Exception {
        CwBizSupport.drain(mode);
        mode.findViewById(button).performClick();
        Intent next = CwBizSupport.started(mode);
        assertEquals(CityWide_BusinessModule_Act_OrderPay_View.class.getName(), CwBizSupport.startedClass(next));
        Activity pay = CwBizSupport.launch(next);
        assertTrue(CwBizSupport.texts(pay).toString(), CwBizSupport.waitShows(pay, "账户余额"));
        return pay;
    }

    // Paying the full price from the own accounts (all ticked at first) makes a paid order for the provider and takes the money
    @Test
    public void payFullPriceFromBalance() throws Exception {
        String mobile = CwBizSupport.loginDemo();
        String requireId = CwBizSupport.seedDemand(CwBizSupport.token(mobile, "123456"), "21");
        double before = CwBizSupport.balance(mobile);
        Activity mode = CwBizSupport.open(payModeUrl(requireId, "20"));
        Activity pay = choose(mode, R.id.citywideBusinessActOrderPayMode_total);
        assertTrue(CwBizSupport.waitShows(pay, "同城·付全款"));
        // The full-price mode fills the amount with the whole price, here the 20 put in the route.
        assertEquals("20", ((TextView) pay.findViewById(R.id.citywideBusinessActOrderPay_moneyEdit)).getText().toString());
        pay.findViewById(R.id.citywideBusinessActOrderPay_payBut).performClick();
        CwBizSupport.enterTradePassword(pay, "123456");
        // Waits up to 5 s for exactly one order to appear under the demand.
        assertTrue("no order; toast " + CwBizSupport.toast(), AppTestSupport.waitUntil(() -> CwBizSupport.orders(requireId).size() == 1, 5000));
        JSONObject order = CwBizSupport.orders(requireId).get(0);
        // A condition that never holds turns this into a plain 500 ms pause, so the status read on
        // the next line comes from a fresh fetch. The copy read above is used only for the
        // provider check.
        AppTestSupport.waitUntil(() -> false, 500);
        assertEquals(CwBizSupport.toast() + " " + CwBizSupport.orders(requireId).get(0), "PaidInFull", CwBizSupport.orders(requireId).get(0).getString("orderStatus"));
        assertEquals(CwBizSupport.mid(CwBizSupport.DEMO_PROVIDER), order.getString("serviceMid"));
        // Balances are doubles, so they are compared within 0.001. The drop is exactly the 20
        // paid.
        assertEquals(before - 20, CwBizSupport.balance(mobile), 0.001);
        assertTrue(AppTestSupport.waitUntil(pay::isFinishing, 3000));
    }

    // a deposit must be below the price; after the deposit the rest is paid on
    // the balance screen, and the order goes DownPayment -> PaidInFull
    @Test
    public void depositThenRest() throws Exception {
        String mobile = CwBizSupport.loginDemo();
        String requireId = CwBizSupport.seedDemand(CwBizSupport.token(mobile, "123456"), "21");
        Activity mode = CwBizSupport.open(payModeUrl(requireId, "30"));
        Activity pay = choose(mode, R.id.citywideBusinessActOrderPayMode_handsel);
        assertTrue(CwBizSupport.waitShows(pay, "同城·付定金"));
        TextView money = pay.findViewById(R.id.citywideBusinessActOrderPay_moneyEdit);
        // A deposit equal to the full 30 is refused, which shows the deposit must be strictly
        // below the price.
        money.setText("30");
        pay.findViewById(R.id.citywideBusinessActOrderPay_payBut).performClick();
        assertEquals("定金支付金额必须小于全款金额", CwBizSupport.toast());
        money.setText("10");
        pay.findViewById(R.id.citywideBusinessActOrderPay_payBut).performClick();
        CwBizSupport.enterTradePassword(pay, "123456");
        assertTrue("no order; toast " + CwBizSupport.toast(), AppTestSupport.waitUntil(() -> CwBizSupport.orders(requireId).size() == 1, 5000));
        JSONObject order = CwBizSupport.orders(requireId).get(0);
        // A deposit alone leaves the order at DownPayment, not PaidInFull.
        assertEquals("DownPayment", order.getString("orderStatus"));

        // the rest, as the applicant list's "支付尾款" opens it
        double before = CwBizSupport.balance(mobile);
        // payMode=2 opens the balance-payment variant of the screen. The 20.0 is the price of 30
        // minus the deposit of 10, and orderSn ties the payment to the order just made.
        Activity rest = CwBizSupport.open(CwBizSupport.R_ + "OrderPayActivity?payMode=2&requireId=" + requireId + "&serviceMid=" + order.getString("serviceMid")
                + "&payMoney=20.0&orderSn=" + order.getString("orderSn") + "&earnestMoney=0");
        assertTrue(CwBizSupport.waitShows(rest, "同城·付余款"));
        assertTrue(CwBizSupport.waitShows(rest, "账户余额"));
        rest.findViewById(R.id.citywideBusinessActOrderPay_payBut).performClick();
        CwBizSupport.enterTradePassword(rest, "123456");
        assertTrue("rest not paid; toast " + CwBizSupport.toast(), AppTestSupport.waitUntil(
                () -> "PaidInFull".equals(CwBizSupport.orders(requireId).get(0).getString("orderStatus")), 5000));
        assertEquals(before - 20, CwBizSupport.balance(mobile), 0.001);
    }
}
