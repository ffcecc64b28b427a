/*
 * Seeds demands and orders through the gateway as the demo member, then opens the details screen
 * by demand id. It checks what the applicant row shows, and what confirming payment does to the
 * stored order and to the provider's income balance. The income is read before and after, so the
 * check is a difference and does not depend on what earlier tests left in the balance.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

import gateway.Gateway;

/** A demand's details with its applicants; confirming the payment to one of them. */
@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_DemandInfo_ViewTest {

    /**
     * The demand id travels only in the bundle; the route carries no parameters.
     */
    private static Activity open(String requireId) throws Exception {
        Bundle b = new Bundle();   // as the demand list and the success screen pass it
        b.putString("demandInfoId", requireId);
        return CwBizSupport.open(null, CwBizSupport.R_ + "DemandInfoActivity", b);
    }

    // The paid provider is listed under the demand; a wrong trade password confirms nothing,
    // the right one completes the order and pays the provider's income
    @Test
    public void confirmPaymentCompletesOrder() throws Exception {
        String mobile = CwBizSupport.loginDemo();
        String token = CwBizSupport.token(mobile, "123456");
        String requireId = CwBizSupport.seedDemand(token, "21");
        // This seeded order is the one the row later shows as 支付全款:15, and it adds 15 to the
        // provider's income when completed.
        CwBizSupport.seedPaidOrder(token, requireId, "15", true);
        String provider = CwBizSupport.mid(CwBizSupport.DEMO_PROVIDER);
        // The income is read before the screen opens, so the later assertion is income + 15. For
        // example, 100 before gives 115 after.
        double income = Gateway.current().backend().balance(provider, "income");
        Activity info = open(requireId);
        assertTrue(CwBizSupport.waitShows(info, "家电维修"));
        // Each text is awaited in turn, and on failure every text on the screen goes into the
        // message.
        boolean listed = CwBizSupport.waitShows(info, "已有1位服务者应邀");
        assertTrue(CwBizSupport.texts(info).toString(), listed);
        boolean named = CwBizSupport.waitShows(info, "王师傅");
        assertTrue(CwBizSupport.texts(info).toString(), named);
        assertTrue(CwBizSupport.texts(info).toString(), CwBizSupport.shows(info.getWindow().getDecorView(), "支付全款:15"));
        // A fully paid order has no balance line.
        assertFalse(CwBizSupport.texts(info).toString(), CwBizSupport.shows(info.getWindow().getDecorView(), "支付尾款"));

        CwBizSupport.tapText(info.getWindow().getDecorView(), "确认付款");
        // 111111 differs from the trade password 123456 used below, so this confirmation is
        // refused.
        CwBizSupport.enterTradePassword(info, "111111");
        AppTestSupport.waitUntil(() -> false, 800);   // a refused confirmation changes nothing (and shows nothing)
        // A fixed 800 ms pause first, then the order must still be PaidInFull.
        assertEquals("PaidInFull", CwBizSupport.orders(requireId).get(0).getString("orderStatus"));

        CwBizSupport.tapText(info.getWindow().getDecorView(), "确认付款");
        CwBizSupport.enterTradePassword(info, "123456");
        // The status is polled for up to five seconds until it reads Complete.
        assertTrue(AppTestSupport.waitUntil(() -> "Complete".equals(CwBizSupport.orders(requireId).get(0).getString("orderStatus")), 5000));
        // The tolerance of 0.001 absorbs double rounding in the sum.
        assertEquals(income + 15, Gateway.current().backend().balance(provider, "income"), 0.001);
        // A completed order's row offers 再次邀约 instead of the payment buttons.
        assertTrue("the list shows no completed row", CwBizSupport.waitShows(info, "再次邀约"));
    }

    // a deposit of 45 on a price of 120: the row shows the deposit as paid and no balance yet
    @Test
    public void depositRowShowsDepositOnly() throws Exception {
        String mobile = CwBizSupport.loginDemo();
        String token = CwBizSupport.token(mobile, "123456");
        String requireId = CwBizSupport.seedDemand(token, "21");
        // Saving the order directly with paymentMethod Deposit, payBalance 45 and unitPrice 120
        // makes a deposit order rather than a full one.
        JSONObject paid = CwBizSupport.call("DDT_TC_REQUIRE_ORDER_SAVE", AppLogin.params("requireId", requireId, "serviceMid", CwBizSupport.mid(CwBizSupport.DEMO_PROVIDER),
                "paymentMethod", "Deposit", "payBalance", "45", "accountType", "balance,", "tradePassword", "123456", "unitPrice", "120"), token);
        assertTrue(paid.getString("msg"), paid.getBooleanValue("success"));
        Activity info = open(requireId);
        assertTrue(CwBizSupport.texts(info).toString(), CwBizSupport.waitShows(info, "支付定金:45"));
        // The trailing colon makes the check look for a balance amount line, not any text
        // mentioning 支付尾款.
        assertFalse(CwBizSupport.texts(info).toString(), CwBizSupport.shows(info.getWindow().getDecorView(), "支付尾款:"));
        // DownPayment is the status stored for this deposit.
        assertEquals("DownPayment", CwBizSupport.orders(requireId).get(0).getString("orderStatus"));
    }
}
