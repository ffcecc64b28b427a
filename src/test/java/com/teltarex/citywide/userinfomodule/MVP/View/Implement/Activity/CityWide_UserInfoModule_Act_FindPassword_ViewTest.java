package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_FindPassword_PhoneOrEmail_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_PasswordLoging_View;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import gateway.Gateway;

/** Resetting a forgotten login password by SMS code, from the login screen's 忘记密码. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_FindPassword_ViewTest {

    @Before
    public void setUp() {
        CwUserSupport.visitor();
    }

    private FragmentActivity login;

    private View phonePage() throws Exception {
        login = (FragmentActivity) CwUserSupport.open(null, AppLogin.LOGIN_ROUTE);
        View page = CwUserSupport.fragmentView(login, CityWide_UserInfoModule_Fra_PasswordLoging_View.class);
        CwUserSupport.drain(login);
        CwUserSupport.click(page, R.id.tvForgetpwd);
        Intent next = AppTestSupport.nextStarted(login);
        assertEquals(CityWide_UserInfoModule_Act_FindPassword_View.class.getName(), CwUserSupport.startedClass(next));
        FragmentActivity screen = (FragmentActivity) CwUserSupport.launch(next);
        return CwUserSupport.fragmentView(screen, CityWide_UserInfoModule_Fra_FindPassword_PhoneOrEmail_View.class);
    }

    private static void fill(View page, String mobile, String code, String pwd) {
        CwUserSupport.setText(page, R.id.cetPhoneNum, mobile);
        CwUserSupport.setText(page, R.id.cetVerificationCode, code);
        CwUserSupport.setText(page, R.id.cetPwd, pwd);
        CwUserSupport.click(page, R.id.tvBtnConfirm);
    }

    // CW-U-05: a member gets a code, sets a new password; the gateway holds it and the login screen logs the member in with it
    @Test
    public void codeResetsLoginPassword() throws Exception {
        String mobile = AppLogin.registerFresh();
        View page = phonePage();
        CwUserSupport.setText(page, R.id.cetPhoneNum, mobile);
        CwUserSupport.click(page, R.id.tvGetVerificationCode);
        assertTrue(AppTestSupport.codeSent(mobile));
        fill(page, mobile, Gateway.current().codeFor(mobile), "new12345");
        assertTrue(AppTestSupport.waitUntil(() -> "new12345".equals(CwUserSupport.member(mobile).getString("password")), 5000));
        AppTestSupport.advance(400);
        assertTrue(AppTestSupport.waitUntil(() -> AppLogin.current() != null && mobile.equals(AppLogin.current().getMobile()), 5000));
    }

    // empty/bad mobile, empty code and weak password are refused with the code's messages; a wrong code keeps the old password
    @Test
    public void badInputIsRefused() throws Exception {
        String mobile = AppLogin.registerFresh();
        View page = phonePage();
        String[][] cases = {
                {"", "123456", "new12345", "请输入手机号"},
                {"1380000", "123456", "new12345", "手机号码格式不正确"},
                {mobile, "", "new12345", "请输入短信验证码"},
                {mobile, "123456", "", "请输入密码"},
                {mobile, "123456", "newpassword", "密码8到20位，至少包含字母和数字"},
        };
        for (String[] c : cases) {
            fill(page, c[0], c[1], c[2]);
            assertEquals(c[3], CwUserSupport.toast());
        }
        CwUserSupport.setText(page, R.id.cetPhoneNum, mobile);
        CwUserSupport.click(page, R.id.tvGetVerificationCode);
        assertTrue(AppTestSupport.codeSent(mobile));
        String code = Gateway.current().codeFor(mobile);
        fill(page, mobile, code.equals("000000") ? "111111" : "000000", "new12345");
        AppTestSupport.waitUntil(() -> false, 1000);
        assertEquals(AppLogin.PASSWORD, CwUserSupport.member(mobile).getString("password"));
    }
}
