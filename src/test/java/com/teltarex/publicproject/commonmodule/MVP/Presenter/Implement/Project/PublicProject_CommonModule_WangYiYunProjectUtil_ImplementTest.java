package com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.miridex.WangYiDemoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_WangYiUserInfo;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The NetEase IM sign-in: at the app's start the SDK is set up with the account that the last
 * successful direct login saved.
 */
@RunWith(AppTestRunner.class)
public class PublicProject_CommonModule_WangYiYunProjectUtil_ImplementTest {

    /** Keeps the login info the SDK is set up with (the stand-in has no server to send it to). */
    @Implements(NIMClient.class)
    public static class StartedWith {
        static LoginInfo info;

        @Implementation
        protected static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
            info = loginInfo;
        }
    }

    /** The saved token is the one the direct login sent and the server took: the start sends it unchanged. */
    @Test
    @Config(shadows = StartedWith.class)
    public void startLogsInWithTheSavedToken() {
        PublicProject_CommonModule_SharePer_UserInfo prefs = PublicProject_CommonModule_SharePer_UserInfo.getInstance();
        PublicProject_CommonModule_Bean_WangYiUserInfo before = prefs.sharePre_Get_WangYiUserInfoCache();
        prefs.sharePre_Put_WangYiUserInfoCache(new PublicProject_CommonModule_Bean_WangYiUserInfo("100", "im-token-100"));
        try {
            // as the app's start does with the saved account
            PublicProject_CommonModule_Bean_WangYiUserInfo saved = prefs.sharePre_Get_WangYiUserInfoCache();
            new PublicProject_CommonModule_WangYiYunProjectUtil_Implement().initWangYiCommunication(saved.getUserName(), saved.getToken());
            assertEquals("100", StartedWith.info.getAccount());
            assertEquals("im-token-100", StartedWith.info.getToken());
        } finally {
            prefs.sharePre_Put_WangYiUserInfoCache(before);
            WangYiDemoCache.clear();
        }
    }
}
