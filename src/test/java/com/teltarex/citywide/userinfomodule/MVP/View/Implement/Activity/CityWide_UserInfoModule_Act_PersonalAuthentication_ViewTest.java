package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Real-name verification with ID-card photos, from the authentication and security centres. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_PersonalAuthentication_ViewTest {

    @Before
    public void setUp() {
        CwUserSupport.visitor();
    }

    // CW-U-17: the authentication centre's 个人认证 opens the ID-card screen, which refuses to submit without the front photo
    @Test
    public void idCardScreenNeedsThePhotos() throws Exception {
        CwUserSupport.loginFresh();
        Activity center = CwUserSupport.open(null, "TeltarexCityWideRoute://userInfo/AuthenticationCenterActivity");
        CwUserSupport.drain(center);
        center.findViewById(R.id.personal_authentication_layout).performClick();
        Intent next = CwUserSupport.waitStarted(center);
        assertEquals(CityWide_UserInfoModule_Act_PersonalAuthentication_View.class.getName(), CwUserSupport.startedClass(next));
        Activity screen = CwUserSupport.launch(next);
        screen.findViewById(R.id.submit).performClick();
        assertEquals("请上传身份证正面照", CwUserSupport.toast());
    }

    // a member without a real-name record who taps 实名认证 in the security centre is sent to the ID-card screen
    @Test
    public void securityCentreSendsUnverifiedMemberToIdCard() throws Exception {
        CwUserSupport.loginFresh();
        Activity security = CwUserSupport.open(null, "TeltarexPublicProjectRoute://PublicProjectCommonModule/SecurityCenterActActivity");
        CwUserSupport.drain(security);
        security.findViewById(R.id.citywideUserInfoActSecurityCenter_autonymLayout).performClick();
        assertEquals(CityWide_UserInfoModule_Act_PersonalAuthentication_View.class.getName(), CwUserSupport.startedClass(CwUserSupport.waitStarted(security)));
    }
}
