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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teltarex.citywide.userinfomodule.CwWalletSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import gateway.Gateway;

/** The usable top-up balance and its records; 提现 goes on to withdraw it. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_RechargeAvailbale_ViewTest {

    // The demo member sees its usable top-up balance and its top-up orders by day (an unpaid one not
    // counted in 成功充值; its detail popup shows its time); 提现 opens the withdraw screen for the top-up account
    @Test
    public void showsUsableTopUpAndOpensWithdraw() throws Exception {
        AppLogin.loginWithCode(CwWalletSupport.DEMO);
        JSONObject made = AppLogin.call("DDT_TC_ACCOUNT_RECHARGE_SAVE", CwWalletSupport.params("payApi", "wxpay", "orderAmount", "77"),
                CwWalletSupport.token(CwWalletSupport.DEMO, "123456"));
        assertTrue(made.getString("msg"), made.getBooleanValue("success"));
        double balance = CwWalletSupport.balance(CwWalletSupport.DEMO, "recharge");
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/RechargeAvailbaleActivity");
        assertTrue(AppTestSupport.visibleTexts(a).toString(), AppTestSupport.waitUntil(() -> {
            String t = CwWalletSupport.text(a, R.id.tvRechargeCan);
            return t.matches("[0-9.]+") && Math.abs(Double.parseDouble(t) - balance) < 0.001;
        }, 5000));
        assertTrue(AppTestSupport.visibleTexts(a).toString(), CwWalletSupport.waitShows(a, "77"));
        CwWalletSupport.expectPopup(a, R.id.recViewRecharge, "成功充值（元）0", "交易时间：");
        CwWalletSupport.drain(a);
        CwWalletSupport.click(a, R.id.tvRightTitleRight);
        Intent next = AppTestSupport.nextStarted(a);
        assertEquals(CityWide_UserInfoModule_Act_WithdrawDeposit_View.class.getName(), CwWalletSupport.startedClass(next));
        assertEquals("cz", next.getExtras().getString("type"));
    }

    // 11 top-ups of one day make two rows once page 2 is loaded; back on the screen after leaving it, the list
    // is loaded again from page 1 and shows that day once, not page 2 added a second time
    @Test
    public void returningReloadsFromTheFirstPage() throws Exception {
        String mobile = CwWalletSupport.loginFresh();
        String token = CwWalletSupport.token(mobile, AppLogin.PASSWORD);
        for (int i = 0; i < 11; i++) {
            AppLogin.call("DDT_TC_ACCOUNT_RECHARGE_SAVE", CwWalletSupport.params("payApi", "wxpay", "orderAmount", "10"), token);
        }
        ActivityController<Activity> c = AppTestSupport.launch(CwWalletSupport.route(null, "TeltarexCityWideRoute://userInfo/RechargeAvailbaleActivity", null, -1));
        RecyclerView list = (RecyclerView) c.get().findViewById(R.id.emptyRecycle);
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 5000));
        AppTestSupport.advance(300);
        assertTrue(((SmartRefreshLayout) c.get().findViewById(R.id.refreshLayout)).autoLoadMore());
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        c.pause().stop().restart().start().resume();
        AppTestSupport.waitUntil(() -> false, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
