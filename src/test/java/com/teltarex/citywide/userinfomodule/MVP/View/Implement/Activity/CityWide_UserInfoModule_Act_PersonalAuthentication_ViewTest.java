package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import gateway.Gateway;

/** Real-name verification with ID-card photos, from the authentication and security centres. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_PersonalAuthentication_ViewTest {

    @Before
    public void setUp() {
        CwUserSupport.visitor();
    }

    // The authentication centre's 个人认证 opens the ID-card screen, which refuses to submit without the front
    // photo; the photo taken goes to the identity service (the gateway's stand-in), which refuses to read it, and the
    // screen then refuses to submit an unrecognised front
    @Test
    public void idCardScreenNeedsThePhotos() throws Exception {
        AppTestSupport.grantAllPermissions();
        CwUserSupport.loginFresh();
        Activity center = CwUserSupport.open(null, "TeltarexCityWideRoute://userInfo/AuthenticationCenterActivity");
        CwUserSupport.drain(center);
        center.findViewById(R.id.personal_authentication_layout).performClick();
        Intent next = CwUserSupport.waitStarted(center);
        assertEquals(CityWide_UserInfoModule_Act_PersonalAuthentication_View.class.getName(), CwUserSupport.startedClass(next));
        Activity screen = CwUserSupport.launch(next);
        screen.findViewById(R.id.submit).performClick();
        assertEquals("请上传身份证正面照", CwUserSupport.toast());

        int asked = Gateway.current().backend().records("faceid").size();
        CwUserSupport.drain(screen);
        screen.findViewById(R.id.front_before_parent_layout).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        try (FileOutputStream photo = new FileOutputStream(camera.intent.getStringExtra("file"))) {
            photo.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertTrue(AppTestSupport.waitUntil(() -> Gateway.current().backend().records("faceid").size() == asked + 1
                && !ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertEquals("/faceid/v3/ocridcard", AppLogin.json(Gateway.current().backend().records("faceid").get(asked)).getString("path"));
        screen.findViewById(R.id.submit).performClick();
        assertEquals("身份证正面照识别失败，请重新上传", CwUserSupport.toast());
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
