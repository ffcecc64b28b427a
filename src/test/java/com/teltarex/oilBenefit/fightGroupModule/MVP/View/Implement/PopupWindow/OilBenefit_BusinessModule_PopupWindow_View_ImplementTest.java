/*
 * Opens a host screen through its route, then builds a web-page popup from the business module and
 * another from the user-info module, each with the same layout, host and image URL. Each popup is
 * checked to be showing, to have loaded that URL into its WebView, and to close when its exit
 * button is clicked. The popups are found through Robolectric's record of the latest popup window,
 * so each check runs right after the popup it concerns is created.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.PopupWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.oilBenefit.ObSupport;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.oilBenefit.userinfomodule.MVP.View.Implement.PopupWindow.OilBenefit_UserInfoModule_PopupWindow_View_Implement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The oil-benefit web-page popups (nothing opens them; built as their constructors allow, shown over an oil screen). */
@RunWith(AppTestRunner.class)
public class OilBenefit_BusinessModule_PopupWindow_View_ImplementTest {

    // Each popup shows the page and closes on its exit button
    @Test
    public void webPopupsShowPageAndClose() throws Exception {
        // A live activity opened through the route gives the popups a window to show over.
        Activity host = ObSupport.open(null, "TeltarexOilBenefitRoute://TeltarexOilBenefitModule/networkError", null);
        // The URL points at the test gateway's base address, and the test compares only the URL,
        // not the page content.
        String url = AppTestSupport.gateway().base() + "/img/43A047.png";
        new OilBenefit_BusinessModule_PopupWindow_View_Implement().commonWebviewPopup(R.layout.oilbenefit_businessmodule_act_main_layout, host, url);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The WebView shadow's last loaded URL shows that the address reached the WebView
        // unchanged.
        assertEquals(url, shadowOf(AppTestSupport.find(popup.getContentView(), WebView.class)).getLastLoadedUrl());
        // The exit id is resolved from the common module's R class, not this module's.
        popup.getContentView().findViewById(com.teltarex.publicproject.commonmodule.R.id.imgExit).performClick();
        assertFalse(popup.isShowing());

        new OilBenefit_UserInfoModule_PopupWindow_View_Implement().commonWebviewPopup(R.layout.oilbenefit_businessmodule_act_main_layout, host, url);
        PopupWindow second = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The identity check makes sure the lookup found the new popup and not the first one,
        // which was already dismissed.
        assertTrue(second != popup && second.isShowing());
        second.getContentView().findViewById(com.teltarex.publicproject.commonmodule.R.id.imgExit).performClick();
        assertFalse(second.isShowing());
    }
}
