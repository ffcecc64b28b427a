package com.teltarex.publicproject.commonmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserInfoBean;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The shared test helper AppLogin logs members in through the app's own login screen.
 */
@RunWith(AppTestRunner.class)
public class AppLoginCheckTest {

    /** The demo member (password 123456, which the password tab's 8-20 rule refuses) logs in by SMS code. */
    @Test
    public void demoMemberLogsInThroughTheLoginScreen() throws Exception {
        PublicProject_CommonModule_UserInfoBean user = AppLogin.loginWithCode("13800000001");
        assertEquals("13800000001", user.getMobile());
        assertEquals("100", user.getUserId());
        assertTrue(PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_GetUserLogingStatusCache());
    }

    /** A fresh member registered through the gateway logs in on the password tab. */
    @Test
    public void freshMemberLogsInWithPassword() throws Exception {
        String mobile = AppLogin.registerFresh();
        PublicProject_CommonModule_UserInfoBean user = AppLogin.login(mobile, AppLogin.PASSWORD);
        assertEquals(mobile, user.getMobile());
    }
}
