/*
 * A Robolectric test that logs the demo member in by SMS code and opens the wallet by route. It
 * compares the shown usable balance with the gateway's ledger, then checks that 提现 starts the
 * withdraw screen.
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

/** The wallet: balances from the gateway's ledger, counts of cards and red envelopes, entries onwards. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_WalletActivity_ViewTest {

    // The demo member's wallet shows its usable balance as the ledger has it; 提现 opens the withdraw screen
    @Test
    public void showsBalanceAndOpensWithdraw() throws Exception {
        AppLogin.loginWithCode(CwWalletSupport.DEMO);
        // The expected text comes from the gateway's own "recharge" balance for the demo member,
        // formatted to two decimals; a balance of 12.5, for example, must show as "12.50".
        double balance = CwWalletSupport.balance(CwWalletSupport.DEMO, "recharge");
        String shown = String.format("%.2f", balance);
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/WalletActivity");
        // The balance arrives asynchronously and is polled for up to 5000 ms. If it never matches,
        // the message lists every visible text on the screen.
        assertTrue("wallet shows " + shown + ": " + AppTestSupport.visibleTexts(a),
                AppTestSupport.waitUntil(() -> shown.equals(CwWalletSupport.text(a, R.id.tvUsableRecharge)), 5000));
        CwWalletSupport.drain(a);
        CwWalletSupport.click(a, R.id.tvBtnWithdraw);
        // The started activity is read from the wallet screen's queue, so the assertion names the
        // screen that 提现 opened.
        assertEquals(CityWide_UserInfoModule_Act_WithdrawDeposit_View.class.getName(), CwWalletSupport.startedClass(AppTestSupport.nextStarted(a)));
    }
}
