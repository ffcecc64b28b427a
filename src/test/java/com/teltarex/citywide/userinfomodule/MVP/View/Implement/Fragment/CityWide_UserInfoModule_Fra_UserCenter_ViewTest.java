package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_Loging_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_SettingCenter_View;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The 我的 tab of the CityWide main screen: the user centre with the member's balances. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Fra_UserCenter_ViewTest {
    private static final String USER_TAB = "TeltarexCityWideRoute://TeltarexCityWide/mainActivity?tab=我的";

    /** The CityWide main screen on its 我的 tab (the tab is chosen 500 ms after the start). */
    private static Activity userTab() throws Exception {
        Activity main = CwUserSupport.open(null, USER_TAB);
        AppTestSupport.advance(600);
        AppTestSupport.waitUntil(() -> main.findViewById(R.id.tvBalance) != null, 3000);
        return main;
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.grantAllPermissions();
        CwUserSupport.visitor();
    }

    // The demo member opens 我的; it shows the member's mobile and balance, and the gear opens the settings
    @Test
    public void memberSeesBalanceInUserCenter() throws Exception {
        AppLogin.loginWithCode("13800000001");
        Activity main = userTab();
        TextView balance = (TextView) main.findViewById(R.id.tvBalance);
        TextView nick = (TextView) main.findViewById(R.id.tvNickname);
        assertTrue(AppTestSupport.waitUntil(() -> "13800000001".equals(nick.getText().toString()), 5000));
        // the usable balance is the gateway's, worked out from what the demo member's three accounts took in and paid out
        gateway.Backend b = gateway.Gateway.current().backend();
        assertEquals(String.format("%.2f", b.balance("100", "recharge") + b.balance("100", "income") + b.balance("100", "brokerage")), balance.getText().toString());
        CwUserSupport.drain(main);
        main.findViewById(R.id.imgBtnSetting).performClick();
        assertEquals(CityWide_UserInfoModule_Act_SettingCenter_View.class.getName(), CwUserSupport.startedClass(CwUserSupport.waitStarted(main)));
    }

    // a visitor sees no balances and a login button that opens the login screen
    @Test
    public void visitorSeesLoginButton() throws Exception {
        Activity main = userTab();
        TextView balance = (TextView) main.findViewById(R.id.tvBalance);
        AppTestSupport.waitUntil(() -> false, 500);
        assertEquals("--", balance.getText().toString());
        View login = main.findViewById(R.id.llyLoging);
        assertEquals(View.VISIBLE, login.getVisibility());
        CwUserSupport.drain(main);
        login.findViewById(R.id.tvBtnLoging).performClick();
        Intent next = CwUserSupport.waitStarted(main);
        assertEquals(CityWide_UserInfoModule_Act_Loging_View.class.getName(), CwUserSupport.startedClass(next));
    }
}
