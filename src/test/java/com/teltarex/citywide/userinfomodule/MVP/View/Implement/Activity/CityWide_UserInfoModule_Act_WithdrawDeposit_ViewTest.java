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

/** Withdrawing from the top-up balance to a bound bank card, and the amount/password checks before it. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_WithdrawDeposit_ViewTest {

    private static final String ROUTE = "TeltarexCityWideRoute://userInfo/WithdrawDepositActivity";

    /** The demo member (balance from data.json) with a bound card, on the withdraw screen as the wallet opens it. */
    private static Activity openAsDemoWithCard() throws Exception {
        AppLogin.loginWithCode(CwWalletSupport.DEMO);
        CwWalletSupport.addBankCard(CwWalletSupport.token(CwWalletSupport.DEMO, "123456"), CwWalletSupport.DEMO, "6222020200112233" + (System.nanoTime() % 90 + 10));
        Activity a = CwWalletSupport.open(ROUTE);
        assertTrue("shows the usable amount: " + AppTestSupport.visibleTexts(a),
                AppTestSupport.waitUntil(() -> CwWalletSupport.text(a, R.id.amount_available).endsWith("元"), 5000));
        assertTrue("shows the bound card", AppTestSupport.waitUntil(() -> a.findViewById(R.id.bankcard_layout).getVisibility() == View.VISIBLE, 5000));
        return a;
    }

    // The demo member withdraws 10 with the trade password: the gateway books it and the balance falls by 10
    @Test
    public void withdrawBooksAndLowersTheBalance() throws Exception {
        Activity a = openAsDemoWithCard();
        double before = CwWalletSupport.balance(CwWalletSupport.DEMO, "recharge");
        int withdrawals = CwWalletSupport.mine("withdraw", CwWalletSupport.DEMO).size();
        CwWalletSupport.setText(a, R.id.amount_edit, "10");
        CwWalletSupport.setText(a, R.id.password_edit, "123456");
        CwWalletSupport.drain(a);
        CwWalletSupport.click(a, R.id.confirm_btn);
        assertTrue(AppTestSupport.waitUntil(() -> CwWalletSupport.mine("withdraw", CwWalletSupport.DEMO).size() == withdrawals + 1, 5000));
        assertEquals(before - 10, CwWalletSupport.balance(CwWalletSupport.DEMO, "recharge"), 0.001);
        AppTestSupport.waitUntil(() -> false, 300);
        assertEquals(CityWide_UserInfoModule_Act_CashWithdrawalDetails_View.class.getName(), CwWalletSupport.startedClass(AppTestSupport.nextStarted(a)));
    }

    // an empty amount, one below the minimum, one above the balance, and a missing password are each refused with the screen's message
    @Test
    public void amountAndPasswordChecksRefuse() throws Exception {
        Activity a = openAsDemoWithCard();
        int withdrawals = CwWalletSupport.mine("withdraw", CwWalletSupport.DEMO).size();
        String[][] cases = {
                {"", "123456", "请输入提现金额"},
                {"5", "123456", "提现金额不可小于最低提现金额"},
                {"100000", "123456", "金额已超过可提现金额"},
                {"10", "", "请输入密码"},
        };
        for (String[] c : cases) {
            CwWalletSupport.setText(a, R.id.amount_edit, c[0]);
            CwWalletSupport.setText(a, R.id.password_edit, c[1]);
            CwWalletSupport.click(a, R.id.confirm_btn);
            CwWalletSupport.expectToast(c[2]);
        }
        CwWalletSupport.setText(a, R.id.amount_edit, "100000");
        assertEquals(View.VISIBLE, a.findViewById(R.id.amount_available_exceeding).getVisibility());
        AppTestSupport.waitUntil(() -> false, 300);
        assertEquals(withdrawals, CwWalletSupport.mine("withdraw", CwWalletSupport.DEMO).size());
    }

    // a member with no bound card is offered to add one and cannot withdraw
    @Test
    public void noCardRefused() throws Exception {
        CwWalletSupport.loginFresh();
        Activity a = CwWalletSupport.open(ROUTE);
        AppTestSupport.waitUntil(() -> false, 500);
        assertEquals(View.VISIBLE, a.findViewById(R.id.add_bankcard_layout).getVisibility());
        CwWalletSupport.setText(a, R.id.amount_edit, "10");
        CwWalletSupport.setText(a, R.id.password_edit, "123456");
        CwWalletSupport.click(a, R.id.confirm_btn);
        CwWalletSupport.expectToast("请选择银行卡");
    }
}
