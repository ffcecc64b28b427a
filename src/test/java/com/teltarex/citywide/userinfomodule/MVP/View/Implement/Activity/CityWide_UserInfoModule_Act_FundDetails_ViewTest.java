/*
 * Checks that a payment the demo member has just made shows as the newest fund booking, with its
 * amount, source and status, and that tapping it opens a detail popup. The gateway token opens a
 * demand, and the paid order is seeded on it for 66. The order's orderSn is kept and later matched
 * in the popup text. The fund-details route is opened only after the order is seeded, so the
 * screen's list can include it.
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
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.userinfomodule.CwWalletSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import gateway.Gateway;

/** The fund flow: every booking of the member, in and out, by day. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_FundDetails_ViewTest {

    // A payment the member has just made is the newest booking of its fund flow, with its exact amount;
    // tapped, its detail popup shows the source, the time and the order number
    @Test
    public void listsTheMembersBookings() throws Exception {
        AppLogin.loginWithCode(CwWalletSupport.DEMO);
        // The app session and this token belong to the same demo member, so the order seeded with
        // the token belongs to that member's bookings.
        String token = CwWalletSupport.token(CwWalletSupport.DEMO, "123456");
        String sn = CwBizSupport.seedPaidOrder(token, CwBizSupport.seedDemand(token, "21"), "66", true).getString("orderSn");
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/FundDetailsActivity");
        // The outer list holds day groups, and each day row nests its own recViewFund list of
        // bookings.
        RecyclerView days = (RecyclerView) a.findViewById(R.id.emptyRecycle);
        // Waits up to 5000 ms for the first day group to load, and fails if none arrives.
        assertTrue(AppTestSupport.waitUntil(() -> days.getAdapter() != null && days.getAdapter().getItemCount() > 0, 5000));
        RecyclerView rows = (RecyclerView) CwWalletSupport.row(days, 0).findViewById(R.id.recViewFund);
        // Row 0 of the first day is taken as the newest booking, so the order just paid must sort
        // first.
        View newest = CwWalletSupport.row(rows, 0);
        // The visible texts are the failure message, and an outflow of 66 is expected as "-66.00",
        // with a minus sign and two decimals.
        assertEquals(AppTestSupport.visibleTexts(a).toString(), "-66.00", ((TextView) newest.findViewById(R.id.tvMoney)).getText().toString());
        assertEquals("服务订单支付", ((TextView) newest.findViewById(R.id.tvName)).getText().toString());
        assertEquals("支出", ((TextView) newest.findViewById(R.id.tvStatus)).getText().toString());
        newest.performClick();
        // Returns the popup's text once it contains the order number.
        String popup = CwWalletSupport.waitWindowShows("订单号：" + sn);
        // (?s) lets . cross line breaks, so the date pattern can match anywhere in the multi-line
        // popup. Only the yyyy-MM-dd part of the time is checked.
        assertTrue(popup, popup.contains("支出来源：服务订单支付") && popup.contains("订单号：" + sn) && popup.matches("(?s).*支出时间：\\d{4}-\\d\\d-\\d\\d.*"));
    }
}
