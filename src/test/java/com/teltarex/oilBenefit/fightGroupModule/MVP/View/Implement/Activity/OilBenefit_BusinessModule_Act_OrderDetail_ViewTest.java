package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.oilBenefit.ObSupport;
import com.teltarex.oilBenefit.fightGroupModule.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A package order's detail and its fuel card. */
@RunWith(AppTestRunner.class)
public class OilBenefit_BusinessModule_Act_OrderDetail_ViewTest {

    // OB-06: the detail route (as the pay screen opens it, ?orderSn=) shows the order, its plan and its card
    @Test
    public void detailShowsOrderAndCard() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        JSONObject card = ObSupport.addFuelCard(m, "1000333344445555");
        String sn = ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEBUY", "FuelCardPackageCode", "PKG_6M", "mouthMoney", "100",
                "totalMoney", "600", "discountTotalMoney", "552", "fuelCardId", card.getString("id")).getJSONObject("data").getString("orderSn");
        Activity detail = ObSupport.open(null, ObSupport.ROUTE + "OrderDetailActivity?orderSn=" + sn, null);
        assertEquals("OilBenefit_BusinessModule_Act_OrderDetail_View", detail.getClass().getSimpleName());
        assertTrue("detail: " + AppTestSupport.visibleTexts(detail),
                AppTestSupport.waitUntil(() -> sn.equals(ObSupport.text(detail.getWindow().getDecorView(), R.id.tv_order_detail_ordernum)), 5000));
        assertTrue(ObSupport.text(detail.getWindow().getDecorView(), R.id.tv_order_detail_orderpackage).startsWith("第0期/共6期 每期100"));
        assertTrue(ObSupport.text(detail.getWindow().getDecorView(), R.id.tv_order_detail_ordercard).contains("1000333344445555"));
    }
}
