/*
 * A Robolectric test of the withdrawal records. It works on the shared DEMO account: it binds a
 * new card through the gateway, then withdraws 11 to it. It opens the records route with type=cz.
 * The first day group must list the withdrawal as pending and leave it out of the day's paid-out
 * total. Tapping the row must show a popup that carries the order number, the card's last four
 * digits and a dated trade time.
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

import gateway.Gateway;

/** Withdrawal records of one account, and the detail popup of one record. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_CashWithdrawalDetails_ViewTest {

    // A withdrawal of the member is listed under its day as 处理中 and, not yet paid out, is not counted in
    // the day's 成功提现; tapping it shows the detail popup with its time, the card's tail and its order number
    @Test
    public void listsWithdrawalAndShowsItsDetail() throws Exception {
        AppLogin.loginWithCode(CwWalletSupport.DEMO);
        String token = CwWalletSupport.token(CwWalletSupport.DEMO, "123456");
        // Varies the card number between runs on the shared DEMO account. With a non-negative
        // nanoTime the suffix falls between 10 and 99; for example, 1234 % 90 = 64, and adding 10
        // gives 74.
        String cardNo = "6222020200112299" + (System.nanoTime() % 90 + 10);
        CwWalletSupport.addBankCard(token, CwWalletSupport.DEMO, cardNo);
        String cardId = null;
        // Finds the id of the card just added by matching its number among all of DEMO's stored
        // cards. If the number is stored more than once, the last match wins.
        for (JSONObject c : CwWalletSupport.mine("bankcard", CwWalletSupport.DEMO)) {
            if (cardNo.equals(c.getString("cardNo"))) {
                cardId = c.getString("id");
            }
        }
        JSONObject w = AppLogin.call("DDT_TC_ACCOUNT_CASH_RECHARGEWITHDRAWALS", CwWalletSupport.params("tradePswd", "123456", "cardId", cardId, "orderAmount", "11"), token);
        assertTrue(w.getString("msg"), w.getBooleanValue("success"));
        String orderNo = w.getJSONObject("data").getString("orderNo");
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/CashWithdrawalDetailsActivity?type=cz");
        RecyclerView list = (RecyclerView) a.findViewById(R.id.emptyRecycle);
        // Waits until the amount 11 appears. The message lists every visible text when it does
        // not.
        assertTrue(AppTestSupport.visibleTexts(a).toString(), CwWalletSupport.waitShows(a, "11"));
        View day = CwWalletSupport.row(list, 0);
        String header = ((TextView) day.findViewById(R.id.tvTitleDetails)).getText().toString();
        // The day header must end in a paid-out total of 0 or 0.00, because a pending withdrawal
        // is not counted.
        assertTrue(header, header.matches(".*成功提现（元）0(\\.00)?"));
        RecyclerView inner = AppTestSupport.find(day, RecyclerView.class);
        View row = CwWalletSupport.row(inner, 0);
        assertEquals("处理中", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        row.performClick();
        String popup = CwWalletSupport.waitWindowShows(orderNo);
        // The popup must show the card's last four digits followed by a space, and a yyyy-mm-dd
        // trade time. The (?s) flag lets .* cross line breaks in the popup text.
        assertTrue(popup, popup.contains("尾号" + cardNo.substring(cardNo.length() - 4) + " ") && popup.matches("(?s).*交易时间：\\d{4}-\\d\\d-\\d\\d.*"));
    }

}
