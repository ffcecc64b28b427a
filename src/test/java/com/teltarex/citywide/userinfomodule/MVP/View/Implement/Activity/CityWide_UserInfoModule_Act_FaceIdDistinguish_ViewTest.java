package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;

/** The face liveness check: its licence comes from a service that can't be had, so it is refused. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_FaceIdDistinguish_ViewTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.grantAllPermissions();
        CwUserSupport.visitor();
    }

    // Opened as the ID-card screen opens it (photo, name, number); 开始认证 asks for the liveness licence, which is refused, and the screen says so
    @Test
    public void livenessLicenceIsRefused() throws Exception {
        String mobile = CwUserSupport.loginFresh();
        File front = File.createTempFile("idfront", ".jpg");
        Bundle extras = new Bundle();
        extras.putString("idCardFrontSide", front.getPath());
        extras.putString("realName", "张三");
        extras.putString("cardNo", "110101199001011234");
        Activity screen = CwUserSupport.launch(CwUserSupport.route(null, "TeltarexPublicProjectRoute://PublicProjectCommonModule/FaceIdDistinguishActivity", extras));
        assertEquals("张三", ((TextView) screen.findViewById(R.id.id_card_name)).getText().toString());
        screen.findViewById(R.id.start_btn).performClick();
        TextView state = (TextView) screen.findViewById(R.id.loading_layout_WarrantyText);
        assertTrue(AppTestSupport.waitUntil(() -> "联网授权失败！请检查网络或找服务商".equals(state.getText().toString()), 5000));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loading_layout_againWarrantyBtn).getVisibility());
        assertTrue(!"Y".equals(CwUserSupport.member(mobile).getString("isReal")));
    }
}
