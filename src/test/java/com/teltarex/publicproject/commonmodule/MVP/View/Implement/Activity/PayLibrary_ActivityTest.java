/*
 * Makes a real recharge order at the gateway, passes it to UserRechargeUtils.sendPayInfo, and
 * launches the intent that call starts. The test then checks that the pay screen reports the
 * unpaid third-party order and, once closed, posts one matching Payment_Result. The Results
 * subscriber sits on the default EventBus, which every test shares. It is registered before the
 * pay screen exists and is unregistered after each test.
 */
package com.teltarex.publicproject.commonmodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.telvatia.pay_library.bean.Payment_Result;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HttpRequestMethod;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_PaywayInfoBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Implement.PublicProject_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.publicproject.commonmodule.PublicProjectTests;
import com.teltarex.publicproject.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Util.UserRechargeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The pay library screen, reached as CW Recharge / CW OrderPay / FG GoodsPay reach it: the
 * recharge order made by DDT_TC_ACCOUNT_RECHARGE_SAVE, then UserRechargeUtils.sendPayInfo.
 */
@RunWith(AppTestRunner.class)
public class PayLibrary_ActivityTest {
    /**
     * Records every Payment_Result posted on the default EventBus while it is registered.
     */
    public static class Results {
        public final List<Payment_Result> got = new ArrayList<>();

        @Subscribe
        public void onResult(Payment_Result result) {
            got.add(result);
        }
    }

    private final Results results = new Results();

    @After
    public void tearDown() {
        // Unregistering stops this test's subscriber from collecting results that later tests post
        // on the shared bus.
        EventBus.getDefault().unregister(results);
    }

    // Pay through third-party pay library
    @Test
    public void thirdPartyRechargeShowsUnpaidAndReportsIt() throws Exception {
        PublicProjectTests.loggedInMember(false);
        FragmentActivity caller = PublicProjectTests.host();
        // The subscriber is registered before the screen opens, so the result posted on close
        // can't be missed.
        EventBus.getDefault().register(results);
        Map<String, Object> params = new HashMap<>();
        params.put("payApi", "WXPAY");
        params.put("orderAmount", "50");
        AtomicReference<String> order = new AtomicReference<>();
        // The callback stores the order JSON on success or a "failed: " text on failure, so the
        // wait ends either way.
        new PublicProject_CommonModule_Base_HttpRequest_Implement().requestData(caller, "DDT_TC_ACCOUNT_RECHARGE_SAVE#false", params,
                (isSucc, msg, bean) -> order.set(isSucc ? bean.getData().toString() : "failed: " + msg), false, PublicProject_CommonModule_HttpRequestMethod.POST);
        assertTrue(AppTestSupport.waitUntil(() -> order.get() != null, 5000));
        // The order data is parsed into the payway bean, whose trade type, and whose whole JSON,
        // go to sendPayInfo.
        PublicProject_CommonModule_PaywayInfoBean payway = JSONObject.parseObject(order.get(), PublicProject_CommonModule_PaywayInfoBean.class);

        // The amount "50" is the same one sent as orderAmount when the order was made.
        UserRechargeUtils.getInstance().sendPayInfo(caller, "", payway.getTradeType(), "50", JSONObject.toJSONString(payway));
        Intent intent = AppTestSupport.nextStarted(caller);
        // The intent that sendPayInfo started is launched as an activity so that the pay screen
        // really runs.
        Activity pay = AppTestSupport.launch(intent).get();
        assertTrue(pay instanceof PayLibrary_Activity);
        // the screen asks the gateway for the order (DDT_TC_ACCOUNT_RECHARGE_ONE): never paid here
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.visibleTexts(pay).contains("第三方支付未完成，订单未支付"), 5000));
        // The texts are read once, after the wait has shown that the order status arrived.
        List<String> texts = AppTestSupport.visibleTexts(pay);
        assertTrue(texts.toString(), texts.contains("支付方式：WXPAY"));
        // The amount appears as it was sent, "50", with no decimals added.
        assertTrue(texts.toString(), texts.contains("支付金额：50 元"));

        // Closing the screen finishes it and posts its result on the bus.
        pay.findViewById(R.id.tvBtnClose).performClick();
        assertTrue(pay.isFinishing());
        // Exactly one result arrives, with a false state and the same message the screen showed.
        assertEquals(1, results.got.size());
        assertFalse(results.got.get(0).isState());
        assertEquals("第三方支付未完成，订单未支付", results.got.get(0).getMessage());
    }
}
