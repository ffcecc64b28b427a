/*
 * Tests one entry of the publish menu dialog for a visitor who is not logged in. The menu is shown
 * on a home screen built by Robolectric, through the platform fragment manager. Tapping the
 * dynamic entry must start the login screen and close the menu.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_CustomizedHomeActivity_View;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Dialog_PublishDemandTest {

    // (The menu's 找人帮忙 entry is in the main screen's test.) For a visitor, "发布动态"
    // is guarded by the login, so the menu closes and the login screen opens
    @Test
    public void dynamicEntryAsksVisitorToLogIn() throws Exception {
        // A visitor has no login, which is what the entry checks before it goes on.
        CwBizSupport.visitor();
        FragmentActivity host = Robolectric.buildActivity(CityWide_BusinessModule_Act_CustomizedHomeActivity_View.class).setup().get();
        CityWide_BusinessModule_Dialog_PublishDemand menu = CityWide_BusinessModule_Dialog_PublishDemand.getInstance(false);
        // The menu goes through the platform fragment manager, and pending transactions run at
        // once so the dialog gets its view.
        menu.show(host.getFragmentManager(), null);
        host.getFragmentManager().executePendingTransactions();
        // The entry's text may show only after the view is built, so the check waits up to 3 s.
        assertTrue(AppTestSupport.waitUntil(() -> menu.getView() != null && CwBizSupport.shows(menu.getView(), "发布动态"), 3000));
        // Drained so that the intent read next is the one the tap starts.
        CwBizSupport.drain(host);
        CwBizSupport.tapText(menu.getView(), "发布动态");
        Intent next = CwBizSupport.started(host);
        // The login screen is compared by class name, since that class sits in another module's
        // package.
        assertEquals("com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_Loging_View", CwBizSupport.startedClass(next));
        AppTestSupport.waitUntil(() -> false, 100);
        // A closing dialog may be removing, already dropped or just hidden; any of the three
        // counts as closed.
        assertTrue(menu.isRemoving() || menu.getDialog() == null || !menu.getDialog().isShowing());
    }
}
