/*
 * Opens the platform network-error activity by its route and taps its reload button, once with
 * Robolectric's default active network and once with no active network. With a network the page
 * finishes; without one it stays open and shows a toast.
 */
package com.teltarex.ddtplatform.commonmodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.commonmodule.DdtRoutes;
import com.teltarex.ddtplatform.commonmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The platform's network-error page (route …/networkError): reload goes back once the network is there. */
@RunWith(AppTestRunner.class)
public class DdtPlatform_CommonModule_Act_NetworkError_ImplementViewTest {
    static final String ROUTE = "TeltarexPlatformRoute://TeltarexPlatformModule/networkError";

    // The network-error page closes on reload when the network is back
    @Test
    public void reloadWithNetworkGoesBack() throws Exception {
        // Robolectric's ConnectivityManager reports an active network by default, so reload should
        // find the network present.
        Activity page = DdtRoutes.open(ROUTE, null);
        page.findViewById(R.id.tvBtnReload).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void reloadWithoutNetworkStaysAndSaysSo() throws Exception {
        Activity page = DdtRoutes.open(ROUTE, null);
        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline before reload is tapped.
        shadowOf(cm).setActiveNetworkInfo(null);
        page.findViewById(R.id.tvBtnReload).performClick();
        assertFalse(page.isFinishing());
        // The toast is read from ShadowToast, which keeps the text of the latest toast.
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }
}
