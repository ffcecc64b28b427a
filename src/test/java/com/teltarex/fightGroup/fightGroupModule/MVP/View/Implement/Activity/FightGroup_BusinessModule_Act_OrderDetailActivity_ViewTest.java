/*
 * Checks the order detail screen in three paths, comparing it with the gateway's stored orders.
 * The crediting test builds its state at the gateway first: a default fuel card, then a paid
 * one-member order of P2 in wait_deliver. It then walks from the order list row to the detail and
 * confirms the card dialog until the stored status is success with that card. The recreated-screen
 * test steps the activity lifecycle by hand with Robolectric, so a chosen card arrives between
 * create and start. The unpaid test reuses the order list test's member with an unpaid P1 order
 * and follows 去支付 to the pay screen.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.fightGroup.FgSupport;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_GoodsInfoBean;
import com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Dialog.FightGroup_BusinessModule_Dialog_ConfirmCardInfo;
import com.teltarex.fightGroup.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_RequestCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** An order's detail: having a complete group credited to the default fuel card; paying an unpaid one. */
@RunWith(AppTestRunner.class)
public class FightGroup_BusinessModule_Act_OrderDetailActivity_ViewTest {
    /**
     * The route carries no order; the order number goes in the orderNo extra.
     */
    static final String ROUTE = "TeltarexFightGroupRoute://TeltarexFightGroup/OrderDetailActivity";


    // A complete one-member group waits for delivery; from the order list's 立即代充 the member
    // confirms the default fuel card and the order is credited to it (交易完成)
    @Test
    public void creditsTheOrderToTheDefaultFuelCard() throws Exception {
        String token = FgSupport.session(FgSupport.DEMO, FgSupport.DEMO_PWD);
        // The card number is 100011 followed by the clock in ms modulo 10^13, so each run uses a
        // card no earlier run made; a clock of 12345678901234 gives 1000112345678901234.
        String cardNo = "100011" + (System.currentTimeMillis() % 10000000000000L);
        // Set as the demo member's default card before ordering, so the detail shows it in
        // cardtwo.
        FgSupport.defaultFuelCard(token, FgSupport.DEMO, cardNo);
        String orderNo = FgSupport.order(token, FgSupport.productId("P2")).getString("orderNo");
        FgSupport.pay(token, orderNo, FgSupport.DEMO_PWD);
        // P2 is a one-member group, so paying completes it and the order goes straight to
        // wait_deliver.
        assertEquals("wait_deliver", FgSupport.storedOrder(orderNo).getString("orderStatus"));
        // The app logs in only after the gateway setup, which used its own session token.
        FgSupport.loginDemo();

        Activity list = FgSupport.open(null, FightGroup_BusinessModule_Act_OrderListActivity_ViewTest.ROUTE, null);
        View row = FightGroup_BusinessModule_Act_OrderListActivity_ViewTest.firstRowShowing(list, "待发货");
        assertNotNull(row);
        AppTestSupport.waitUntil(() -> false, 500);   // the default card is asked for beside the list
        FgSupport.drain(list);
        FgSupport.textView(row, "立即代充").performClick();
        // The row's 立即代充 must lead to the detail screen with the order number under orderNo.
        Intent next = FgSupport.next(list);
        assertEquals(FightGroup_BusinessModule_Act_OrderDetailActivity_View.class.getName(), FgSupport.className(next));
        assertEquals(orderNo, next.getStringExtra("orderNo"));

        Activity detail = FgSupport.launch(next);
        assertTrue(FgSupport.texts(detail).toString(), FgSupport.shows(detail, "拼团成功，待发货", 5000));
        assertEquals(cardNo, ((TextView) detail.findViewById(R.id.cardtwo)).getText().toString());
        // The caichong button brings up the confirm-card dialog, which is found after a 200 ms
        // pause and confirmed.
        detail.findViewById(R.id.fightgroup_businessmodule_fra_orderdetail_caichong).performClick();
        AppTestSupport.waitUntil(() -> false, 200);
        FightGroup_BusinessModule_Dialog_ConfirmCardInfo confirm = FgSupport.dialog(detail, FightGroup_BusinessModule_Dialog_ConfirmCardInfo.class);
        assertNotNull(confirm);
        confirm.getView().findViewById(R.id.fightgroup_businessmodule_dialog_confirminfo_confirm).performClick();
        assertTrue("credited; toast " + FgSupport.toast(),
                AppTestSupport.waitUntil(() -> "success".equals(FgSupport.storedOrder(orderNo).getString("orderStatus")), 5000));
        JSONObject stored = FgSupport.storedOrder(orderNo);
        // The stored order must now carry the same card number, and the screen must switch to 交易完成
        // with the card in the fuelcard field.
        assertEquals(cardNo, stored.getString("fuelCard"));
        assertTrue(FgSupport.shows(detail, "交易完成", 5000));
        assertEquals(cardNo, ((TextView) detail.findViewById(R.id.fightgroup_businessmodule_fra_orderdetail_fuelcard)).getText().toString());
    }

