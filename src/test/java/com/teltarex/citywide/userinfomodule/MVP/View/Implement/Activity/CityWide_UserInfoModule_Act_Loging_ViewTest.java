package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_PasswordLoging_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_VerificationLoging_View;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity.OilBenefit_BusinessModule_Act_MainActivity_View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import gateway.Gateway;

/** The login screen: password tab, SMS-code tab, and the login interceptor that leads to it. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_Loging_ViewTest {

    @Before
    public void setUp() {
        CwUserSupport.visitor();
    }

    private static FragmentActivity loginScreen() throws Exception {
        return (FragmentActivity) CwUserSupport.open(null, AppLogin.LOGIN_ROUTE);
    }

    // A registered member logs in with mobile and password; the app holds the member
    @Test
    public void passwordLoginHoldsTheMember() throws Exception {
        String mobile = AppLogin.registerFresh();
        FragmentActivity screen = loginScreen();
        View page = CwUserSupport.fragmentView(screen, CityWide_UserInfoModule_Fra_PasswordLoging_View.class);
        CwUserSupport.setText(page, R.id.cetUsename, mobile);
        CwUserSupport.setText(page, R.id.cetPwd, AppLogin.PASSWORD);
        CwUserSupport.click(page, R.id.tvBtnLoging);
        assertTrue(AppTestSupport.waitUntil(() -> AppLogin.current() != null && mobile.equals(AppLogin.current().getMobile()), 5000));
        // the app's main screen has not started yet, so the login goes on to it
        assertEquals("正在进入应用...", CwUserSupport.toast());
        assertEquals(OilBenefit_BusinessModule_Act_MainActivity_View.class.getName(), CwUserSupport.startedClass(AppTestSupport.nextStarted(screen)));
    }

    // once the main screen has started, a password login only closes the login screen (back to the screen that asked for it)
    @Test
    public void loginAfterMainStartClosesTheLoginScreen() throws Exception {
        String mobile = AppLogin.registerFresh();
        PublicProject_CommonModule_Application.getInstance().setMainAppIsStart();
        FragmentActivity screen = loginScreen();
        View page = CwUserSupport.fragmentView(screen, CityWide_UserInfoModule_Fra_PasswordLoging_View.class);
        CwUserSupport.setText(page, R.id.cetUsename, mobile);
        CwUserSupport.setText(page, R.id.cetPwd, AppLogin.PASSWORD);
        CwUserSupport.click(page, R.id.tvBtnLoging);
        assertTrue(AppTestSupport.waitUntil(screen::isFinishing, 5000));
        assertNull(AppTestSupport.nextStarted(screen));
        assertEquals(mobile, AppLogin.current().getMobile());
    }

    // in the CityWide platform, a member whose profile is still to be completed is sent on to complete it
    @Test
    public void cityWideLoginSendsNewMemberToCompleteProfile() throws Exception {
        String mobile = AppLogin.registerFresh();
        PublicProject_CommonModule_Application.isCityWideModule = true;
        FragmentActivity screen = loginScreen();
        View page = CwUserSupport.fragmentView(screen, CityWide_UserInfoModule_Fra_PasswordLoging_View.class);
        CwUserSupport.setText(page, R.id.cetUsename, mobile);
        CwUserSupport.setText(page, R.id.cetPwd, AppLogin.PASSWORD);
        CwUserSupport.click(page, R.id.tvBtnLoging);
        Intent next = CwUserSupport.waitStarted(screen);
        assertEquals(CityWide_UserInfoModule_Act_PresenterUserInfo_View.class.getName(), CwUserSupport.startedClass(next));
        assertTrue(screen.isFinishing());
    }

    // the password tab refuses what its checks catch, each with its message, and a wrong password logs nobody in
    @Test
    public void passwordTabRefusesBadInput() throws Exception {
        String mobile = AppLogin.registerFresh();
        FragmentActivity screen = loginScreen();
        View page = CwUserSupport.fragmentView(screen, CityWide_UserInfoModule_Fra_PasswordLoging_View.class);
        String[][] cases = {
                {"", "abc12345", "请输入手机号码"},
                {"1234", "abc12345", "请输入正确的手机号"},
                {mobile, "abc1", "请输入登录密码"},
                {mobile, "abcdefghij", "密码8到20位，至少包含字母和数字"},
        };
        for (String[] c : cases) {
            CwUserSupport.setText(page, R.id.cetUsename, c[0]);
            CwUserSupport.setText(page, R.id.cetPwd, c[1]);
            CwUserSupport.click(page, R.id.tvBtnLoging);
            assertEquals(c[2], CwUserSupport.toast());
        }
        CwUserSupport.setText(page, R.id.cetUsename, mobile);
        CwUserSupport.setText(page, R.id.cetPwd, "wrong1234");
        CwUserSupport.click(page, R.id.tvBtnLoging);
        AppTestSupport.waitUntil(() -> false, 1500);
        assertNull(AppLogin.current());
        assertFalse(screen.isFinishing());
    }

    // The demo member logs in with the SMS code the gateway sent
    @Test
    public void codeLoginOfDemoMember() throws Exception {
        String mobile = "13800000001";
        FragmentActivity screen = loginScreen();
        ((TabLayout) screen.findViewById(R.id.desTabLayout)).getTabAt(1).select();
        View page = CwUserSupport.fragmentView(screen, CityWide_UserInfoModule_Fra_VerificationLoging_View.class);
        CwUserSupport.setText(page, R.id.cetPhoneNum, mobile);
        CwUserSupport.click(page, R.id.tvGetVerificationCode);
        assertTrue(AppTestSupport.codeSent(mobile));
        CwUserSupport.setText(page, R.id.cetVerificationCode, Gateway.current().codeFor(mobile));
        CwUserSupport.click(page, R.id.tvBtnLoging);
        assertTrue(AppTestSupport.waitUntil(() -> AppLogin.current() != null && mobile.equals(AppLogin.current().getMobile()), 5000));
        // a member with a password goes to the platform main screen, other screens cleared
        assertEquals("登录成功", CwUserSupport.toast());
        Intent next = AppTestSupport.nextStarted(screen);
        assertEquals(OilBenefit_BusinessModule_Act_MainActivity_View.class.getName(), CwUserSupport.startedClass(next));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    // the code tab: empty/bad mobile and empty code are refused; a wrong code logs nobody in;
    // a new mobile logging in by code has no password and is sent to set one
    @Test
    public void codeTabRefusesBadInputAndNewMemberSetsPassword() throws Exception {
        String mobile = AppLogin.freshMobile();
        FragmentActivity screen = loginScreen();
        ((TabLayout) screen.findViewById(R.id.desTabLayout)).getTabAt(1).select();
        View page = CwUserSupport.fragmentView(screen, CityWide_UserInfoModule_Fra_VerificationLoging_View.class);
        CwUserSupport.setText(page, R.id.cetPhoneNum, "");
        CwUserSupport.click(page, R.id.tvGetVerificationCode);
        assertEquals("请输入手机号", CwUserSupport.toast());
        CwUserSupport.setText(page, R.id.cetPhoneNum, "12");
        CwUserSupport.click(page, R.id.tvBtnLoging);
        assertEquals("手机号码格式不正确", CwUserSupport.toast());
        CwUserSupport.setText(page, R.id.cetPhoneNum, mobile);
        CwUserSupport.setText(page, R.id.cetVerificationCode, "");
        CwUserSupport.click(page, R.id.tvBtnLoging);
        assertEquals("请输入验证码", CwUserSupport.toast());

        CwUserSupport.click(page, R.id.tvGetVerificationCode);
        assertTrue(AppTestSupport.codeSent(mobile));
        String code = Gateway.current().codeFor(mobile);
        CwUserSupport.setText(page, R.id.cetVerificationCode, code.equals("000000") ? "111111" : "000000");
        CwUserSupport.click(page, R.id.tvBtnLoging);
        AppTestSupport.waitUntil(() -> false, 1000);
        assertNull(AppLogin.current());

        CwUserSupport.setText(page, R.id.cetVerificationCode, code);
        CwUserSupport.click(page, R.id.tvBtnLoging);
        assertTrue(AppTestSupport.waitUntil(() -> AppLogin.current() != null, 5000));
        AppTestSupport.waitUntil(() -> false, 1000);
        assertEquals(CityWide_UserInfoModule_Act_SetLogingPassword_View.class.getName(), CwUserSupport.startedClass(AppTestSupport.nextStarted(screen)));
        assertTrue(screen.isFinishing());
    }

    // the login interceptor: a visitor opening an [L] route lands on the login screen
    @Test
    public void guardedRouteLeadsVisitorToLogin() throws Exception {
        Intent next = CwUserSupport.route(null, "TeltarexCityWideRoute://userInfo/AddressManageActivity");
        assertEquals(CityWide_UserInfoModule_Act_Loging_View.class.getName(), next.getComponent().getClassName());
    }

    // with the WeChat client installed, the password tab offers WeChat login
    @Test
    public void installedClientIsOfferedOnThePasswordTab() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        View page = CwUserSupport.fragmentView(loginScreen(), CityWide_UserInfoModule_Fra_PasswordLoging_View.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.lyWeiXinLoging).getVisibility());
    }
}
