/*
 * Robolectric tests of the usable-commission screen. The first test builds real commission through
 * gateway calls: providerEarns("100"), then the demo provider buys and pays for a fuel package. It
 * then compares the screen's figure with DEMO's brokerage balance and works the filter chips. The
 * second test writes a fresh member's ledger directly and checks that the day header adds only
 * incoming commission.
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

/** The usable commission (reached from the fuel partners screen). */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_CommissionAvailbale_ViewTest {

    // The member whose invitee (the demo provider) paid a fuel package sees its usable commission, as the gateway
    // works it out, and the filter chips: 同城 leaves the fuel package bonus out, 油惠 shows it
    @Test
    public void showsCommission() throws Exception {
        CwWalletSupport.providerEarns("100");
        String provider = CwWalletSupport.token(CwBizSupport.DEMO_PROVIDER, "123456");
        // mouthMoney, totalMoney and discountTotalMoney are passed as strings. The buy answer's
        // fuelCardPackageBuyId is what the pay call then uses.
        String id = AppLogin.call("DDT_FUEL_FUELCARDPACKAGEBUY", CwWalletSupport.params("FuelCardPackageCode", "PKG_3M", "mouthMoney", "34",
                "totalMoney", "100", "discountTotalMoney", "100"), provider).getJSONObject("data").getString("fuelCardPackageBuyId");
        // The package is paid with payType "income".
        JSONObject paid = AppLogin.call("DDT_FUEL_FUELCARDPACKAGEPAYORDER", CwWalletSupport.params("fuelCardPackageBuyId", id, "payType", "income"), provider);
        assertTrue(paid.getString("msg"), paid.getBooleanValue("success"));
        AppLogin.loginWithCode(CwWalletSupport.DEMO);
        // The expected figure is DEMO's brokerage balance read after the payment, not a number
        // worked out in the test.
        double brokerage = CwWalletSupport.balance(CwWalletSupport.DEMO, "brokerage");
        assertTrue(brokerage > 0);
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/CommissionAvailbaleActivity");
        assertTrue(AppTestSupport.visibleTexts(a).toString(), AppTestSupport.waitUntil(() -> {
            String t = CwWalletSupport.text(a, R.id.tvBrokerage);
            // The shown text must be a plain number within 0.001 of that balance, so a difference
            // in formatting such as trailing zeros still passes.
            return t.matches("[0-9.]+") && Math.abs(Double.parseDouble(t) - brokerage) < 0.001;
        }, 5000));
        RecyclerView filter = (RecyclerView) a.findViewById(R.id.recViewFilter);
        assertTrue(filter.getAdapter() != null && filter.getAdapter().getItemCount() > 0);
        // The package bonus entry must show before any chip is tapped.
        assertTrue(AppTestSupport.waitUntil(() -> CwWalletSupport.shows(a, "好友购买油卡套餐赏金"), 5000));
        // Each chip is picked by position and label, and the 同城 chip at position 1 must hide the
        // package bonus entry.
        CwWalletSupport.chip(filter, 1, "同城");
        assertTrue(AppTestSupport.visibleTexts(a).toString(), AppTestSupport.waitUntil(() -> !CwWalletSupport.shows(a, "好友购买油卡套餐赏金"), 5000));
        // The 油惠 chip at position 4 must bring the bonus entry back.
        CwWalletSupport.chip(filter, 4, "油惠");
        assertTrue(AppTestSupport.visibleTexts(a).toString(), AppTestSupport.waitUntil(() -> CwWalletSupport.shows(a, "好友购买油卡套餐赏金"), 5000));
    }

    // A day's header adds only the commission earned, not what was paid out of it
    @Test
    public void dayHeaderSumsOnlyCommission() throws Exception {
        String me = AppLogin.registerFresh();
        // The brokerage ledger gets 5.70 in and 2.60 out, both marked 支付.
        AppLogin.ledger(CwWalletSupport.mid(me), "brokerage", "in", "5.70", "支付");
        AppLogin.ledger(CwWalletSupport.mid(me), "brokerage", "out", "2.60", "支付");
        AppLogin.login(me, AppLogin.PASSWORD);
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/CommissionAvailbaleActivity");
        // The header must read 5.70: the incoming amount alone, not the net 5.70 − 2.60 = 3.10 and
        // not the sum 8.30.
        assertTrue(AppTestSupport.visibleTexts(a).toString(), AppTestSupport.waitUntil(() -> CwWalletSupport.shows(a, "赚取佣金（元）5.70"), 5000));
    }
}
