package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity.OilBenefit_BusinessModule_Act_MainActivity_View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Setting the first login password of a member who came in by SMS code. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_SetLogingPassword_ViewTest {

    @Before
    public void setUp() {
        CwUserSupport.visitor();
    }

    // A new member (logged in by code, no password) sets one; the app goes on to the main screen, and after logging
    // out the member logs in on the login screen's password tab with the password just set
    @Test
    public void newMemberSetsLoginPassword() throws Exception {
        String mobile = AppLogin.freshMobile();
        AppLogin.loginWithCode(mobile);
        Activity screen = CwUserSupport.open(null, "TeltarexCityWideRoute://userInfo/SetLogingPasswordActivity");
        View root = screen.getWindow().getDecorView();

        // refused: empty, not 8-20 letters+digits, confirmation differs
        CwUserSupport.click(root, R.id.tvBtnConfirm);
        assertEquals("请输入登录密码", CwUserSupport.toast());
        CwUserSupport.setText(root, R.id.cetLogingPwd, "12345678");
        CwUserSupport.click(root, R.id.tvBtnConfirm);
        assertEquals("请输入8-20位字母+数字组合密码", CwUserSupport.toast());
        CwUserSupport.setText(root, R.id.cetLogingPwd, "abc12345");
        CwUserSupport.click(root, R.id.tvBtnConfirm);
        assertEquals("请输入确认密码", CwUserSupport.toast());
        CwUserSupport.setText(root, R.id.cetConfirmLogingPwd, "abc123456");
        CwUserSupport.click(root, R.id.tvBtnConfirm);
        assertEquals("确认密码和登录密码不一致，请重新输入！", CwUserSupport.toast());
        assertTrue(CwUserSupport.member(mobile).getString("password") == null);

        CwUserSupport.setText(root, R.id.cetConfirmLogingPwd, "abc12345");
        CwUserSupport.click(root, R.id.tvBtnConfirm);
        assertTrue(AppTestSupport.waitUntil(() -> CwUserSupport.member(mobile).getString("password") != null, 5000));
        Intent next = CwUserSupport.waitStarted(screen);
        assertEquals(OilBenefit_BusinessModule_Act_MainActivity_View.class.getName(), CwUserSupport.startedClass(next));
        CwUserSupport.visitor();
        assertEquals(mobile, AppLogin.login(mobile, "abc12345").getMobile());
    }
}