    /** A card chosen while the detail is still loading (the screen was recreated) is the one shown once it loads. */
    @Test
    public void cardChosenBeforeTheDetailLoadsIsShown() throws Exception {
        String token = FgSupport.session(FgSupport.DEMO, FgSupport.DEMO_PWD);
        String orderNo = FgSupport.order(token, FgSupport.productId("P2")).getString("orderNo");
        FgSupport.pay(token, orderNo, FgSupport.DEMO_PWD);
        FgSupport.loginDemo();
        Bundle extras = new Bundle();
        extras.putString("orderNo", orderNo);
        Intent intent = FgSupport.route(null, ROUTE, extras);
        // Only create runs before the card result is delivered, so the card arrives ahead of
        // start, resume and the loaded detail.
        ActivityController<FightGroup_BusinessModule_Act_OrderDetailActivity_View> controller =
                Robolectric.buildActivity(FightGroup_BusinessModule_Act_OrderDetailActivity_View.class, intent).create();
        PublicProject_UserInfoModule_Bean_ChooseFuelCard card = new PublicProject_UserInfoModule_Bean_ChooseFuelCard();
        card.setFuelCard("1000113333444455");
        card.setFuelCardType("ZGSH");
        // The result is delivered directly with the select-oil-card request code and RESULT_OK,
        // and the card travels under the oilCardInfo extra.
        controller.get().onActivityResult(PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD, Activity.RESULT_OK, new Intent().putExtra("oilCardInfo", card));
        // The rest of the lifecycle runs afterwards, and the detail that loads later must leave
        // the chosen card, not the default, in cardtwo.
        Activity detail = controller.start().postCreate(null).resume().visible().get();
        assertTrue(FgSupport.texts(detail).toString(), FgSupport.shows(detail, "拼团成功，待发货", 5000));
        assertEquals("1000113333444455", ((TextView) detail.findViewById(R.id.cardtwo)).getText().toString());
    }

    /** An unpaid order's detail counts the pay time down and its 去支付 opens the pay screen for it. */
    @Test
    public void unpaidOrderLeadsToPay() throws Exception {
        // member[0] is the mobile and member[1] the unpaid order number.
        String[] member = FightGroup_BusinessModule_Act_OrderListActivity_ViewTest.memberWithUnpaidOrder();
        Bundle extras = new Bundle();
        extras.putString("orderNo", member[1]);   // as the order list's row does
        Activity detail = FgSupport.open(null, ROUTE, extras);
        assertTrue(FgSupport.texts(detail).toString(), FgSupport.shows(detail, "待支付", 5000));
        assertTrue(FgSupport.texts(detail).contains("100元加油卡充值 2人团"));
        FgSupport.drain(detail);
        detail.findViewById(R.id.fightgroup_businessmodule_fra_orderdetail_pay).performClick();
        Intent next = FgSupport.next(detail);
        assertEquals(FightGroup_BusinessModule_Act_GoodsPayActivity_View.class.getName(), FgSupport.className(next));
        // The pay screen receives the order as orderId and the product as the goodsInfoBean
        // parcelable, whose group price must be 90.0.
        assertEquals(member[1], next.getStringExtra("orderId"));
        FightGroup_BusinessModule_GoodsInfoBean goods = next.getExtras().getParcelable("goodsInfoBean");
        assertEquals(90.0, goods.getProductGroupPrice(), 0.001);
    }
}
