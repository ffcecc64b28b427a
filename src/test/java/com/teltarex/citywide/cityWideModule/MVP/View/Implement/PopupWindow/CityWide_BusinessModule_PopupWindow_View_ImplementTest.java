/*
 * Shows the web popup from `commonWebviewPopup` over a customized-home activity built directly by
 * Robolectric. The test finds the popup as the application's latest popup window and checks that
 * its web view loaded the given address. It then checks that the popup's close button dismisses
 * it.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.PopupWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_CustomizedHomeActivity_View;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_PopupWindow_View_ImplementTest {

    // The web popup (no caller in the app) shows the page in a web view over the screen;
    // its close button dismisses it
    @Test
    public void webPopupShowsPageAndCloses() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(CityWide_BusinessModule_Act_CustomizedHomeActivity_View.class).setup().get();
        // Passes the activity's own layout id together with the host activity and the page
        // address.
        new CityWide_BusinessModule_PopupWindow_View_Implement().commonWebviewPopup(R.layout.citywide_businessmodule_act_customized_home_layout, host, "http://127.0.0.1/page");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        WebView web = AppTestSupport.find(popup.getContentView(), WebView.class);
        assertEquals("http://127.0.0.1/page", shadowOf(web).getLastLoadedUrl());
        // The close button's id comes from the public project's common module R class, not from
        // this module's R.
        popup.getContentView().findViewById(com.teltarex.publicproject.commonmodule.R.id.imgExit).performClick();
        assertFalse(popup.isShowing());
    }
}
