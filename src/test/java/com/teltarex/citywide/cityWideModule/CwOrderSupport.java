package com.teltarex.citywide.cityWideModule;

import android.graphics.Rect;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestSupport;

/**
 * Service orders for the refund, arbitration and appraisal tests: the demo member pays the demo provider.
 * Also whether a screen's button can be scrolled into a phone's window.
 */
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

    /** Whether the shown view, once its screen scrolls to it, lies wholly inside the window (a phone's, under @Config(qualifiers = "w360dp-h640dp")). */
    public static boolean reachable(View v) {
        AppTestSupport.advance(20);   // a frame lays out what the screen has just shown
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.isShown() && v.getHeight() > 0 && at[1] >= 0 && at[1] + v.getHeight() <= v.getRootView().getHeight();
    }
}
