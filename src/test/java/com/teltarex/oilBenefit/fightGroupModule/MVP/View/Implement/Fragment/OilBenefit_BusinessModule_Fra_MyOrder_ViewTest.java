/*
 * One Robolectric test of the fuel order list. It creates 11 orders through the buy endpoint,
 * opens the My Orders route, and picks the order fragment whose type argument is empty. It then
 * pulls up to load page 2. After a stop and restart of the same activity, it reads the adapter's
 * data and checks that no order number appears twice.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.oilBenefit.ObSupport;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_MyOrder;
import com.teltarex.oilBenefit.fightGroupModule.R;

import org.byteam.superadapter.SuperAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The 全部 tab of the member's fuel orders (the 我的订单 route). */
@RunWith(AppTestRunner.class)
public class OilBenefit_BusinessModule_Fra_MyOrder_ViewTest {

    // with 11 orders (2 pages of 10), a pull-up shows all 11; back on the screen after another one,
    // each order is listed once
    @Test
    @SuppressWarnings("unchecked")
    public void ordersListedOnceAfterReturning() throws Exception {
        ObSupport.Member m = ObSupport.loginFresh();
        for (int i = 0; i < 11; i++) {
            ObSupport.call(m, "DDT_FUEL_FUELCARDPACKAGEBUY", "FuelCardPackageCode", "PKG_3M", "mouthMoney", "100",
                    "totalMoney", "300", "discountTotalMoney", "285");
        }
        ActivityController<Activity> screen = AppTestSupport.launch(ObSupport.route(null, ObSupport.ROUTE + "MyOrderActivity", null));
        FragmentActivity orders = (FragmentActivity) screen.get();
        Fragment all = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // Several tabs use the same fragment class; the one whose type argument is empty is
            // the 全部 tab.
            if (f instanceof OilBenefit_BusinessModule_Fra_MyOrder_View && "".equals(f.getArguments().getString("type"))) {
                all = f;
            }
        }
        RecyclerView list = (RecyclerView) all.getView().findViewById(R.id.rv_fra_my_order);
        assertTrue("orders: " + AppTestSupport.visibleTexts(orders),
                AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10, 5000));
        SmartRefreshLayout refresh = (SmartRefreshLayout) all.getView().findViewById(R.id.sr_fra_my_order);
        // The pull-up loads page 2, bringing the list from 10 to 11.
        assertTrue(refresh.autoLoadMore());
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 11, 5000));

        // Stopped and restarted without being recreated, so the fragment keeps its adapter and
        // only its reload on return is exercised.
        screen.pause().stop();
        screen.restart().resume();
        // Lets a second pass for any reload to finish before the data is read.
        AppTestSupport.waitUntil(() -> false, 1000);
        List<String> shown = new ArrayList<>();
        for (OilBenefit_BusinessModule_Bean_MyOrder o : ((SuperAdapter<OilBenefit_BusinessModule_Bean_MyOrder>) list.getAdapter()).getData()) {
            shown.add(o.getOrderSn());
        }
        // The set is the same size as the list only when no orderSn repeats; the message prints
        // the list for diagnosis.
        assertEquals(shown.toString(), new HashSet<>(shown).size(), shown.size());
    }
}
