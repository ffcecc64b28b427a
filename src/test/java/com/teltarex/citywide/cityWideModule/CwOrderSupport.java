package com.teltarex.citywide.cityWideModule;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.app.AppLogin;

/** Service orders for the refund, arbitration and appraisal tests (CW-B-15..17): the demo member pays the demo provider. */
public final class CwOrderSupport {
    private CwOrderSupport() {
    }

    /** The demo member (logged in through the app) with a fresh order, paid in full (1 yuan) from its balance; returns the orderSn. */
    public static String loginDemoWithPaidOrder() throws Exception {
        CwBizSupport.loginDemo();
        String token = CwBizSupport.token(CwBizSupport.DEMO, "123456");
        String requireId = CwBizSupport.seedDemand(token, "21");
        return CwBizSupport.seedPaidOrder(token, requireId, "1", true).getString("orderSn");
    }

    /** The payer confirms the payment through the gateway: the order is complete. */
    public static void complete(String orderSn) {
        JSONObject a = CwBizSupport.call("DDT_TC_REQUIRE_ORDER_CONFIRMPAYMENT",
                AppLogin.params("orderSn", orderSn, "tradePassword", "123456"), CwBizSupport.token(CwBizSupport.DEMO, "123456"));
        if (!a.getBooleanValue("success")) {
            throw new AssertionError("confirm: " + a.getString("msg"));
        }
    }

    public static JSONObject order(String orderSn) {
        return CwBizSupport.records("requireorder", "orderSn", orderSn).get(0);
    }
}
