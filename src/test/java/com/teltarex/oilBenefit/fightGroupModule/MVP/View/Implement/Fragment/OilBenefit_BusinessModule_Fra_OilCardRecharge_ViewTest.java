/*
 * Two Robolectric tests of the recharge page. The first recreates the recharge activity and checks
 * that each restored child tab's WebView loaded the local asset page. The second empties the
 * backend's package table through reflection, and checks that pay then starts no screen; the table
 * is restored in finally.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.oilBenefit.ObSupport;
import com.teltarex.oilBenefit.fightGroupModule.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import gateway.Gateway;

/** A package page of the fuel-card recharge screen. */
@RunWith(AppTestRunner.class)
public class OilBenefit_BusinessModule_Fra_OilCardRecharge_ViewTest {

    // the system recreates the screen (as on a rotation): the tip tabs it restores still load their page
    @Test
    public void restoredTipTabsLoadTheirPage() throws Exception {
        ObSupport.loginFresh();
        org.robolectric.android.controller.ActivityController<Activity> screen = AppTestSupport.launch(
                ObSupport.route(null, ObSupport.ROUTE + "OilCardRechargeActivity", null));
        ObSupport.rechargePage(screen.get());
        // recreate destroys the activity and rebuilds it from saved state, as the system does on a
        // rotation.
        screen.recreate();
        FragmentActivity again = (FragmentActivity) screen.get();
        ObSupport.rechargePage(again);
        List<String> urls = new ArrayList<>();
        for (android.support.v4.app.Fragment tab : ObSupport.fragment(again, OilBenefit_BusinessModule_Fra_OilCardRecharge_View.class).getChildFragmentManager().getFragments()) {
            // Each tab's root view is a ViewGroup whose first child is the WebView; its shadow
            // reports the last URL loaded.
            android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) tab.getView()).getChildAt(0);
            urls.add(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        }
        String page = "file:///android_asset/projectDetailsIndex.html";
        // Three restored tabs are expected, and each must have loaded the same asset page.
        assertEquals(AppTestSupport.list(page, page, page), urls);
    }

    // with no package on offer, pay leaves the member on the page
    @Test
    @SuppressWarnings("unchecked")
    public void payWithNoPackageStays() throws Exception {
        Object backend = Gateway.current().backend();
        // The backend keeps its data in a private tables field. This test empties the shared
        // package list it holds so the page has no package on offer.
        java.lang.reflect.Field tables = backend.getClass().getDeclaredField("tables");
        tables.setAccessible(true);
        List<Object> packages = ((Map<String, List<Object>>) tables.get(backend)).get("package");
        // A copy of the packages is kept for the restore in finally.
        List<Object> kept = new ArrayList<>(packages);
        packages.clear();
        try {
            ObSupport.loginFresh();
            Activity recharge = ObSupport.open(null, ObSupport.ROUTE + "OilCardRechargeActivity", null);
            // Waits until the recharge fragment exists and has a view before its pay button is
            // looked up.
            assertTrue("recharge: " + AppTestSupport.visibleTexts(recharge), AppTestSupport.waitUntil(() -> {
                OilBenefit_BusinessModule_Fra_OilCardRecharge_View page = ObSupport.fragment((FragmentActivity) recharge, OilBenefit_BusinessModule_Fra_OilCardRecharge_View.class);
                return page != null && page.getView() != null;
            }, 5000));
            AppTestSupport.waitUntil(() -> false, 500);
            ObSupport.drain(recharge);
            ObSupport.fragment((FragmentActivity) recharge, OilBenefit_BusinessModule_Fra_OilCardRecharge_View.class).getView().findViewById(R.id.pay_btn).performClick();
            // A null nextStarted means the pay click started no activity.
            assertNull(AppTestSupport.nextStarted(recharge));
        } finally {
            // The same list object is cleared and refilled, so the backend sees its packages
            // again.
            packages.clear();
            packages.addAll(kept);
        }
    }
}
