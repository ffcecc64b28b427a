/*
 * Tests the third-party login screen in two flows, each starting from a visitor session. In the
 * first, an identity of login type "wb" arrives in the route extras, and tapping tvLogin finishes
 * that screen and starts the login screen. That intent carries the openId in a JSON "content"
 * extra. A password login there then records the openId on the member as openId_wb, with wbBind
 * "Y". In the second, each of two sign-in buttons on the register screen starts the login screen,
 * and a toast reports the failure. Afterwards nobody is logged in.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_PasswordLoging_View;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Third-party login: the sign-in itself reaches the stand-in, which fails; a third-party identity
 * that arrives unbound (as CityWide_CommonModule_UserAll_Presenter_Implement opens this screen)
 * is bound to a phone account by logging in with it.
 */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_LoginThirtyParty_ViewTest {

    /**
     * Each test begins with AppLogin.current() null, and the last assertion of the second test
     * relies on this.
     */
    @Before
    public void setUp() {
        CwUserSupport.visitor();
    }

    // An unbound Weibo identity chooses 登录; the login screen carries it, and the member's password login binds it
    @Test
    public void unboundIdentityIsBoundByPasswordLogin() throws Exception {
        // The openId is built from a freshly registered mobile, so it is unique per run and easy
        // to find on that member's record.
        String mobile = AppLogin.registerFresh();
        Bundle extras = new Bundle();
        extras.putString("loginType", "wb");
        extras.putString("openId", "wb-" + mobile);
        // The route is resolved to an intent that carries the extras, then launched directly.
        Activity third = CwUserSupport.launch(CwUserSupport.route(null, "TeltarexCityWideRoute://userInfo/thiryActivity", extras));
        CwUserSupport.drain(third);
        CwUserSupport.click(third.getWindow().getDecorView(), R.id.tvLogin);
        // The intent caused by the tap shows where the identity is sent next.
        Intent next = AppTestSupport.nextStarted(third);
        assertEquals(CityWide_UserInfoModule_Act_Loging_View.class.getName(), CwUserSupport.startedClass(next));
        // The identity travels as one JSON string under "content", not as separate extras.
        assertEquals("wb-" + mobile, JSON.parseObject(next.getExtras().getString("content")).getString("openId"));
        assertTrue(third.isFinishing());

        // The recorded intent is launched by hand to continue the flow on the login screen.
        FragmentActivity login = (FragmentActivity) CwUserSupport.launch(next);
        View page = CwUserSupport.fragmentView(login, CityWide_UserInfoModule_Fra_PasswordLoging_View.class);
        CwUserSupport.setText(page, R.id.cetUsename, mobile);
        CwUserSupport.setText(page, R.id.cetPwd, AppLogin.PASSWORD);
        CwUserSupport.click(page, R.id.tvBtnLoging);
        // The login is asynchronous, so this polls up to 5000 ms for the session's mobile to
        // match.
        assertTrue(AppTestSupport.waitUntil(() -> AppLogin.current() != null && mobile.equals(AppLogin.current().getMobile()), 5000));
        // The binding is read from the backend member record, not from the app.
        assertEquals("wb-" + mobile, CwUserSupport.member(mobile).getString("openId_wb"));
        assertEquals("Y", CwUserSupport.member(mobile).getString("wbBind"));
    }

    // the sign-in buttons (posted to the login screen by the register screen) reach the stand-ins: WeChat needs its client, Weibo's authorisation fails
    @Test
    public void thirdPartySignInFails() throws Exception {
        Activity register = CwUserSupport.open(null, "TeltarexPublicProjectRoute://PublicProjectCommonModule/userRegister");
        // Each pair holds a view id name on the register screen and the toast expected after
        // clicking it.
        String[][] ways = {{"lyWeiBoLoging", "授权失败"}, {"lyWeiXinLoging", "请安装微信客户端"}};
        for (String[] w : ways) {
            CwUserSupport.drain(register);
            // The id is looked up by name at run time. An unknown name gives 0, findViewById then
            // returns null, and the click throws.
            int id = register.getResources().getIdentifier(w[0], "id", register.getPackageName());
            register.findViewById(id).performClick();
            Intent next = AppTestSupport.nextStarted(register);
            assertEquals(CityWide_UserInfoModule_Act_Loging_View.class.getName(), CwUserSupport.startedClass(next));
            Activity login = CwUserSupport.launch(next);
            // Moves the clock ahead so the sign-in attempt runs and posts its toast.
            AppTestSupport.advance(400);
            assertTrue(w[1], CwUserSupport.waitToast(w[1]));
            // The login screen is closed before the next round so the two attempts stay separate.
            login.finish();
        }
        // The condition never holds, so this only lets 300 ms pass for pending work to settle
        // before checking the session.
        AppTestSupport.waitUntil(() -> false, 300);
        assertEquals(null, AppLogin.current());
    }
}
