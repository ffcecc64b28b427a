/*
 * Opens a screen through the fight-group network-error route only to have a live activity. It then
 * shows one web popup from the business module and one from the user-info module, using the same
 * layout and gateway URL. Each popup is read back from Robolectric's record of the latest popup
 * window. The business popup must be showing and hold a WebView, and the user-info popup must be a
 * different window that is also showing.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.PopupWindow;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.fightGroup.FgSupport;
import com.teltarex.fightGroup.fightGroupModule.R;
import com.teltarex.fightGroup.userinfomodule.MVP.View.Implement.PopupWindow.FightGroup_UserInfoModule_PopupWindow_View_Implement;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The web-page popups of the business and user modules (nothing in the app opens them). */
@RunWith(AppTestRunner.class)
public class FightGroup_BusinessModule_PopupWindow_View_ImplementTest {

    // Each module's popup shows the page it is given in a web view
    @Test
    public void bothModulesShowThePageInAPopup() throws Exception {
        Activity screen = FgSupport.open(null, "TeltarexFightGroupRoute://TeltarexFightGroupModule/networkError", null);
        // The page is a share path on the test gateway's base address.
        String url = gateway.Gateway.current().base() + "/share/1";

        new FightGroup_BusinessModule_PopupWindow_View_Implement().commonWebviewPopup(R.layout.fightgroup_businessmodule_act_main_layout, screen, url);
        // The condition never holds, so this only lets queued work run for 100 ms before the popup
        // is read.
        AppTestSupport.waitUntil(() -> false, 100);
        PopupWindow business = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(business);
        assertTrue(business.isShowing());
        assertNotNull(AppTestSupport.find(business.getContentView(), WebView.class));

        new FightGroup_UserInfoModule_PopupWindow_View_Implement().commonWebviewPopup(R.layout.fightgroup_businessmodule_act_main_layout, screen, url);
        AppTestSupport.waitUntil(() -> false, 100);
        PopupWindow user = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The second call builds its own window rather than handing back the first one.
        assertNotSame(business, user);
        assertTrue(user.isShowing());
    }
}
