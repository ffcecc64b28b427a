/*
 * Robolectric tests of the setting centre, opened by its route, run under AppTestRunner. setUp
 * makes the app a visitor before each test, and the test then logs a member in itself. The first
 * test drives the push switch and the log-out dialog and checks the stored setting and the held
 * member. The second logs in two kinds of member one after the other and reads which screen each
 * password row starts.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;

import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_SharePer_GlobalInfo;
import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** The setting centre: push switch, password rows by what the member has set, and logging out. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_SettingCenter_ViewTest {
    /**
     * Both tests open the screen through this route, with a null source passed to
     * CwUserSupport.open.
     */
    private static final String ROUTE = "TeltarexPublicProjectRoute://PublicProjectCommonModule/SettingCenterActActivity";

    @Before
    public void setUp() {
        // No member is held at the start, so a member left from an earlier test cannot decide
        // which password screens the rows pick.
        CwUserSupport.visitor();
    }

    // The member turns push off (kept in the settings) and logs out after confirming; the app holds nobody and the screen closes
    @Test
    public void memberSwitchesPushOffAndLogsOut() throws Exception {
        CwUserSupport.loginFresh();
        Activity screen = CwUserSupport.open(null, ROUTE);
        CheckBox push = (CheckBox) screen.findViewById(R.id.receive_notify_checkbox);
        push.setChecked(!push.isChecked());
        assertEquals(push.isChecked(), CityWide_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetIsPush());
        push.setChecked(false);
        assertFalse(CityWide_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetIsPush());

        screen.findViewById(R.id.citywideUserInfoActSetting_exit).performClick();
        // The exit row only shows a confirmation, so nothing is logged out until its positive
        // button is tapped.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Logging out is asynchronous, so the held member is polled for up to 5000 ms before the
        // screen is expected to close.
        assertTrue(AppTestSupport.waitUntil(() -> AppLogin.current() == null, 5000));
        assertTrue(AppTestSupport.waitUntil(screen::isFinishing, 3000));
    }

    // the login-password row opens the change screen for a member with a password, the set screen for one without
    @Test
    public void loginPasswordRowFollowsWhatIsSet() throws Exception {
        CwUserSupport.loginFresh();
        Activity screen = CwUserSupport.open(null, ROUTE);
        CwUserSupport.drain(screen);
        screen.findViewById(R.id.citywideUserInfoActSetting_logPwdLayout).performClick();
        // A member from loginFresh counts as one with a password here, so the row must start the
        // change screen and not the set screen.
        assertEquals(CityWide_UserInfoModule_Act_ReviseLoginPassword_View.class.getName(), CwUserSupport.startedClass(CwUserSupport.waitStarted(screen)));
        // The first screen is closed before the member changes, so the second member's checks read
        // only a newly opened screen.
        screen.finish();

        CwUserSupport.visitor();
        // Logging in by SMS code on a fresh mobile gives a member with no password, the case in
        // which the row opens the set screen.
        AppLogin.loginWithCode(AppLogin.freshMobile());
        screen = CwUserSupport.open(null, ROUTE);
        CwUserSupport.drain(screen);
        screen.findViewById(R.id.citywideUserInfoActSetting_logPwdLayout).performClick();
        assertEquals(CityWide_UserInfoModule_Act_SetLogingPassword_View.class.getName(), CwUserSupport.startedClass(CwUserSupport.waitStarted(screen)));
        screen.findViewById(R.id.citywideUserInfoActSetting_payPwdLayout).performClick();
        android.content.Intent pay = CwUserSupport.waitStarted(screen);
        assertEquals(CityWide_UserInfoModule_Act_RevisePayPassword_View.class.getName(), CwUserSupport.startedClass(pay));
        // Besides the started class, the extra "sign" passed to the pay-password screen must be
        // "N" for this member.
        assertEquals("N", pay.getExtras().getString("sign"));
    }
}
