package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.oilBenefit.ObSupport;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Dialog.CityWide_CommonModule_DialogFra_OilChange2;
import com.teltarex.oilBenefit.fightGroupModule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** A package order's detail and its fuel card. */
@RunWith(AppTestRunner.class)
public class OilBenefit_BusinessModule_Act_OrderDetail_ViewTest {

    // The detail route (as the pay screen opens it, ?orderSn=) shows a paid order: its number,
    // 已支付, when it was placed, 代充中 since its first period went to the card, its plan and its card
    @Test
    public void detailShowsOrderAndCard() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        com.teltarex.fightGroup.FgSupport.credit(m.mobile, "552");
        JSONObject card = ObSupport.addFuelCard(m, "1000333344445555");
        JSONObject bought = ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEBUY", "FuelCardPackageCode", "PKG_6M", "mouthMoney", "100",
                "totalMoney", "600", "discountTotalMoney", "552", "fuelCardId", card.getString("id")).getJSONObject("data");
        String sn = bought.getString("orderSn");
        ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEPAYORDER", "fuelCardPackageBuyId", bought.getString("fuelCardPackageBuyId"),
                "payType", "balance", "payPassword", "123456");
        JSONObject stored = ObSupport.mine("fuelorder", m).get(0);
        assertEquals("payed", stored.getString("payStatus"));
        Activity detail = ObSupport.open(null, ObSupport.ROUTE + "OrderDetailActivity?orderSn=" + sn, null);
        assertEquals("OilBenefit_BusinessModule_Act_OrderDetail_View", detail.getClass().getSimpleName());
        View root = detail.getWindow().getDecorView();
        assertTrue("detail: " + AppTestSupport.visibleTexts(detail),
                AppTestSupport.waitUntil(() -> sn.equals(ObSupport.text(root, R.id.tv_order_detail_ordernum)), 5000));
        assertEquals("已支付", ObSupport.text(root, R.id.tv_order_detail_orderstate));
        assertEquals(stored.getString("addDate"), ObSupport.text(root, R.id.tv_order_detail_ordertime));
        String recharged = null;   // the first period goes to the card when the order is paid
        for (JSONObject r : ObSupport.records("fuelrecharge")) {
            if (sn.equals(r.getString("orderSn")) && "success".equals(r.getString("status"))) {
                recharged = r.getString("rechargeRealDate");
            }
        }
        assertEquals(recharged, ObSupport.text(root, R.id.tv_order_detail_loading_date));
        assertEquals("第1期/共6期 每期100元", ObSupport.text(root, R.id.tv_order_detail_orderpackage));
        assertTrue(ObSupport.text(root, R.id.tv_order_detail_ordercard).contains("1000333344445555"));
    }

    // An order paid the day before with no card (nothing recharged, no card text) asks to bind one: 绑定油卡 opens
    // the card chooser, whose 确定 with a card ticked brings the detail back with it; 立即代充 opens the confirm dialog, whose
    // 确定 (油卡已更换) binds the card and recharges the first period at once: the detail reads 代充中 第1期/共3期, and its plan
    // 第1期 已代充 on that card, dated at the binding, 第2-3期 未代充; changing the card later recharges nothing more
    @Test
    public void bindCardToOrder() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        com.teltarex.fightGroup.FgSupport.credit(m.mobile, "285");
        JSONObject card = ObSupport.addFuelCard(m, "1000444455556666");
        JSONObject other = ObSupport.addFuelCard(m, "1000777788889999");
        JSONObject bought = ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEBUY", "FuelCardPackageCode", "PKG_3M", "mouthMoney", "100",
                "totalMoney", "300", "discountTotalMoney", "285").getJSONObject("data");
        String sn = bought.getString("orderSn");
        ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEPAYORDER", "fuelCardPackageBuyId", bought.getString("fuelCardPackageBuyId"),
                "payType", "balance", "payPassword", "123456");
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String yesterday = time.format(new Date(System.currentTimeMillis() - 86400000L));
        AppLogin.live("fuelorder", bought.getString("fuelCardPackageBuyId")).put("payDate", yesterday);
        for (JSONObject r : ObSupport.records("fuelrecharge")) {
            if (sn.equals(r.getString("orderSn"))) {
                AppLogin.live("fuelrecharge", r.getString("id")).put("addDate", yesterday);
            }
        }
        Activity detail = ObSupport.open(null, ObSupport.ROUTE + "OrderDetailActivity?orderSn=" + sn, null);
        View root = detail.getWindow().getDecorView();
        assertTrue("detail: " + AppTestSupport.visibleTexts(detail), AppTestSupport.waitUntil(() -> "绑定油卡".equals(ObSupport.text(root, R.id.tv_order_detail_confirm)), 5000));
        assertTrue(AppTestSupport.visibleTexts(detail).toString(), !ObSupport.shows(detail, "null"));
        ObSupport.drain(detail);
        root.findViewById(R.id.tv_order_detail_confirm).performClick();
        Intent choose = ObSupport.next(detail);
        assertEquals("CityWide_UserInfoModule_Act_ChooseFuelCard_View", ObSupport.started(choose));
        assertEquals(sn, choose.getExtras().getString("orderSn"));
        Activity chooser = pick(ObSupport.launch(choose), "1000444455556666");

        // the card chooser hands the chosen card back to the detail route
        FragmentActivity again = (FragmentActivity) ObSupport.launch(ObSupport.next(chooser));
        View root2 = again.getWindow().getDecorView();
        assertTrue(AppTestSupport.waitUntil(() -> "立即代充".equals(ObSupport.text(root2, R.id.tv_order_detail_confirm)), 5000));
        root2.findViewById(R.id.tv_order_detail_confirm).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> again.getSupportFragmentManager().findFragmentByTag("oilChangeDialog") != null, 5000));
        CityWide_CommonModule_DialogFra_OilChange2 confirm = (CityWide_CommonModule_DialogFra_OilChange2) again.getSupportFragmentManager().findFragmentByTag("oilChangeDialog");
        assertTrue(ObSupport.text(confirm.getView(), R.id.oilbenefitCommonModuleDialogOilChange_fuelInformation).contains("1000444455556666"));
        String before = time.format(new Date());
        confirm.getView().findViewById(R.id.oilbenefitCommonModuleDialogOilChange_sure).performClick();
        assertTrue("toast: " + ObSupport.toast(), AppTestSupport.waitUntil(() -> "油卡已更换".equals(ObSupport.toast()), 5000));
        String after = time.format(new Date());
        assertEquals(card.getString("id"), ObSupport.mine("fuelorder", m).get(0).getString("fuelCardId"));

        // the dialog brings the detail back: 代充中 (its step lit, 更换油卡 offered), the first of 3 periods done
        Activity bound = ObSupport.launch(ObSupport.next(again));
        View root3 = bound.getWindow().getDecorView();
        assertTrue("detail: " + AppTestSupport.visibleTexts(bound),
                AppTestSupport.waitUntil(() -> "第1期/共3期 每期100元".equals(ObSupport.text(root3, R.id.tv_order_detail_orderpackage)), 5000));
        assertEquals("更换油卡", ObSupport.text(root3, R.id.tv_order_detail_confirm));
        assertEquals(bound.getResources().getColor(R.color.oilbenefit_commonmodule_act_order_detail_select),
                ((TextView) root3.findViewById(R.id.tv_order_detail_loading)).getCurrentTextColor());
        assertTrue(ObSupport.text(root3, R.id.tv_order_detail_ordercard).contains("1000444455556666"));

        // its plan (the package row): period 1 recharged to the card at the binding, periods 2 and 3 waiting
        Activity plan = plan(bound);
        assertEquals("当前油卡：1000444455556666", ObSupport.text(plan.getWindow().getDecorView(), com.teltarex.citywide.userinfomodule.R.id.tv_detail_phone_and_fuel_card));
        List<String> rows = ObSupport.plan(plan, 3);
        assertEquals("第3期 未代充  1000444455556666", rows.get(0));
        assertEquals("第2期 未代充  1000444455556666", rows.get(1));
        String first = rows.get(2);
        assertTrue(first, first.startsWith("第1期 已代充 ") && first.endsWith(" 1000444455556666"));
        String date = first.substring("第1期 已代充 ".length(), first.length() - " 1000444455556666".length());
        assertTrue(date + " not in " + before + " .. " + after, date.compareTo(before) >= 0 && date.compareTo(after) <= 0);
        assertEquals("代充中 is dated at the binding", date, ObSupport.text(root3, R.id.tv_order_detail_loading_date));

        // 更换油卡 on the detail opens the chooser with the bound card ticked; the other card goes on the waiting periods,
        // and nothing more is recharged
        ObSupport.drain(bound);
        root3.findViewById(R.id.tv_order_detail_confirm).performClick();
        Activity chooser2 = ObSupport.launch(ObSupport.next(bound));
        android.support.v7.widget.RecyclerView cards = (android.support.v7.widget.RecyclerView) chooser2.findViewById(com.teltarex.citywide.userinfomodule.R.id.rv_choose_card);
        assertTrue(AppTestSupport.waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2, 5000));
        for (int i = 0; i < 2; i++) {
            View row = ObSupport.row(cards, i);
            assertEquals(ObSupport.text(row, com.teltarex.citywide.userinfomodule.R.id.tv_item_choose_card_num).equals("1000444455556666"),
                    ((android.widget.CompoundButton) row.findViewById(com.teltarex.citywide.userinfomodule.R.id.cb_item_choose_card_c)).isChecked());
        }
        FragmentActivity change = (FragmentActivity) pick(chooser2, "1000777788889999");
        assertTrue(AppTestSupport.waitUntil(() -> change.getSupportFragmentManager().findFragmentByTag("oilChangeDialog") != null, 5000));
        ShadowToast.reset();
        change.getSupportFragmentManager().findFragmentByTag("oilChangeDialog").getView().findViewById(R.id.oilbenefitCommonModuleDialogOilChange_sure).performClick();
        assertTrue("toast: " + ObSupport.toast(), AppTestSupport.waitUntil(() -> "油卡已更换".equals(ObSupport.toast()), 5000));
        assertEquals(other.getString("id"), ObSupport.mine("fuelorder", m).get(0).getString("fuelCardId"));
        assertEquals("[第3期 未代充  1000777788889999, 第2期 未代充  1000777788889999, " + first + "]", ObSupport.plan(plan(bound), 3).toString());
    }

    // taps on the card row, the plan row and the button before the order's detail has arrived do nothing; once the
    // detail is shown, the card row opens the card chooser for the order
    @Test
    public void tapsBeforeDetailArrives() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        com.teltarex.fightGroup.FgSupport.credit(m.mobile, "285");
        JSONObject bought = ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEBUY", "FuelCardPackageCode", "PKG_3M", "mouthMoney", "100",
                "totalMoney", "300", "discountTotalMoney", "285").getJSONObject("data");
        String sn = bought.getString("orderSn");
        ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEPAYORDER", "fuelCardPackageBuyId", bought.getString("fuelCardPackageBuyId"),
                "payType", "balance", "payPassword", "123456");
        // brought up to onResume only, so that the detail it asks for there has not been answered yet
        Activity detail = Robolectric.buildActivity(OilBenefit_BusinessModule_Act_OrderDetail_View.class,
                ObSupport.route(null, ObSupport.ROUTE + "OrderDetailActivity?orderSn=" + sn, null)).create().start().resume().get();
        View root = detail.getWindow().getDecorView();
        root.findViewById(R.id.tv_order_detail_ordercard).performClick();
        root.findViewById(R.id.ll_order_detail_orderpackage).performClick();
        root.findViewById(R.id.tv_order_detail_confirm).performClick();
        assertNull(AppTestSupport.nextStarted(detail));

        assertTrue("detail: " + AppTestSupport.visibleTexts(detail), AppTestSupport.waitUntil(() -> "绑定油卡".equals(ObSupport.text(root, R.id.tv_order_detail_confirm)), 5000));
        root.findViewById(R.id.tv_order_detail_ordercard).performClick();
        Intent choose = ObSupport.next(detail);
        assertEquals("CityWide_UserInfoModule_Act_ChooseFuelCard_View", ObSupport.started(choose));
        assertEquals(sn, choose.getExtras().getString("orderSn"));
    }

    /** On the card chooser, ticks the card of that number and taps 确定. */
    private static Activity pick(Activity chooser, String number) {
        android.support.v7.widget.RecyclerView cards = (android.support.v7.widget.RecyclerView) chooser.findViewById(com.teltarex.citywide.userinfomodule.R.id.rv_choose_card);
        assertTrue(AppTestSupport.waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2, 5000));
        for (int i = 0; i < 2; i++) {
            View row = ObSupport.row(cards, i);
            if (number.equals(ObSupport.text(row, com.teltarex.citywide.userinfomodule.R.id.tv_item_choose_card_num))) {
                row.findViewById(com.teltarex.citywide.userinfomodule.R.id.cb_item_choose_card_c).performClick();
            }
        }
        ObSupport.drain(chooser);
        chooser.findViewById(com.teltarex.citywide.userinfomodule.R.id.tv_choose_card_confirm).performClick();
        return chooser;
    }

    /** The order's plan, as the detail's package row opens it. */
    private static Activity plan(Activity detail) throws Exception {
        ObSupport.drain(detail);
        detail.findViewById(R.id.ll_order_detail_orderpackage).performClick();
        Intent plan = ObSupport.next(detail);
        assertEquals("CityWide_UserInfoModule_Act_DetailPhoneAndFuelCardList_View", ObSupport.started(plan));
        return ObSupport.launch(plan);
    }
}
