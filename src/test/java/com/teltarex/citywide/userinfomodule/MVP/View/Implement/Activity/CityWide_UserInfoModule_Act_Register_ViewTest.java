/*
 * Tests registration reached through the login screen's register link. Every test first resets to
 * a visitor, then goes from the password-login fragment to the register activity by capturing the
 * started intent and launching it. registerFromLogin and sendCode are the shared steps. One test
 * completes a registration with the SMS code the gateway holds and follows the app back to the
 * login screen. The other feeds a table of bad inputs and then a wrong code, and checks that no
 * member is created.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;

import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_PasswordLoging_View;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import gateway.Gateway;

/** Registering with mobile, SMS code and password, reached from the login screen's 立即注册. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_Register_ViewTest {

    @Before
    public void setUp() {
        // Every test starts as a visitor, so no member left over from an earlier test is logged in
        // when the login route opens.
        CwUserSupport.visitor();
    }

    /** The login screen, then its register link. */
    private static Activity registerFromLogin() throws Exception {
        FragmentActivity login = (FragmentActivity) CwUserSupport.open(null, AppLogin.LOGIN_ROUTE);
        // The register link lives inside the password-login fragment's view, so that fragment's
        // root is fetched and the click goes there.
        View page = CwUserSupport.fragmentView(login, CityWide_UserInfoModule_Fra_PasswordLoging_View.class);
        CwUserSupport.drain(login);
        CwUserSupport.click(page, R.id.tvToregiest);
        Intent next = AppTestSupport.nextStarted(login);
        // Stops here if the link starts anything other than the register activity; only then is
        // the intent launched and returned.
        assertEquals(CityWide_UserInfoModule_Act_Register_View.class.getName(), CwUserSupport.startedClass(next));
        return CwUserSupport.launch(next);
    }

    private static void sendCode(View root, String mobile) {
        CwUserSupport.setText(root, R.id.cetPhoneNum, mobile);
        CwUserSupport.click(root, R.id.tvGetVerificationCode);
        // Confirms the gateway saw a code request for this mobile, which is what later lets
        // codeFor read the code back.
        assertTrue(AppTestSupport.codeSent(mobile));
    }

    // A new mobile registers; the gateway holds the member, the app holds it and goes back to the login screen, which logs it in
    @Test
    public void newMobileRegistersAndIsLoggedIn() throws Exception {
        String mobile = AppLogin.freshMobile();
        Activity screen = registerFromLogin();
        View root = screen.getWindow().getDecorView();
        sendCode(root, mobile);
        // The code is read back from the gateway for this mobile, so the form carries exactly the
        // code that was sent.
        CwUserSupport.setText(root, R.id.cetVerificationCode, Gateway.current().codeFor(mobile));
        CwUserSupport.setText(root, R.id.cetPwd, "reg12345");
        ((CheckBox) root.findViewById(R.id.cbRegisterProtocal)).setChecked(true);
        CwUserSupport.drain(screen);
        CwUserSupport.click(root, R.id.tvBtnRegister);
        // Registration answers asynchronously, so the gateway's member record is polled for up to
        // 5 seconds before its stored password is compared with the one typed.
        assertTrue(AppTestSupport.waitUntil(() -> CwUserSupport.member(mobile) != null, 5000));
        assertEquals("reg12345", CwUserSupport.member(mobile).getString("password"));
        // After a successful registration the screen starts the login activity. That intent is
        // launched so a login screen exists to receive the success event.
        Intent next = CwUserSupport.waitStarted(screen);
        assertEquals(CityWide_UserInfoModule_Act_Loging_View.class.getName(), CwUserSupport.startedClass(next));
        CwUserSupport.launch(next);
        AppTestSupport.advance(400);   // the register-success event reaches the login screen, which logs in
        // Passes only once the app's current login belongs to the newly registered mobile.
        assertTrue(AppTestSupport.waitUntil(() -> AppLogin.current() != null && mobile.equals(AppLogin.current().getMobile()), 5000));
    }

    // empty mobile, missing code, weak password, bad inviter and the unticked agreement are refused with the code's messages;
    // a wrong SMS code registers nobody
    @Test
    public void badInputIsRefused() throws Exception {
        String mobile = AppLogin.freshMobile();
        Activity screen = registerFromLogin();
        View root = screen.getWindow().getDecorView();
        CheckBox agree = (CheckBox) root.findViewById(R.id.cbRegisterProtocal);
        // Clicked with the mobile field still empty, so the send-code button's own empty check
        // produces the toast.
        CwUserSupport.click(root, R.id.tvGetVerificationCode);
        assertEquals("请输入手机号", CwUserSupport.toast());
        // Each row holds mobile, code, password, inviter and the expected message. Each row has
        // exactly one bad field, or in the last row none, so each reaches a different check. For
        // example, the fourth row has a good mobile, code and password and is stopped by the
        // three-digit inviter 123.
        String[][] cases = {
                {"138", "123456", "reg12345", "", "手机号码格式不正确"},
                {mobile, "", "reg12345", "", "请输入短信验证码"},
                {mobile, "123456", "12345678", "", "密码8到20位，至少包含字母和数字"},
                {mobile, "123456", "reg12345", "123", "邀请人手机号格式有误"},
                {mobile, "123456", "reg12345", "", "请勾选我同意《星河众包用户协议》"},
        };
        // Left unticked for the whole table. The last row, whose fields are all valid, is
        // therefore refused only for the agreement.
        agree.setChecked(false);
        for (String[] c : cases) {
            CwUserSupport.setText(root, R.id.cetPhoneNum, c[0]);
            CwUserSupport.setText(root, R.id.cetVerificationCode, c[1]);
            CwUserSupport.setText(root, R.id.cetPwd, c[2]);
            CwUserSupport.setText(root, R.id.cetInvitationCode, c[3]);
            CwUserSupport.click(root, R.id.tvBtnRegister);
            assertEquals(c[4], CwUserSupport.toast());
        }
        sendCode(root, mobile);
        String code = Gateway.current().codeFor(mobile);
        // Builds a code that cannot match the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        CwUserSupport.setText(root, R.id.cetVerificationCode, code.equals("000000") ? "111111" : "000000");
        // Ticked again, so the wrong code is the only fault left.
        agree.setChecked(true);
        CwUserSupport.click(root, R.id.tvBtnRegister);
        // The condition never holds, so this call is only a pause of about a second to let the
        // refused request come back; its result is ignored.
        AppTestSupport.waitUntil(() -> false, 1000);
        assertNull(CwUserSupport.member(mobile));
        // The register screen stays open, unlike the success path, where it moves on to the login
        // activity.
        assertTrue(!screen.isFinishing());
    }
}
