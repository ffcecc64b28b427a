package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.oilBenefit.ObSupport;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_OrderVerifyInfo_Bean;
import com.teltarex.oilBenefit.fightGroupModule.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

/** The oil home-packages page: nothing in the app shows it, so it is put into the main screen's content as a tab would be. */
@RunWith(AppTestRunner.class)
public class OilBenefit_BusinessModule_Fra_HomePage_ViewTest {

    // The page lists the packages from the start amount; a tap on one carries it to the order confirm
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

    // a package without a partner rebate hides the rebate line of its row; that row, reused for a
    // partner package, shows the package's saving again
    @Test
    public void reusedRowShowsThePartnerSaving() throws Exception {
        Map<String, Object> sixMonths = AppLogin.live("package", "K2");
        Object partnerRebate = sixMonths.remove("partnerRebate");
        try {
            ObSupport.loginFresh();
            FragmentActivity main = (FragmentActivity) ObSupport.open(null, ObSupport.ROUTE + "mainActivity", null);
            OilBenefit_BusinessModule_Fra_HomePage_View page = new OilBenefit_BusinessModule_Fra_HomePage_View();
            main.getSupportFragmentManager().beginTransaction().add(R.id.framContent, page, "home").commitNow();
            RecyclerView meals = (RecyclerView) page.getView().findViewById(R.id.setmeal_recyclerview);
            assertTrue(AppTestSupport.waitUntil(() -> meals.getAdapter() != null && meals.getAdapter().getItemCount() >= 4, 5000));
            RecyclerView.Adapter adapter = meals.getAdapter();
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(meals, adapter.getItemViewType(2));
            adapter.onBindViewHolder(row, 2);   // the plain packages follow the two partner ones
            assertEquals("6个月套餐", ObSupport.text(row.itemView, R.id.setmeal_name));
            assertEquals(View.GONE, row.itemView.findViewById(R.id.setmeal_save_price).getVisibility());
            adapter.onBindViewHolder(row, 0);   // the partner 6个月套餐, in the reused row
            assertEquals("6个月套餐", ObSupport.text(row.itemView, R.id.setmeal_name));
            assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.setmeal_save_price).getVisibility());
            assertTrue(ObSupport.text(row.itemView, R.id.setmeal_save_price).startsWith("立省"));
        } finally {
            sixMonths.put("partnerRebate", partnerRebate);
        }
    }
}

