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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import gateway.Gateway;

/** Resetting a forgotten login password by SMS code, from the login screen's 忘记密码. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_FindPassword_ViewTest {

    @Before
    public void setUp() {
        CwUserSupport.visitor();
    }

    private ActivityController<Activity> login;
    private ActivityController<Activity> find;

    /** Closes the screens a test opened, so that they leave the (process-wide) EventBus. */
    @After
    public void tearDown() {
        for (ActivityController<Activity> c : new ActivityController[]{find, login}) {
            if (c != null && !c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    private View phonePage() throws Exception {
        login = AppTestSupport.launch(CwUserSupport.route(null, AppLogin.LOGIN_ROUTE));
        View page = CwUserSupport.fragmentView((FragmentActivity) login.get(), CityWide_UserInfoModule_Fra_PasswordLoging_View.class);
        CwUserSupport.drain(login.get());
        CwUserSupport.click(page, R.id.tvForgetpwd);
        Intent next = AppTestSupport.nextStarted(login.get());
        assertEquals(CityWide_UserInfoModule_Act_FindPassword_View.class.getName(), CwUserSupport.startedClass(next));
        find = AppTestSupport.launch(next);
        return CwUserSupport.fragmentView((FragmentActivity) find.get(), CityWide_UserInfoModule_Fra_FindPassword_PhoneOrEmail_View.class);
    }

    private static void fill(View page, String mobile, String code, String pwd) {
        CwUserSupport.setText(page, R.id.cetPhoneNum, mobile);
        CwUserSupport.setText(page, R.id.cetVerificationCode, code);
        CwUserSupport.setText(page, R.id.cetPwd, pwd);
        CwUserSupport.click(page, R.id.tvBtnConfirm);
    }

    // A member gets a code, sets a new password; the gateway holds it and the login screen logs the member in with it
    @Test
    public void codeResetsLoginPassword() throws Exception {
        String mobile = AppLogin.registerFresh();
        View page = phonePage();
        CwUserSupport.setText(page, R.id.cetPhoneNum, mobile);
        CwUserSupport.click(page, R.id.tvGetVerificationCode);
        assertTrue(AppTestSupport.codeSent(mobile));
        fill(page, mobile, Gateway.current().codeFor(mobile), "new12345");
        // each step of the chain is awaited on the app's own state: the reset answer reaches the screen (it closes) ...
        assertTrue(AppTestSupport.waitUntil(() -> find.get().isFinishing(), 60000));
        assertEquals("new12345", CwUserSupport.member(mobile).getString("password"));
        // ... its delayed event (300 ms on the looper's clock) reaches the login screen, whose login answer brings the member in
        AppTestSupport.advance(300);
        assertTrue(AppTestSupport.waitUntil(() -> AppLogin.current() != null && mobile.equals(AppLogin.current().getMobile()), 60000));
    }

    // 邮箱验证: the demo member with a mailbox gets the code by e-mail and sets a new password; the login screen logs it in with it
    @Test
    public void mailboxCodeResetsLoginPassword() throws Exception {
        String mail = "demo@example.com";
        phonePage();
        CwUserSupport.click(find.get().getWindow().getDecorView(), R.id.lyMailboxVerification);
        AppTestSupport.waitUntil(() -> ((FragmentActivity) find.get()).getSupportFragmentManager().findFragmentByTag("1") != null, 5000);
        View page = ((FragmentActivity) find.get()).getSupportFragmentManager().findFragmentByTag("1").getView();
        CwUserSupport.setText(page, R.id.cetPhoneNum, mail);
        CwUserSupport.click(page, R.id.tvGetVerificationCode);
        assertTrue(AppTestSupport.codeSent(mail));
        fill(page, mail, Gateway.current().codeFor(mail), "mail1234");
        assertTrue(AppTestSupport.waitUntil(() -> find.get().isFinishing(), 60000));
        assertEquals("mail1234", CwUserSupport.member("13800000003").getString("password"));
        AppTestSupport.advance(300);
        assertTrue(AppTestSupport.waitUntil(() -> AppLogin.current() != null && "13800000003".equals(AppLogin.current().getMobile()), 60000));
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
