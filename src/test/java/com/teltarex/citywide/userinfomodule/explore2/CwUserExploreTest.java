package com.teltarex.citywide.userinfomodule.explore2;

import android.app.Activity;

import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class CwUserExploreTest {
    static String C = "TeltarexCityWideRoute://userInfo/", P = "TeltarexPublicProjectRoute://PublicProjectCommonModule/";
    static String[] R = {C + "thiryActivity", P + "userRegister", C + "forgetPassword", C + "SetLogingPasswordActivity", C + "PresenterUserInfoActivity",
            "TeltarexCityWideRoute://TeltarexCityWide/mainActivity?tab=我的", P + "PersonalProfileActivity", C + "ReviseNicknameActivity", C + "AddressManageActivity", C + "AddAddressActivity",
            P + "SettingCenterActActivity", P + "SecurityCenterActActivity", C + "ReviseLoginPasswordActivity", C + "ReviseMobileActivity", C + "RevisePayPasswordActivity", C + "FindPayPasswordActivity",
            C + "AuthenticationCenterActivity", P + "PersonalAuthenticationActivity", P + "FaceIdDistinguishActivity", P + "FaceIdDistinguishFailActivity", C + "SkillAuthenticationActivity", C + "SkillOperateActivity",
            C + "personalDataActivity", C + "PersonalDynamicsActivity", C + "FollowList", C + "MessageCenterActivity", C + "MsgTransactionActivity", C + "MsgBrokerageActivity", C + "MsgLogisticsActivity", C + "MsgChoicenessActActivity"};

    @Test
    public void all() throws Exception {
        AppTestSupport.grantAllPermissions();
        CwUserSupport.visitor();
        String mobile = CwUserSupport.loginFresh();
        for (String r : R) {
            try {
                Activity a = CwUserSupport.open(null, r);
                AppTestSupport.waitUntil(() -> false, 700);
                System.out.println("EXPLORE " + r + " -> " + a.getClass().getSimpleName() + " " + AppTestSupport.visibleTexts(a) + " toast=" + CwUserSupport.toast());
            } catch (Throwable t) {
                System.out.println("EXPLORE " + r + " FAILED " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
