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

/** The usable income, with its type filter chips. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_IncomeAvailbale_ViewTest {

    // A provider paid for a finished order sees its usable income as the gateway works it out, and the filter chips
    // (which once crashed on their margins): 油惠 leaves the service-order income out, 同城 shows it
    @Test
    public void showsIncomeAndFilterChips() throws Exception {
        CwWalletSupport.providerEarns("88");
        AppLogin.loginWithCode(CwBizSupport.DEMO_PROVIDER);
        double income = CwWalletSupport.balance(CwBizSupport.DEMO_PROVIDER, "income");
        assertTrue(income >= 88);
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/IncomeAvailbaleActivity");
        assertTrue(AppTestSupport.visibleTexts(a).toString(), AppTestSupport.waitUntil(() -> {
            String t = CwWalletSupport.text(a, R.id.tvIncomeCan);
            return t.matches("[0-9.]+") && Math.abs(Double.parseDouble(t) - income) < 0.001;
        }, 5000));
        RecyclerView filter = (RecyclerView) a.findViewById(R.id.recViewFilter);
        assertTrue(filter.getAdapter() != null && filter.getAdapter().getItemCount() > 0);
        a.findViewById(R.id.layFilter).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.layFilterData).getVisibility());
        assertNotNull(CwWalletSupport.row(filter, 0));
        assertTrue(AppTestSupport.waitUntil(() -> CwWalletSupport.shows(a, "服务订单收入"), 5000));
        CwWalletSupport.chip(filter, 4, "油惠");
        assertTrue(AppTestSupport.visibleTexts(a).toString(), AppTestSupport.waitUntil(() -> !CwWalletSupport.shows(a, "服务订单收入"), 5000));
        CwWalletSupport.chip(filter, 1, "同城");
        assertTrue(AppTestSupport.visibleTexts(a).toString(), AppTestSupport.waitUntil(() -> CwWalletSupport.shows(a, "服务订单收入"), 5000));
    }

    // A day's header adds only the income that came in, not what was paid out of it
    @Test
    public void dayHeaderSumsOnlyIncome() throws Exception {
        String me = CwBizSupport.loginEarner("88");
        AppLogin.ledger(CwWalletSupport.mid(me), "income", "out", "20", "支付");
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/IncomeAvailbaleActivity");
        assertTrue(AppTestSupport.visibleTexts(a).toString(), AppTestSupport.waitUntil(() -> CwWalletSupport.shows(a, "收入（元）88.00"), 5000));
    }
}
