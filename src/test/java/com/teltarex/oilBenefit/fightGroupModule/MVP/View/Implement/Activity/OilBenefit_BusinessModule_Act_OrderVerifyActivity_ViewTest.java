/*
 * Robolectric UI tests of the order confirmation screen. Each test logs in a fresh member through
 * ObSupport and launches the confirm activity from a package intent. It then clicks the screen's
 * views and reads the member's fuelorder records to check what the submit stored. The first test
 * checks the plan text, the plan dialog and the hand-off to the pay screen. The second submits
 * with no card. The third swaps the preset card through the card chooser and feeds the chooser's
 * result back before submitting. Stored orders are read only after waitUntil has seen them appear.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.oilBenefit.ObSupport;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_UserinfoModule_Bean_OrderVerifyInfo;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Dialog.CityWide_CommonModule_DialogFra_RechargeDetail;
import com.teltarex.oilBenefit.fightGroupModule.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** Confirming a package order and its instalment plan. */
@RunWith(AppTestRunner.class)
public class OilBenefit_BusinessModule_Act_OrderVerifyActivity_ViewTest {

    // The confirm screen shows the package, its plan per period, the card; submitting stores a pending order and opens pay
    @Test
    public void confirmShowsPlanAndSubmits() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        // The card is added before launch so the confirm screen can preset it; its id is compared
        // with the order's fuelCardId further down.
        JSONObject card = ObSupport.addFuelCard(m, "1000222233334444");
        Activity verify = ObSupport.launch(ObSupport.verifyIntent("6个月套餐"));
        assertTrue(ObSupport.shows(verify, "6期套餐"));
        assertTrue(ObSupport.shows(verify, "100元*6期"));
        // 552 is below the 6 × 100 face value of the plan. The same total is expected later in the
        // order's payMoney and in the bean handed to the pay screen.
        assertTrue(ObSupport.shows(verify, "¥552.00"));
        // The card line is polled rather than asserted at once, because it is filled in after the
        // package texts.
        assertTrue(AppTestSupport.waitUntil(() -> ObSupport.shows(verify, "中国石化-1000222233334444"), 5000));

