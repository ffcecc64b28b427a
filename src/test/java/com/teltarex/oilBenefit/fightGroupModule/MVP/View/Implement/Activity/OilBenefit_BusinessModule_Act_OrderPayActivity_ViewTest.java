package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.oilBenefit.ObSupport;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Dialog.CityWide_CommonModule_DialogFra_PartnerBuy;
import com.teltarex.oilBenefit.fightGroupModule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import gateway.Gateway;

/** Paying for a package order from the member's own balance. */
@RunWith(AppTestRunner.class)
public class OilBenefit_BusinessModule_Act_OrderPayActivity_ViewTest {

    /** The pay screen as the confirm screen opens it, for the order made there. */
    private static Activity payScreen(String packageName) throws Exception {
        Activity verify = ObSupport.launch(ObSupport.verifyIntent(packageName));
        ObSupport.drain(verify);
        verify.findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_payment).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> verify.isFinishing(), 5000));
        return ObSupport.launch(ObSupport.next(verify));
    }

    // The demo member pays a 3-month package from the balance: the agreement must be ticked, then the order is paid,
    // the balance goes down by its price, the instalment plan exists and the partner dialog shows the new level
    @Test
    public void balancePaysTheOrder() throws Exception {
        AppLogin.loginWithCode(ObSupport.DEMO);
        ObSupport.Member m = ObSupport.demo();
        double before = Gateway.current().backend().balance(m.id, "recharge");
        Activity pay = payScreen("3个月套餐");
        assertTrue(AppTestSupport.waitUntil(() -> ObSupport.text(pay.getWindow().getDecorView(), R.id.oilBenefitBusinessModuleActOrderPay_payBut).contains("余额支付 ¥285.00"), 5000));
        assertTrue("demo balance too low: " + before, before >= 285);

        pay.findViewById(R.id.oilBenefitBusinessModuleActOrderPay_payBut).performClick();
        assertEquals("请选择同意掌柜协议", ObSupport.toast());
        ((CheckBox) pay.findViewById(R.id.oilBenefitBusinessModuleActOrderPay_protocolCheck)).setChecked(true);
        pay.findViewById(R.id.oilBenefitBusinessModuleActOrderPay_payBut).performClick();
        assertTrue("not paid; toast: " + ObSupport.toast(),
                AppTestSupport.waitUntil(() -> "payed".equals(ObSupport.mine("fuelorder", m).get(0).getString("payStatus")), 5000));
        JSONObject order = ObSupport.mine("fuelorder", m).get(0);
        assertEquals(before - 285, Gateway.current().backend().balance(m.id, "recharge"), 0.001);
        int plans = 0;
        for (JSONObject p : ObSupport.records("fuelrecharge")) {
            if (order.getString("orderSn").equals(p.getString("orderSn"))) {
                plans++;
            }
        }
        assertEquals(3, plans);
        assertTrue(AppTestSupport.waitUntil(() -> ((FragmentActivity) pay).getSupportFragmentManager().findFragmentByTag("partnerBuyDialog") != null, 5000));
        CityWide_CommonModule_DialogFra_PartnerBuy dialog = (CityWide_CommonModule_DialogFra_PartnerBuy)
                ((FragmentActivity) pay).getSupportFragmentManager().findFragmentByTag("partnerBuyDialog");
        assertNotNull(dialog.getView());
    }

    // a member whose balance does not cover the order is offered a top-up (a third-party channel), and the order stays unpaid
    @Test
    public void shortBalanceLeadsToTopUp() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        Activity pay = payScreen("6个月套餐");
        assertTrue(AppTestSupport.waitUntil(() -> ObSupport.shows(pay, "余额不足，请充值"), 5000));
        assertTrue(ObSupport.shows(pay, "账户余额：0.00元"));
        ObSupport.drain(pay);
        pay.findViewById(R.id.oilBenefitBusinessModuleActOrderPay_payBut).performClick();
        Intent next = ObSupport.next(pay);
        assertEquals("CityWide_UserInfoModule_Act_RechargeActivity_View", ObSupport.started(next));
        assertEquals("pending", ObSupport.mine("fuelorder", m).get(0).getString("payStatus"));
    }

    // a member without a card who pays is offered 绑定油卡 in the partner dialog; back from the card screen, the member
    // is taken to the paid order's detail and the pay screen closes
    @Test
    public void backFromBindingCardOpensOrderDetail() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        com.teltarex.fightGroup.FgSupport.credit(m.mobile, "285");
        Activity pay = payScreen("3个月套餐");
        assertTrue(AppTestSupport.waitUntil(() -> ObSupport.text(pay.getWindow().getDecorView(), R.id.oilBenefitBusinessModuleActOrderPay_payBut).contains("余额支付 ¥285.00"), 5000));
        ((CheckBox) pay.findViewById(R.id.oilBenefitBusinessModuleActOrderPay_protocolCheck)).setChecked(true);
        pay.findViewById(R.id.oilBenefitBusinessModuleActOrderPay_payBut).performClick();
        assertTrue("not paid; toast: " + ObSupport.toast(), AppTestSupport.waitUntil(
                () -> ((FragmentActivity) pay).getSupportFragmentManager().findFragmentByTag("partnerBuyDialog") != null, 5000));
        String sn = ObSupport.mine("fuelorder", m).get(0).getString("orderSn");
        CityWide_CommonModule_DialogFra_PartnerBuy dialog = (CityWide_CommonModule_DialogFra_PartnerBuy)
                ((FragmentActivity) pay).getSupportFragmentManager().findFragmentByTag("partnerBuyDialog");
        ObSupport.drain(pay);
        dialog.getView().findViewById(R.id.oilbenefitCommonModuleDialogPartnerBuy_butRight).performClick();
        Intent choose = ObSupport.next(pay);
        assertEquals("CityWide_UserInfoModule_Act_ChooseFuelCard_View", ObSupport.started(choose));

        shadowOf(pay).receiveResult(choose, Activity.RESULT_CANCELED, null);
        Intent detail = ObSupport.next(pay);
        assertEquals("OilBenefit_BusinessModule_Act_OrderDetail_View", ObSupport.started(detail));
        assertEquals(sn, detail.getExtras().getString("orderSn"));
        assertTrue(pay.isFinishing());
    }

    /**
     * A fresh member without a card pays the 3-month package and gets the partner dialog; the system then recreates
     * the pay screen in a new process. The screen, with its restored dialog open.
     */
    private static FragmentActivity paidThenRecreated(ObSupport.Member m) throws Exception {
        com.teltarex.fightGroup.FgSupport.credit(m.mobile, "285");
        Activity verify = ObSupport.launch(ObSupport.verifyIntent("3个月套餐"));
        ObSupport.drain(verify);
        verify.findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_payment).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> verify.isFinishing(), 5000));
        org.robolectric.android.controller.ActivityController<Activity> screen = AppTestSupport.launch(ObSupport.next(verify));
        Activity pay = screen.get();
        assertTrue(AppTestSupport.waitUntil(() -> ObSupport.text(pay.getWindow().getDecorView(), R.id.oilBenefitBusinessModuleActOrderPay_payBut).contains("余额支付 ¥285.00"), 5000));
        ((CheckBox) pay.findViewById(R.id.oilBenefitBusinessModuleActOrderPay_protocolCheck)).setChecked(true);
        pay.findViewById(R.id.oilBenefitBusinessModuleActOrderPay_payBut).performClick();
        assertTrue("not paid; toast: " + ObSupport.toast(), AppTestSupport.waitUntil(
                () -> ((FragmentActivity) pay).getSupportFragmentManager().findFragmentByTag("partnerBuyDialog") != null, 5000));
        for (String name : new String[] {"commonIntentUtil", "dialogDismisslistener"}) {   // as a new process has them
            java.lang.reflect.Field f = CityWide_CommonModule_DialogFra_PartnerBuy.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        screen.recreate();
        FragmentActivity again = (FragmentActivity) screen.get();
        ObSupport.drain(again);
        return again;
    }

    private static View restoredDialogButton(FragmentActivity pay, int id) {
        return ((CityWide_CommonModule_DialogFra_PartnerBuy) pay.getSupportFragmentManager().findFragmentByTag("partnerBuyDialog")).getView().findViewById(id);
    }

    // after a recreation in a new process, the restored partner dialog's share menu, once closed, leads to the paid
    // order's detail
    @Test
    public void restoredPartnerDialogSharesThenOpensOrderDetail() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        FragmentActivity pay = paidThenRecreated(m);
        restoredDialogButton(pay, R.id.oilbenefitCommonModuleDialogPartnerBuy_butLeft).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        Intent detail = ObSupport.next(pay);
        assertEquals("OilBenefit_BusinessModule_Act_OrderDetail_View", ObSupport.started(detail));
        assertEquals(ObSupport.mine("fuelorder", m).get(0).getString("orderSn"), detail.getExtras().getString("orderSn"));
    }

    // after a recreation in a new process, 绑定油卡 in the restored partner dialog opens the card screen, and back
    // from it the member is taken to the paid order's detail
    @Test
    public void restoredPartnerDialogBindsCardThenOpensOrderDetail() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        FragmentActivity pay = paidThenRecreated(m);
        restoredDialogButton(pay, R.id.oilbenefitCommonModuleDialogPartnerBuy_butRight).performClick();
        Intent choose = ObSupport.next(pay);
        assertEquals("CityWide_UserInfoModule_Act_ChooseFuelCard_View", ObSupport.started(choose));
        shadowOf(pay).receiveResult(choose, Activity.RESULT_CANCELED, null);
        Intent detail = ObSupport.next(pay);
        assertEquals(ObSupport.mine("fuelorder", m).get(0).getString("orderSn"), detail.getExtras().getString("orderSn"));
    }

    // when the partner info asked for after the payment fails, the paid order is still shown as paid: the member,
    // who has no card, is told so and offered to bind one
    @Test
    public void paidOrderShownWhenPartnerInfoFails() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        com.teltarex.fightGroup.FgSupport.credit(m.mobile, "285");
        Activity pay = payScreen("3个月套餐");
        assertTrue(AppTestSupport.waitUntil(() -> ObSupport.text(pay.getWindow().getDecorView(), R.id.oilBenefitBusinessModuleActOrderPay_payBut).contains("余额支付 ¥285.00"), 5000));
        ((CheckBox) pay.findViewById(R.id.oilBenefitBusinessModuleActOrderPay_protocolCheck)).setChecked(true);
        Object backend = Gateway.current().backend();
        java.lang.reflect.Field rules = backend.getClass().getDeclaredField("rules");
        rules.setAccessible(true);
        Object rule = ((java.util.Map<?, ?>) rules.get(backend)).get("DDT_PARTNER_MY_INFO");
        java.lang.reflect.Field op = rule.getClass().getDeclaredField("op");
        op.setAccessible(true);
        synchronized (backend) {
            op.set(rule, "unanswered");   // the gateway then fails the request as an unknown service
        }
        try {
            pay.findViewById(R.id.oilBenefitBusinessModuleActOrderPay_payBut).performClick();
            assertTrue("nothing shown; toast: " + ObSupport.toast(), AppTestSupport.waitUntil(
                    () -> ((FragmentActivity) pay).getSupportFragmentManager().findFragmentByTag("dialogFragment") != null, 5000));
        } finally {
            synchronized (backend) {
                op.set(rule, "partner.info");
            }
        }
        assertEquals("payed", ObSupport.mine("fuelorder", m).get(0).getString("payStatus"));
    }

    // a member with enough balance but no payment password is refused: the gateway's message is shown
    // and the order stays unpaid
    @Test
    public void refusedPayShowsTheMessage() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        AppLogin.ledger(m.id, "recharge", "in", "300", "充值");
        Activity pay = payScreen("3个月套餐");
        assertTrue(AppTestSupport.waitUntil(() -> ObSupport.text(pay.getWindow().getDecorView(), R.id.oilBenefitBusinessModuleActOrderPay_payBut).contains("余额支付 ¥285.00"), 5000));
        ((CheckBox) pay.findViewById(R.id.oilBenefitBusinessModuleActOrderPay_protocolCheck)).setChecked(true);
        pay.findViewById(R.id.oilBenefitBusinessModuleActOrderPay_payBut).performClick();
        assertTrue("toast: " + ObSupport.toast(), AppTestSupport.waitUntil(() -> "请先设置支付密码".equals(ObSupport.toast()), 5000));
        assertEquals("pending", ObSupport.mine("fuelorder", m).get(0).getString("payStatus"));
    }
}
