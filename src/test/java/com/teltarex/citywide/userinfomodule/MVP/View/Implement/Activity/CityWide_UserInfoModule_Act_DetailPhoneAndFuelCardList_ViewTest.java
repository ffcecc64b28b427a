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

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.userinfomodule.CwWalletSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.oilBenefit.ObSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.math.BigDecimal;
import java.util.List;

import gateway.Gateway;

/** The proxy-recharge plan of one fuel-package order, period by period. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_DetailPhoneAndFuelCardList_ViewTest {

    /** Buys and pays a 3-month package (with the card, or none), opens its plan; each period's number, state, date and card. */
    private static String periods(ObSupport.Member m, String cardId) throws Exception {
        JSONObject order = ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEBUY", "FuelCardPackageCode", "PKG_3M", "totalMoney", "30",
                "discountTotalMoney", "30", "mouthMoney", "10", "fuelCardId", cardId).getJSONObject("data");
        ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEPAYORDER", "fuelCardPackageBuyId", order.getString("fuelCardPackageBuyId"),
                "payType", "balance", "payPassword", "123456");
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/DetailPhoneAndFuelCardListActivity?orderSn=" + order.getString("orderSn"));
        assertTrue(AppTestSupport.visibleTexts(a).toString(), CwWalletSupport.shows(a, "油卡代充详情"));
        return ObSupport.plan(a, 3).toString();
    }

    // A 3-month package paid from the balance has its 3 monthly proxy recharges listed, period by period: bought
    // with a fuel card, the first already recharged (已代充, with its date) and the rest waiting (未代充, no date); bought
    // with none, the first waits too
    @Test
    public void planOfPaidPackageListsItsPeriods() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        com.teltarex.fightGroup.FgSupport.credit(m.mobile, "57");
        String withCard = periods(m, ObSupport.addFuelCard(m, "1000555566667777").getString("id"));
        assertTrue(withCard, withCard.matches("\\[第3期 未代充  1000555566667777, 第2期 未代充  1000555566667777, 第1期 已代充 \\d{4}-\\d\\d-\\d\\d [\\d:]+ 1000555566667777]"));
        String noCard = periods(m, null);
        assertTrue(noCard, noCard.equals("[第3期 未代充, 第2期 未代充, 第1期 未代充]"));
    }

    // A monthly amount with cents (as a server sends money) is shown with its cents, in the head and in each period
    @Test
    public void amountsWithCentsKeepThem() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        com.teltarex.fightGroup.FgSupport.credit(m.mobile, "57");
        JSONObject order = ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEBUY", "FuelCardPackageCode", "PKG_3M", "totalMoney", "30",
                "discountTotalMoney", "30", "mouthMoney", "10").getJSONObject("data");
        ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEPAYORDER", "fuelCardPackageBuyId", order.getString("fuelCardPackageBuyId"),
                "payType", "balance", "payPassword", "123456");
        AppLogin.live("fuelorder", order.getString("fuelCardPackageBuyId")).put("monthlyReturn", new BigDecimal("10.50"));
        for (JSONObject r : CwWalletSupport.mine("fuelrecharge", m.mobile)) {
            AppLogin.live("fuelrecharge", r.getString("id")).put("money", new BigDecimal("10.50"));
        }
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/DetailPhoneAndFuelCardListActivity?orderSn=" + order.getString("orderSn"));
        ObSupport.plan(a, 3);
        assertTrue(AppTestSupport.visibleTexts(a).toString(), CwWalletSupport.shows(a, "每月代充(元)：10.50元"));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.emptyRecycle);
        assertEquals("10.50", ObSupport.text(ObSupport.row(list, 0), R.id.tv_item_youka_detail_money));
    }
}