        verify.findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_periods).performClick();
        // A condition that is never true makes waitUntil simply let 300 ms pass, so the dialog is
        // attached before it is looked up by its tag.
        AppTestSupport.waitUntil(() -> false, 300);
        CityWide_CommonModule_DialogFra_RechargeDetail plan = (CityWide_CommonModule_DialogFra_RechargeDetail)
                ((FragmentActivity) verify).getSupportFragmentManager().findFragmentByTag("detailDialog");
        assertNotNull(plan);
        // The plan dialog has one row per period, so the 6-period package gives six rows.
        RecyclerView rows = (RecyclerView) plan.getView().findViewById(R.id.oilbenefitCommonModuleDialogFraPayPwd_recyclerView);
        assertEquals(6, rows.getAdapter().getItemCount());
        plan.dismiss();

        // drain is called right before each click whose started screen is then read with next.
        ObSupport.drain(verify);
        verify.findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_payment).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> !ObSupport.mine("fuelorder", m).isEmpty(), 5000));
        JSONObject order = ObSupport.mine("fuelorder", m).get(0);
        assertEquals("pending", order.getString("payStatus"));
        assertEquals(552.0, order.getDoubleValue("payMoney"), 0.001);
        assertEquals(card.getString("id"), order.getString("fuelCardId"));
        // After a successful submit the confirm screen finishes itself.
        assertTrue(AppTestSupport.waitUntil(() -> verify.isFinishing(), 5000));
        Intent pay = ObSupport.next(verify);
        assertEquals("OilBenefit_BusinessModule_Act_OrderPayActivity_View", ObSupport.started(pay));
        // The pay screen gets the order as a Parcelable under orderInfoBean. Its buy id must equal
        // the stored order's id, and its money must be the 552 total.
        OilBenefit_UserinfoModule_Bean_OrderVerifyInfo info = pay.getExtras().getParcelable("orderInfoBean");
        assertEquals(order.getIntValue("id"), info.getFuelCardPackageBuyId());
        assertEquals(552.0, info.getMoney(), 0.001);
    }

    // without a card the confirm screen still submits; the order waits for a card
    @Test
    public void submitWithoutCard() throws Exception {
        // No card is added, so the order is stored with no fuelCardId.
        ObSupport.Member m = ObSupport.loginFresh();
        Activity verify = ObSupport.launch(ObSupport.verifyIntent("3个月套餐"));
        assertTrue(ObSupport.shows(verify, "3期套餐"));
        verify.findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_payment).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> !ObSupport.mine("fuelorder", m).isEmpty(), 5000));
        List<JSONObject> orders = ObSupport.mine("fuelorder", m);
        // The 3-period package comes to 285 against its 3 × 100 face value.
        assertEquals(285.0, orders.get(0).getDoubleValue("payMoney"), 0.001);
        // fastjson's getString gives null for an absent key, so this asserts the order carries no
        // card.
        assertEquals(null, orders.get(0).getString("fuelCardId"));
    }

    // a card chosen on the confirm screen instead of the preset one is the card the submitted order stores
    @Test
    public void chosenCardGoesOnTheOrder() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        ObSupport.addFuelCard(m, "1000555566667777");
        ObSupport.addFuelCard(m, "1000888899990000");
        Activity verify = ObSupport.launch(ObSupport.verifyIntent("3个月套餐"));
        View root = verify.getWindow().getDecorView();
        assertTrue(AppTestSupport.waitUntil(() -> ObSupport.text(root, R.id.oilBenefitBusinessModuleActOrderVerify_oilCardNum).contains("1000888899990000"), 5000));
        JSONObject chosen = null;
        // The wanted card's record is found by its number among the member's fuelcard records, to
        // get the id the order must store.
        for (JSONObject c : ObSupport.mine("fuelcard", m)) {
            if ("1000555566667777".equals(c.getString("fuelCard"))) {
                chosen = c;
            }
        }
        assertNotNull(chosen);

        ObSupport.drain(verify);
        root.findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_oilCardNum).performClick();
        Intent choose = ObSupport.next(verify);
        assertEquals("CityWide_UserInfoModule_Act_ChooseFuelCard_View", ObSupport.started(choose));
        // Robolectric only records a started intent, so the chooser activity is launched by hand
        // from the captured intent.
        Activity chooser = ObSupport.launch(choose);
        RecyclerView cards = (RecyclerView) chooser.findViewById(com.teltarex.citywide.userinfomodule.R.id.rv_choose_card);
        assertTrue(AppTestSupport.waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2, 5000));
        for (int i = 0; i < 2; i++) {
            View row = ObSupport.row(cards, i);
            if ("1000555566667777".equals(ObSupport.text(row, com.teltarex.citywide.userinfomodule.R.id.tv_item_choose_card_num))) {
                // Only the row showing the wanted card number gets its checkbox clicked.
                row.findViewById(com.teltarex.citywide.userinfomodule.R.id.cb_item_choose_card_c).performClick();
            }
        }
        chooser.findViewById(com.teltarex.citywide.userinfomodule.R.id.tv_choose_card_confirm).performClick();
        assertTrue(chooser.isFinishing());
        // The chooser's result code and intent are handed back to the confirm screen by hand,
        // standing in for the onActivityResult delivery.
        shadowOf(verify).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertTrue(ObSupport.text(root, R.id.oilBenefitBusinessModuleActOrderVerify_oilCardNum).contains("1000555566667777"));

        verify.findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_payment).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> !ObSupport.mine("fuelorder", m).isEmpty(), 5000));
        // The order stores the chosen card's id, not the id of the preset card.
        assertEquals(chosen.getString("id"), ObSupport.mine("fuelorder", m).get(0).getString("fuelCardId"));
    }
}
