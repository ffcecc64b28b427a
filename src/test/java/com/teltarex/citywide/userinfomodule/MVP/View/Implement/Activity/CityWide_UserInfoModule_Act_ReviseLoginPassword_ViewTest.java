/*
 * Tests the change-login-password screen for a member created just for the test. fill types the
 * old, new and repeated passwords and then clicks save. One test waits for the gateway's stored
 * password to change. The other checks the toast for each bad input, then sends a wrong old
 * password that must leave the stored password at AppLogin.PASSWORD.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Changing the login password (from the security or setting centre). */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_ReviseLoginPassword_ViewTest {

    @Before
    public void setUp() {
        // Every test starts as a visitor; each test then logs in its own fresh member.
        CwUserSupport.visitor();
    }

    /**
     * Always clicks save after filling, so each call is one submit. All three fields are
     * overwritten each time rather than cleared.
     */
    private static void fill(View root, String old, String news, String again) {
        CwUserSupport.setText(root, R.id.et_revise_login_pwd_old, old);
        CwUserSupport.setText(root, R.id.et_revise_login_pwd_new, news);
        CwUserSupport.setText(root, R.id.et_revise_login_pwd_again, again);
        CwUserSupport.click(root, R.id.tv_revise_login_pwd_save);
    }

    // The member changes the login password; the gateway holds the new one and the screen closes
    @Test
    public void memberChangesLoginPassword() throws Exception {
        String mobile = CwUserSupport.loginFresh();
        Activity screen = CwUserSupport.open(null, "TeltarexCityWideRoute://userInfo/ReviseLoginPasswordActivity");
        View root = screen.getWindow().getDecorView();
        fill(root, AppLogin.PASSWORD, "xyz98765", "xyz98765");
        // The change is checked on the gateway's member record, polled for up to 5 seconds because
        // the save answers asynchronously.
        assertTrue(AppTestSupport.waitUntil(() -> "xyz98765".equals(CwUserSupport.member(mobile).getString("password")), 5000));
        assertTrue(AppTestSupport.waitUntil(screen::isFinishing, 2000));
    }

    // each empty field, a mismatch and a weak password are refused with the code's message; a wrong old password changes nothing
    @Test
    public void badInputIsRefused() throws Exception {
        String mobile = CwUserSupport.loginFresh();
        Activity screen = CwUserSupport.open(null, "TeltarexCityWideRoute://userInfo/ReviseLoginPasswordActivity");
        View root = screen.getWindow().getDecorView();
        // Each row holds old, new, repeat and the expected message. The last two rows fail on
        // strength: xyz987 has 6 characters, short of 8, and abcdefghi has no digit.
        String[][] cases = {
                {"", "xyz98765", "xyz98765", "请输入原登录密码"},
                {AppLogin.PASSWORD, "", "xyz98765", "请输入新登录密码"},
                {AppLogin.PASSWORD, "xyz98765", "", "请再次输入新登录密码"},
                {AppLogin.PASSWORD, "xyz98765", "xyz98764", "确认新密码与新密码不一致"},
                {AppLogin.PASSWORD, "xyz987", "xyz987", "密码8到20位，至少包含字母和数字"},
                {AppLogin.PASSWORD, "abcdefghi", "abcdefghi", "密码8到20位，至少包含字母和数字"},
        };
        for (String[] c : cases) {
            fill(root, c[0], c[1], c[2]);
            assertEquals(c[3], CwUserSupport.toast());
        }
        // This input passes every local check, so the wrong old password reaches the gateway,
        // which must refuse it.
        fill(root, "wrong1234", "xyz98765", "xyz98765");
        // A fixed pause of about a second, since the condition is never true, before the stored
        // password is read.
        AppTestSupport.waitUntil(() -> false, 1000);
        assertEquals(AppLogin.PASSWORD, CwUserSupport.member(mobile).getString("password"));
        // The screen must stay open, unlike the success path, where it finishes.
        assertTrue(!screen.isFinishing());
    }
}
