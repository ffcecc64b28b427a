/*
 * Opens the network-error screen through its route and checks when "reload" lets it close. The
 * started intent is launched as a real activity, and the ConnectivityManager shadow is then
 * switched between no network and a connected Wi-Fi network. With no active network, a reload
 * click shows a toast and the screen stays; with a network, the same click finishes the screen.
 */
package com.teltarex.publicproject.commonmodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.publicproject.commonmodule.PublicProjectTests;
import com.teltarex.publicproject.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The network-error screen, opened by its route (networkErrorActivity). */
@RunWith(AppTestRunner.class)
public class PublicProject_CommonModule_Act_NetworkError_ViewTest {

    /** "reload" stays while the network is down (with the code's message) and goes back once it is up. */
    @Test
    public void reloadReturnsOnlyWhenTheNetworkIsBack() throws Exception {
        FragmentActivity from = PublicProjectTests.host();
        // The route string names the networkErrorActivity screen; intent_RouterTo starts it from
        // the host, and nextStarted picks that intent up.
        PublicProject_CommonModule_IntentUtil.getInstance().intent_RouterTo(from, "TeltarexPublicProjectRoute://PublicProjectCommonModule/networkErrorActivity");
        Intent intent = AppTestSupport.nextStarted(from);
        Activity screen = AppTestSupport.launch(intent).get();
        assertEquals(PublicProject_CommonModule_Act_NetworkError_View.class, screen.getClass());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        screen.findViewById(R.id.tvBtnReload).performClick();
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
        // Offline, the click must not close the screen.
        assertFalse(screen.isFinishing());

        // A connected Wi-Fi NetworkInfo makes the network available for the next click.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        screen.findViewById(R.id.tvBtnReload).performClick();
        // isFinishing is true once the screen has called finish after a reload with a network.
        assertTrue(screen.isFinishing());
    }
}
