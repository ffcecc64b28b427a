/*
 * Builds the platform's web-page popups directly and shows them over the network-error activity
 * used as host. The test first shows the business module popup and closes it with its exit button,
 * then shows the user-info module popup and closes it with a tap on its content view. Each popup
 * is taken from the application shadow's latest popup window.
 */
package com.teltarex.ddtplatform.ddtPlatformModule.MVP.View.Implement.PopupWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.ddtplatform.commonmodule.DdtRoutes;
import com.teltarex.ddtplatform.ddtPlatformModule.R;
import com.teltarex.ddtplatform.userinfomodule.MVP.View.Implement.PopupWindow.DdtPlatform_UserInfoModule_PopupWindow_View_Implement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The platform's web-page popups (nothing in the app opens them; built as their constructors
 * allow, shown over a platform screen).
 */
@RunWith(AppTestRunner.class)
public class DdtPlatform_BusinessModule_PopupWindow_View_ImplementTest {

    /**
     * Robolectric records the most recently shown popup on the application's shadow.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    // The web popup shows the page and closes on its exit button
    @Test
    public void webPopupShowsPageAndCloses() throws Exception {
        // The network-error page serves only as an activity to show the popups over.
        Activity host = DdtRoutes.open("TeltarexPlatformRoute://TeltarexPlatformModule/networkError", null);
        String url = AppTestSupport.gateway().base() + "/img/43A047.png";
        // The layout id is passed as the parent the popup is shown against, together with the URL
        // to load.
        new DdtPlatform_BusinessModule_PopupWindow_View_Implement().commonWebviewPopup(R.layout.ddtplatform_businessmodule_act_main_layout, host, url);
        PopupWindow popup = latestPopup();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        // The WebView is searched for inside the popup's content, and it must have loaded exactly
        // the given URL.
        WebView web = AppTestSupport.find(popup.getContentView(), WebView.class);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The exit button dismisses the popup.
        popup.getContentView().findViewById(com.teltarex.publicproject.commonmodule.R.id.imgExit).performClick();
        assertFalse(popup.isShowing());

        new DdtPlatform_UserInfoModule_PopupWindow_View_Implement().commonWebviewPopup(R.layout.ddtplatform_businessmodule_act_main_layout, host, url);
        PopupWindow second = latestPopup();
        // A new popup object must be showing, not the one that was just dismissed.
        assertTrue(second != popup && second.isShowing());
        // A click on the content root, outside the page, dismisses it too.
        second.getContentView().performClick();
        assertFalse("a tap beside the page closes it too", second.isShowing());
    }
}
