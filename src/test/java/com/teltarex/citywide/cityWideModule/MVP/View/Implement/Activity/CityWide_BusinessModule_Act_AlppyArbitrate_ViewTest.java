/*
 * Drives the arbitration form two ways: through the demand details screen, and directly by route
 * with the order number. It then checks the order record the gateway stores. The first test pays
 * an order, has the buyer ask for a refund and the provider reject it, follows 申请仲裁 into the form
 * and sends a reason. The second checks that the add-picture sheet leads to the image picker. The
 * third checks that an empty reason, or another member's order, leaves the order at PaidInFull and
 * the form open.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.CwOrderSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_AlppyArbitrate_ViewTest {

    // The provider rejected the refund: the demand's applicant row says so and offers
    // 申请仲裁, which opens the form; a reason typed (the counter follows it) and sent without
    // pictures: the order goes to arbitration with the reason, and the form closes
    @Test
    public void applyForArbitration() throws Exception {
        // The helper logs in the demo member and returns the order number. The demo member's token
        // signs the refund request as the buyer.
        String sn = CwOrderSupport.loginDemoWithPaidOrder();
        String token = CwBizSupport.token(CwBizSupport.DEMO, "123456");
        // The buyer asks for a refund of 1 with a reason. The provider's own token then rejects
        // it, which is the state the details row reports as 申请退款被对方驳回.
        CwBizSupport.call("DDT_TC_ORDER_DRAWBACK", AppLogin.params("orderSn", sn, "reason", "师傅没来", "money", "1"), token);
        JSONObject rejected = CwBizSupport.call("DDT_TC_REQUIRE_ORDER_REFUND", AppLogin.params("orderSn", sn), CwBizSupport.token(CwBizSupport.DEMO_PROVIDER, "123456"));
        // The rejection must succeed on the gateway, or the row would never offer 申请仲裁. On failure
        // the gateway's msg becomes the assertion message.
        assertTrue(rejected.getString("msg"), rejected.getBooleanValue("success"));
        Bundle b = new Bundle();
        // The details screen is keyed by the demand id stored on the order, not by the order
        // number.
        b.putString("demandInfoId", CwOrderSupport.order(sn).getString("requireId"));
        Activity info = CwBizSupport.open(null, CwBizSupport.R_ + "DemandInfoActivity", b);
        // The row is filled after loading, so the test waits for it and prints every text on the
        // screen if it never shows.
        assertTrue(CwBizSupport.texts(info).toString(), CwBizSupport.waitShows(info, "申请退款被对方驳回"));
        CwBizSupport.drain(info);
        CwBizSupport.tapText(info.getWindow().getDecorView(), "申请仲裁");
        // The form is launched from the intent the tap started, so it receives whatever the
        // details screen put on that intent.
        Activity a = CwBizSupport.launch(CwBizSupport.started(info));
        ((TextView) a.findViewById(R.id.cet_alppy_arbitrate)).setText("服务没有完成");
        // The counter reads typed length over the limit: the six characters of 服务没有完成 give 6/400.
        assertEquals("6/400", ((TextView) a.findViewById(R.id.tv_alppy_arbitrate_length)).getText().toString());
        a.findViewById(R.id.tv_alppy_arbitrate_issue).performClick();
        // Sending without pictures must still finish the form within five seconds. The stored
        // order is read only after that.
        assertTrue(AppTestSupport.waitUntil(a::isFinishing, 5000));
        JSONObject o = CwOrderSupport.order(sn);
        // Arbitration status and the typed reason are both read back from the stored order.
        assertEquals("Arbitration", o.getString("orderStatus"));
        assertEquals("服务没有完成", o.getString("arbitReason"));
    }

    // the add button's sheet offers 请选择图片, which opens the image picker for the evidence
    @Test
    public void addPictureOpensThePicker() throws Exception {
        String sn = CwOrderSupport.loginDemoWithPaidOrder();
        // The route carries the order number as a query parameter, so this test needs no details
        // screen.
        FragmentActivity a = (FragmentActivity) CwBizSupport.open(null, CwBizSupport.R_ + "AlppyArbitrateActivity?orderSn=" + sn, null);
        a.findViewById(R.id.add_file_img).performClick();
        // The sheet is a DialogFragment found by its tag bottomButDialog. The wait gives it up to
        // a second to be added before its view is read.
        AppTestSupport.waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("bottomButDialog") != null, 1000);
        View sheet = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("bottomButDialog")).getView();
        assertTrue(AppTestSupport.waitUntil(() -> CwBizSupport.shows(sheet, "请选择图片"), 1000));
        CwBizSupport.drain(a);
        CwBizSupport.tapText(sheet, "请选择图片");
        // Only the class the started intent targets is compared; the picker itself is not
        // launched.
        assertEquals(ImageGridActivity.class.getName(), CwBizSupport.startedClass(CwBizSupport.started(a)));
    }

    // no reason: refused with the code's message, nothing sent; an order that is not the member's
    // is refused by the gateway and the form stays open with its message
    @Test
    public void refusesEmptyReasonAndOthersOrder() throws Exception {
        String sn = CwOrderSupport.loginDemoWithPaidOrder();
        Activity a = CwBizSupport.open(null, CwBizSupport.R_ + "AlppyArbitrateActivity?orderSn=" + sn, null);
        // With no text typed, the form answers with 请输入仲裁原因.
        a.findViewById(R.id.tv_alppy_arbitrate_issue).performClick();
        assertEquals("请输入仲裁原因", CwBizSupport.toast());
        // A condition that never holds gives a fixed 300 ms pause, so a finish that came late
        // would still be seen.
        AppTestSupport.waitUntil(() -> false, 300);
        assertFalse(a.isFinishing());
        assertEquals("PaidInFull", CwOrderSupport.order(sn).getString("orderStatus"));

        // Logged in as the provider, the same order belongs to someone else.
        CwBizSupport.loginProvider();
        Activity b = CwBizSupport.open(null, CwBizSupport.R_ + "AlppyArbitrateActivity?orderSn=" + sn, null);
        ((TextView) b.findViewById(R.id.cet_alppy_arbitrate)).setText("不是我的订单");
        b.findViewById(R.id.tv_alppy_arbitrate_issue).performClick();
        // Waits until the toast is neither the empty-reason message nor the login toast, meaning
        // the gateway's answer has arrived.
        AppTestSupport.waitUntil(() -> !"请输入仲裁原因".equals(CwBizSupport.toast()) && !"登录成功".equals(CwBizSupport.toast()), 5000);
        assertFalse(b.isFinishing());
        assertEquals("PaidInFull", CwOrderSupport.order(sn).getString("orderStatus"));
    }
}
