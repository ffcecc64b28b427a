package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.oilBenefit.ObSupport;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Dialog.CityWide_CommonModule_DialogFra_OilChange2;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A package order's detail and its fuel card. */
@RunWith(AppTestRunner.class)
public class OilBenefit_BusinessModule_Act_OrderDetail_ViewTest {

    // OB-06: the detail route (as the pay screen opens it, ?orderSn=) shows a paid order: its number,
    // 已支付, when it was placed, 代充中 since its first period went to the card, its plan and its card
    @Test
    public void detailShowsOrderAndCard() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        com.teltarex.fightGroup.FgSupport.credit(m.mobile, "552");
        JSONObject card = ObSupport.addFuelCard(m, "1000333344445555");
        JSONObject bought = ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEBUY", "FuelCardPackageCode", "PKG_6M", "mouthMoney", "100",
                "totalMoney", "600", "discountTotalMoney", "552", "fuelCardId", card.getString("id")).getJSONObject("data");
        String sn = bought.getString("orderSn");
        ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEPAYORDER", "fuelCardPackageBuyId", bought.getString("fuelCardPackageBuyId"),
                "payType", "balance", "payPassword", "123456");
        JSONObject stored = ObSupport.mine("fuelorder", m).get(0);
        assertEquals("payed", stored.getString("payStatus"));
        Activity detail = ObSupport.open(null, ObSupport.ROUTE + "OrderDetailActivity?orderSn=" + sn, null);
        assertEquals("OilBenefit_BusinessModule_Act_OrderDetail_View", detail.getClass().getSimpleName());
        View root = detail.getWindow().getDecorView();
        assertTrue("detail: " + AppTestSupport.visibleTexts(detail),
                AppTestSupport.waitUntil(() -> sn.equals(ObSupport.text(root, R.id.tv_order_detail_ordernum)), 5000));
        assertEquals("已支付", ObSupport.text(root, R.id.tv_order_detail_orderstate));
        assertEquals(stored.getString("addDate"), ObSupport.text(root, R.id.tv_order_detail_ordertime));
        String recharged = null;   // the first period goes to the card when the order is paid
        for (JSONObject r : ObSupport.records("fuelrecharge")) {
            if (sn.equals(r.getString("orderSn")) && "success".equals(r.getString("status"))) {
                recharged = r.getString("addDate");
            }
        }
        assertEquals(recharged, ObSupport.text(root, R.id.tv_order_detail_loading_date));
        assertEquals("第1期/共6期 每期100元", ObSupport.text(root, R.id.tv_order_detail_orderpackage));
        assertTrue(ObSupport.text(root, R.id.tv_order_detail_ordercard).contains("1000333344445555"));
    }

    // a paid order without a card (nothing recharged, no card text) asks to bind one (the card chooser); back with the
    // chosen card, 立即代充 opens the confirm dialog, whose 确定 binds the card to the order at the gateway
    @Test
    public void bindCardToOrder() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        com.teltarex.fightGroup.FgSupport.credit(m.mobile, "285");
        JSONObject card = ObSupport.addFuelCard(m, "1000444455556666");
        JSONObject bought = ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEBUY", "FuelCardPackageCode", "PKG_3M", "mouthMoney", "100",
                "totalMoney", "300", "discountTotalMoney", "285").getJSONObject("data");
        String sn = bought.getString("orderSn");
        ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEPAYORDER", "fuelCardPackageBuyId", bought.getString("fuelCardPackageBuyId"),
                "payType", "balance", "payPassword", "123456");
        Activity detail = ObSupport.open(null, ObSupport.ROUTE + "OrderDetailActivity?orderSn=" + sn, null);
        View root = detail.getWindow().getDecorView();
        assertTrue("detail: " + AppTestSupport.visibleTexts(detail), AppTestSupport.waitUntil(() -> "绑定油卡".equals(ObSupport.text(root, R.id.tv_order_detail_confirm)), 5000));
        assertTrue(AppTestSupport.visibleTexts(detail).toString(), !ObSupport.shows(detail, "null"));
        ObSupport.drain(detail);
        root.findViewById(R.id.tv_order_detail_confirm).performClick();
        Intent choose = ObSupport.next(detail);
        assertEquals("CityWide_UserInfoModule_Act_ChooseFuelCard_View", ObSupport.started(choose));
        assertEquals(sn, choose.getExtras().getString("orderSn"));

        // the card chooser hands the chosen card back to the detail route
        Bundle back = new Bundle();
        back.putString("orderSn", sn);
        back.putParcelable("oilCardInfo", JSON.parseObject(card.toJSONString(), PublicProject_UserInfoModule_Bean_ChooseFuelCard.class));
        FragmentActivity again = (FragmentActivity) ObSupport.open(null, ObSupport.ROUTE + "OrderDetailActivity", back);
        View root2 = again.getWindow().getDecorView();
        assertTrue(AppTestSupport.waitUntil(() -> "立即代充".equals(ObSupport.text(root2, R.id.tv_order_detail_confirm)), 5000));
        root2.findViewById(R.id.tv_order_detail_confirm).performClick();
        AppTestSupport.waitUntil(() -> false, 300);
        CityWide_CommonModule_DialogFra_OilChange2 confirm = (CityWide_CommonModule_DialogFra_OilChange2) again.getSupportFragmentManager().findFragmentByTag("oilChangeDialog");
        assertTrue(ObSupport.text(confirm.getView(), R.id.oilbenefitCommonModuleDialogOilChange_fuelInformation).contains("1000444455556666"));
        confirm.getView().findViewById(R.id.oilbenefitCommonModuleDialogOilChange_sure).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> card.getString("id").equals(ObSupport.mine("fuelorder", m).get(0).getString("fuelCardId")), 5000));
    }
}
