package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.oilBenefit.ObSupport;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_OrderVerifyInfo_Bean;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_RequestCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Choosing a fuel-card recharge package. */
@RunWith(AppTestRunner.class)
public class OilBenefit_BusinessModule_Act_OilCardRecharge_ViewTest {

    // A member sees the packages of their level with the default card; pay carries the chosen package to the order confirm
    @Test
    public void choosePackageAndPay() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        ObSupport.addFuelCard(m, "1000111122223333");
        Activity recharge = ObSupport.open(null, ObSupport.ROUTE + "OilCardRechargeActivity", null);
        View page = ObSupport.rechargePage(recharge);
        assertTrue(ObSupport.shows(recharge, "普通用户"));
        ObSupport.pickPackage(page, "6个月套餐");
        assertTrue(ObSupport.shows(recharge, "6个月套餐"));
        assertEquals("100", ObSupport.text(page, R.id.money_edit));
        assertEquals("¥552.00", ObSupport.text(page, R.id.real_money));
        assertTrue(AppTestSupport.waitUntil(() -> ObSupport.text(page, R.id.oilcard_text).contains("1000111122223333"), 5000));

        page.findViewById(R.id.add_btn).performClick();
        AppTestSupport.waitUntil(() -> false, 200);
        assertEquals("200", ObSupport.text(page, R.id.money_edit));
        assertEquals("¥1104.00", ObSupport.text(page, R.id.real_money));

        ObSupport.drain(recharge);
        page.findViewById(R.id.pay_btn).performClick();
        Intent verify = ObSupport.next(recharge);
        assertEquals("OilBenefit_BusinessModule_Act_OrderVerifyActivity_View", ObSupport.started(verify));
        OilBenefit_BusinessModule_OrderVerifyInfo_Bean bean = verify.getExtras().getParcelable("orderVerifyInfoBean");
        assertEquals("PKG_6M", bean.getCode());
        assertEquals(6, bean.getPeriodsNum());
        assertEquals(200, bean.getMonthlyRecharge());
        assertEquals(1104.0, bean.getDiscountPrice(), 0.001);
    }

    // the monthly amount stays within the package's range: below the start and above the end are refused with the code's message
    @Test
    public void monthlyAmountLimits() throws Exception {
        ObSupport.loginFresh();
        Activity recharge = ObSupport.open(null, ObSupport.ROUTE + "OilCardRechargeActivity", null);
        View page = ObSupport.rechargePage(recharge);
        ObSupport.pickPackage(page, "6个月套餐");
        page.findViewById(R.id.reduce_btn).performClick();
        assertEquals("最低充值100.0元", ObSupport.toast());
        for (int i = 0; i < 59; i++) {
            page.findViewById(R.id.add_btn).performClick();
        }
        assertEquals("6000", ObSupport.text(page, R.id.money_edit));
        page.findViewById(R.id.add_btn).performClick();
        assertEquals("最高充值6000.0元", ObSupport.toast());
        // a member without a default card is told the card can be bound after ordering
        assertEquals("下单后也可以再绑卡哦~", ObSupport.text(page, R.id.oilcard_text));
    }

    // the card screen's answer can come back while the recharge screen is still loading its levels (as when the
    // screen was recreated meanwhile): the screen stays up and then shows the packages
    @Test
    public void cardResultWhileLevelsLoad() throws Exception {
        ObSupport.loginFresh();
        ActivityController<OilBenefit_BusinessModule_Act_OilCardRecharge_View> c = Robolectric.buildActivity(
                OilBenefit_BusinessModule_Act_OilCardRecharge_View.class, ObSupport.route(null, ObSupport.ROUTE + "OilCardRechargeActivity", null))
                .create().start();
        Activity recharge = c.get();
        PublicProject_UserInfoModule_Bean_ChooseFuelCard card = new PublicProject_UserInfoModule_Bean_ChooseFuelCard();
        card.setFuelCard("1000111122225555");
        card.setFuelCardType("ZGSH");
        shadowOf(recharge).callOnActivityResult(PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD, Activity.RESULT_OK,
                new Intent().putExtra("oilCardInfo", card));
        c.resume().visible();
        ObSupport.rechargePage(recharge);
        assertTrue(ObSupport.shows(recharge, "普通用户"));
    }

    // a visitor opening the recharge route is sent to log in
    @Test
    public void visitorIsSentToLogin() throws Exception {
        ObSupport.visitor();
        Intent next = ObSupport.route(null, ObSupport.ROUTE + "OilCardRechargeActivity", null);
        assertEquals("CityWide_UserInfoModule_Act_Loging_View", ObSupport.started(next));
    }
}
