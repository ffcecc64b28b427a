/*
 * Follows the path from the top-up screen to the cash top-up record list for one member. An order
 * of 88 is placed directly through the gateway call, then the top-up screen's right title button
 * is clicked. The started intent must name the record activity, and it is then launched by hand.
 * The record screen must show 88, and its list popup must give a day total of 0 and a transaction
 * time, because the order is never paid.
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

/** Cash top-up records, reached from the top-up screen's title button. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_RechargeRecordActivity_ViewTest {

    // A member's top-up order is listed under its day with its amount; unpaid, it is not counted in the
    // day's 成功充值; tapped, its detail popup shows its time and order number
    @Test
    public void listsTheMembersTopUpOrders() throws Exception {
        String mobile = CwWalletSupport.loginFresh();
        String token = CwWalletSupport.token(mobile, AppLogin.PASSWORD);
        // The call must report success, or the record screen would have nothing to list; on
        // failure the gateway's msg becomes the assertion text.
        JSONObject made = AppLogin.call("DDT_TC_ACCOUNT_RECHARGE_SAVE", CwWalletSupport.params("payApi", "wxpay", "orderAmount", "88"), token);
        assertTrue(made.getString("msg"), made.getBooleanValue("success"));
        Activity recharge = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/RechargeActivity");
        recharge.findViewById(R.id.tvRightTitleRight).performClick();
        // The click only records the intent, so the record activity is started below from that
        // intent.
        Intent next = AppTestSupport.nextStarted(recharge);
        assertEquals(CityWide_UserInfoModule_Act_RechargeRecordActivity_View.class.getName(), CwWalletSupport.startedClass(next));
        Activity a = CwWalletSupport.launch(next);
        // A waiting check is used here because the records are filled in after launch. The failure
        // text lists what was visible instead.
        assertTrue("shows the order of 88: " + AppTestSupport.visibleTexts(a), CwWalletSupport.waitShows(a, "88"));
        CwWalletSupport.expectPopup(a, R.id.recViewRecharge, "成功充值（元）0", "交易时间：");
    }
}
