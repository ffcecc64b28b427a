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

/** The proxy-recharge plan of one fuel-package order, period by period. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_DetailPhoneAndFuelCardList_ViewTest {

    // CW-U-45: a 3-month package paid from the balance has its 3 monthly proxy recharges listed, period by period, the
    // first already recharged (已代充) and the rest waiting (未代充)
    @Test
    public void planOfPaidPackageListsItsPeriods() throws Exception {
        AppLogin.loginWithCode(CwWalletSupport.DEMO);
        String token = CwWalletSupport.token(CwWalletSupport.DEMO, "123456");
        JSONObject bought = AppLogin.call("DDT_FUEL_FUELCARDPACKAGEBUY", CwWalletSupport.params("FuelCardPackageCode", "PKG_3M",
                "totalMoney", "30", "discountTotalMoney", "30", "mouthMoney", "10"), token);
        assertTrue(bought.getString("msg"), bought.getBooleanValue("success"));
        JSONObject order = bought.getJSONObject("data");
        JSONObject paid = AppLogin.call("DDT_FUEL_FUELCARDPACKAGEPAYORDER", CwWalletSupport.params("fuelCardPackageBuyId", order.getString("fuelCardPackageBuyId"),
                "payType", "balance", "payPassword", "123456"), token);
        assertTrue(paid.getString("msg"), paid.getBooleanValue("success"));
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/DetailPhoneAndFuelCardListActivity?orderSn=" + order.getString("orderSn"));
        assertTrue(AppTestSupport.visibleTexts(a).toString(), CwWalletSupport.shows(a, "油卡代充详情"));
        RecyclerView list = AppTestSupport.find(a.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 5000));
        StringBuilder periods = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            View row = CwWalletSupport.row(list, i);
            periods.append(((TextView) row.findViewById(R.id.tv_item_youka_detail_num)).getText())
                    .append(((TextView) row.findViewById(R.id.tv_item_youka_detail_state)).getText()).append(' ');
        }
        assertTrue(periods.toString(), periods.indexOf("第1期已代充") >= 0 && periods.indexOf("第3期未代充") >= 0);
    }
}
