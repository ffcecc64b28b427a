/*
 * Robolectric tests for the network-error page, opened through its route. While a network is
 * active, tapping reload finishes the page; with no network, the page stays open and shows a
 * toast.
 */
package com.teltarex.citywide.commonmodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.teltarex.citywide.commonmodule.CwScreens;
import com.teltarex.citywide.commonmodule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The module's network-error page (route TeltarexCityWideRoute://TeltarexCityWideModule/networkError). */
@RunWith(AppTestRunner.class)
public class CityWide_CommonModule_Act_NetworkError_ImplementViewBaseActivityTest {
    /**
     * Both tests open the page through this route string with CwScreens.open, not by class.
     */
    static final String ROUTE = "TeltarexCityWideRoute://TeltarexCityWideModule/networkError";

    // Retry after a network error goes back once the network is there
    @Test
    public void retryWithNetworkGoesBack() throws Exception {
        Activity page = CwScreens.open(ROUTE, null);
        page.findViewById(R.id.tvBtnReload).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * The shadow ConnectivityManager's active network is cleared after the page opens and before
     * the tap, so the tap sees no network.
     */
    @Test
    public void retryWithoutNetworkStaysAndSaysSo() throws Exception {
        Activity page = CwScreens.open(ROUTE, null);
        shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        page.findViewById(R.id.tvBtnReload).performClick();
        assertFalse(page.isFinishing());
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }
}
