/*
 * Opens the platform user home by its route, once after registering and logging in a fresh member
 * and once with the application's user cleared. Either way the username field is read: it shows
 * the member's nickname when someone is logged in, and the logged-out text otherwise.
 */
package com.teltarex.ddtplatform.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.commonmodule.DdtRoutes;
import com.teltarex.ddtplatform.app.R;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The platform user home (route TeltarexPlatformRoute://userInfo/mainActivity; like its siblings it names no interceptor). */
@RunWith(AppTestRunner.class)
public class DdtPlatform_UserInfoModule_Act_MainActivity_ViewTest {
    static final String ROUTE = "TeltarexPlatformRoute://userInfo/mainActivity";

    // A logged-in member opens the platform user home and sees who is logged in
    @Test
    public void loggedInMemberSeesHome() throws Exception {
        // registerFresh returns the new member's mobile number, which is then used to log in with
        // the shared test password.
        String mobile = AppLogin.registerFresh();
        AppLogin.login(mobile, AppLogin.PASSWORD);
        Activity home = DdtRoutes.open(ROUTE, null);
        assertTrue(home instanceof DdtPlatform_UserInfoModule_Act_MainActivity_View);
        String shown = ((TextView) home.findViewById(R.id.ddtplatform_userinfomodule_tv_username)).getText().toString();
        assertEquals(AppLogin.current().getNickName(), shown);
        // The nickname must end with the mobile number from index 7 onwards; for an 11-digit
        // number those are its last four digits.
        assertTrue(shown, shown.endsWith(mobile.substring(7)));
    }

    @Test
    public void withNobodyLoggedInSaysSo() throws Exception {
        // Clearing the user bean on the application instance makes nobody logged in.
        PublicProject_CommonModule_Application.getInstance().setUserInfoBean(null);
        Activity home = DdtRoutes.open(ROUTE, null);
        assertEquals("未登录", ((TextView) home.findViewById(R.id.ddtplatform_userinfomodule_tv_username)).getText().toString());
    }
}
