package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.oilBenefit.ObSupport;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_OrderVerifyInfo_Bean;
import com.teltarex.oilBenefit.fightGroupModule.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The oil home-packages page: nothing in the app shows it, so it is put into the main screen's content as a tab would be. */
@RunWith(AppTestRunner.class)
public class OilBenefit_BusinessModule_Fra_HomePage_ViewTest {

    // OB-12: the page lists the packages from the start amount; a tap on one carries it to the order confirm
    @Test
    public void packagesLeadToOrderConfirm() throws Exception {
        ObSupport.loginFresh();
        FragmentActivity main = (FragmentActivity) ObSupport.open(null, ObSupport.ROUTE + "mainActivity", null);
        OilBenefit_BusinessModule_Fra_HomePage_View page = new OilBenefit_BusinessModule_Fra_HomePage_View();
        main.getSupportFragmentManager().beginTransaction().add(R.id.framContent, page, "home").commitNow();
        RecyclerView meals = (RecyclerView) page.getView().findViewById(R.id.setmeal_recyclerview);
        assertTrue("no packages: " + AppTestSupport.visibleTexts(main), AppTestSupport.waitUntil(() -> meals.getAdapter() != null && meals.getAdapter().getItemCount() >= 4, 5000));
        assertEquals("100", ObSupport.text(page.getView(), R.id.money_edit));
        ObSupport.drain(main);
        meals.getChildAt(meals.getChildCount() - 1).performClick();
        Intent verify = ObSupport.next(main);
        assertEquals("OilBenefit_BusinessModule_Act_OrderVerifyActivity_View", ObSupport.started(verify));
        OilBenefit_BusinessModule_OrderVerifyInfo_Bean bean = verify.getExtras().getParcelable("orderVerifyInfoBean");
        assertEquals(100, bean.getMonthlyRecharge());
        assertEquals(bean.getPeriodsNum() * 100 * bean.getDiscount(), bean.getDiscountPrice(), 0.001);
    }
}

