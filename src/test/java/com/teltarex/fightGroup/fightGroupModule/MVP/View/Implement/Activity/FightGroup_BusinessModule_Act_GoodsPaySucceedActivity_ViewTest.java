package com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvatia.countdownview.CountdownView;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.fightGroup.FgSupport;
import com.teltarex.fightGroup.fightGroupModule.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The pay result: how many members the group still needs, the countdown, the way to the order. */
@RunWith(AppTestRunner.class)
public class FightGroup_BusinessModule_Act_GoodsPaySucceedActivity_ViewTest {
    static final String ROUTE = "TeltarexFightGroupRoute://TeltarexFightGroup/GoodsPaySucceedActivity?orderId=";


    /** A paid order of the demo member, made at the gateway with the trade password. */
    static String paidOrder(String productId) {
        String token = FgSupport.session(FgSupport.DEMO, FgSupport.DEMO_PWD);
        String orderNo = FgSupport.order(token, FgSupport.productId(productId)).getString("orderNo");
        FgSupport.pay(token, orderNo, FgSupport.DEMO_PWD);
        return orderNo;
    }

    /** Opens the result as the pay screen does after paying (its route with ?orderId=). */
    static Activity open(String orderNo) throws Exception {
        Activity a = FgSupport.open(null, ROUTE + orderNo, null);
        assertTrue(FgSupport.texts(a).toString(), FgSupport.shows(a, "成功", 5000));
        return a;
    }

    // After paying into a 2-member group the screen asks for one more member, counts the 24 h
    // down, and leads to the order's detail
    @Test
    public void showsMembersStillNeededAndLeadsToTheOrder() throws Exception {
        FgSupport.loginDemo();
        String orderNo = paidOrder("P1");
        Activity result = open(orderNo);
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.fightGroupBusinessModuleActGoodsPaySucceed_state)).getText().toString());
        assertEquals("还差1人拼成，快去邀请好友吧~", ((TextView) result.findViewById(R.id.fightGroupBusinessModuleActGoodsPaySucceed_shortNum)).getText().toString());
        assertTrue(result.findViewById(R.id.fightGroupBusinessModuleActGoodsPaySucceed_butTxt).isShown());
        CountdownView countdown = (CountdownView) result.findViewById(R.id.fightGroupBusinessModuleActGoodsPaySucceed_countDownView);
        long left = countdown.getRemainTime();
        assertTrue("about 24 h left: " + left, left > 23 * 3600000L && left <= 24 * 3600000L);
        AppTestSupport.advance(3000);
        assertTrue("counts down", countdown.getRemainTime() <= left - 2000);

        FgSupport.drain(result);
        result.findViewById(R.id.fightGroupBusinessModuleActGoodsPaySucceed_checkOrderInfo).performClick();
        Intent next = FgSupport.next(result);
        assertNotNull(next);
        assertEquals(FightGroup_BusinessModule_Act_OrderDetailActivity_View.class.getName(), FgSupport.className(next));
        assertEquals(orderNo, next.getStringExtra("orderNo"));
        assertTrue(result.isFinishing());
    }

    /** A one-member group is complete when paid: no countdown, no invitation. */
    @Test
    public void fullGroupShowsSuccessWithoutInvitation() throws Exception {
        FgSupport.loginDemo();
        Activity result = open(paidOrder("P2"));
        assertEquals("拼团成功", ((TextView) result.findViewById(R.id.fightGroupBusinessModuleActGoodsPaySucceed_state)).getText().toString());
        assertEquals(View.GONE, result.findViewById(R.id.fightGroupBusinessModuleActGoodsPaySucceed_countDownLayout).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.fightGroupBusinessModuleActGoodsPaySucceed_butTxt).getVisibility());
    }

    /** A complete group shows the group-success icon, a paid order still waiting the pay-success icon. */
    @Test
    public void iconMatchesTheState() throws Exception {
        FgSupport.loginDemo();
        assertEquals(R.drawable.fightgroup_commonmodule_icon_group_succeed, icon(open(paidOrder("P2"))));
        assertEquals(R.drawable.fightgroup_commonmodule_icon_pay_succeed, icon(open(paidOrder("P1"))));
    }

    private static int icon(Activity result) {
        return shadowOf(((ImageView) result.findViewById(R.id.fightGroupBusinessModuleActGoodsPaySucceed_icon)).getDrawable()).getCreatedFromResId();
    }
}
