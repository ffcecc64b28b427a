package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.CwOrderSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** A service order as the provider sees it: an open invitation, and a refund to agree to. */
@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_SkillOrderDetailActivity_ViewTest {

    private static Activity open(String requireId, String state) throws Exception {
        Bundle b = new Bundle();   // as the skill tab's order list passes them
        b.putString("skillOrderId", requireId);
        b.putString("state", state);
        return CwBizSupport.open(null, CwBizSupport.R_ + "skillOrderDetailActivity", b);
    }

    // An open demand not yet taken offers "立即应邀" to the provider, names the skill it
    // asks for and its gender requirement, shows no refund to answer, and its card invites to 邀请认证
    @Config(qualifiers = "w360dp-h640dp")   // a phone: what the job needs scrolls into its window
    @Test
    public void openInvitationOffersAccept() throws Exception {
        String requireId = CwBizSupport.seedDemand(CwBizSupport.token(CwBizSupport.DEMO, "123456"), "21");
        CwBizSupport.loginProvider();
        Activity detail = open(requireId, "0");
        assertTrue(CwBizSupport.waitShows(detail, "同城 • 订单详情"));
        View screen = detail.getWindow().getDecorView();
        assertTrue(CwBizSupport.texts(detail).toString(), CwBizSupport.waitShows(detail.findViewById(R.id.skill_order_detail_bottom_lay), "立即应邀"));
        assertEquals("家电维修", ((TextView) detail.findViewById(R.id.skill_order_detail_user_classes)).getText().toString());   // 承接技能
        assertEquals("不限", ((TextView) detail.findViewById(R.id.skill_order_detail_user_sex_requirement)).getText().toString());   // 性别要求
        assertNull(CwBizSupport.textView(screen, "驳回"));
        assertFalse(CwBizSupport.shows(screen, "同意退款"));
        assertEquals("[邀请认证]", CwBizSupport.texts(detail.findViewById(R.id.inviting_authentication)).toString());
        assertTrue(CwOrderSupport.reachable(CwBizSupport.textView(screen, "立即应邀")) && CwOrderSupport.reachable(detail.findViewById(R.id.inviting_authentication)));
    }

    // the payer asks for a refund; the provider agrees on the order screen: the order is refunded
    // and the money goes back to the payer
    @Config(qualifiers = "w360dp-h640dp")   // a phone: what the job needs scrolls into its window
    @Test
    public void providerAgreesToRefund() throws Exception {
        String token = CwBizSupport.token(CwBizSupport.DEMO, "123456");
        String requireId = CwBizSupport.seedDemand(token, "21");
        JSONObject order = CwBizSupport.seedPaidOrder(token, requireId, "12", true);
        JSONObject asked = CwBizSupport.call("DDT_TC_ORDER_DRAWBACK", AppLogin.params("orderSn", order.getString("orderSn"), "reason", "临时有事", "money", "12"), token);
        assertTrue(asked.getString("msg"), asked.getBooleanValue("success"));
        double before = CwBizSupport.balance(CwBizSupport.DEMO);
        CwBizSupport.loginProvider();
        Activity detail = open(requireId, "1");
        assertTrue(CwBizSupport.texts(detail).toString(), CwBizSupport.waitShows(detail, "退款原因：临时有事"));
        assertTrue(CwBizSupport.shows(detail.getWindow().getDecorView(), "对方要求退款12.00元，剩余款项将支付给您"));
        assertEquals("家电维修", ((TextView) detail.findViewById(R.id.skill_order_detail_user_classes)).getText().toString());   // 承接技能 of the order
        assertEquals("不限", ((TextView) detail.findViewById(R.id.skill_order_detail_user_sex_requirement)).getText().toString());
        assertTrue(CwOrderSupport.reachable(detail.findViewById(R.id.reject_btn)) && CwOrderSupport.reachable(detail.findViewById(R.id.agree_btn)));
        detail.findViewById(R.id.agree_btn).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> "RefundSuccess".equals(CwBizSupport.orders(requireId).get(0).getString("orderStatus")), 5000));
        assertEquals(before + 12, CwBizSupport.balance(CwBizSupport.DEMO), 0.001);
        assertTrue(CwBizSupport.texts(detail).toString(), CwBizSupport.waitShows(detail, "已退款：12.00元"));   // and the refund asked for is gone
        assertFalse(CwBizSupport.texts(detail).toString(), CwBizSupport.shows(detail.getWindow().getDecorView(), "同意退款"));
    }

    // while the order has not arrived (here it never does) the requester row and 邀请认证 do nothing
    @Test
    public void tapsBeforeTheOrderArrivesDoNothing() throws Exception {
        CwBizSupport.loginProvider();
        Activity detail = open("999999", "0");
        detail.findViewById(R.id.skill_order_detail_userInfoLayout).performClick();
        detail.findViewById(R.id.inviting_authentication).performClick();
        assertNull(CwBizSupport.started(detail));
        assertFalse(detail.isFinishing());
    }

    // the provider rejects (驳回) the payer's refund on the order screen: the order goes to
    // RejectRefund, the screen says so, and the money stays where it is
    @Test
    public void providerRejectsRefund() throws Exception {
        String token = CwBizSupport.token(CwBizSupport.DEMO, "123456");
        String requireId = CwBizSupport.seedDemand(token, "21");
        JSONObject order = CwBizSupport.seedPaidOrder(token, requireId, "8", true);
        CwBizSupport.call("DDT_TC_ORDER_DRAWBACK", AppLogin.params("orderSn", order.getString("orderSn"), "reason", "不想要了", "money", "8"), token);
        double before = CwBizSupport.balance(CwBizSupport.DEMO);
        CwBizSupport.loginProvider();
        Activity detail = open(requireId, "1");
        assertTrue(CwBizSupport.texts(detail).toString(), CwBizSupport.waitShows(detail, "对方要求退款8.00元"));
        detail.findViewById(R.id.reject_btn).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> "RejectRefund".equals(CwBizSupport.orders(requireId).get(0).getString("orderStatus")), 5000));
        assertTrue(CwBizSupport.texts(detail).toString(), CwBizSupport.waitShows(detail, "已驳回退款8.00元"));
        assertFalse(CwBizSupport.texts(detail).toString(), CwBizSupport.shows(detail.getWindow().getDecorView(), "同意退款"));   // the refund asked for is gone
        assertEquals(before, CwBizSupport.balance(CwBizSupport.DEMO), 0.001);
    }
}
