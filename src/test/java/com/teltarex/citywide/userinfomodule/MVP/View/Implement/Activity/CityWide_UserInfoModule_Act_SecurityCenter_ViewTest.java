/*
 * Tests the third-party rows of the security centre, opened through a public-project route. The
 * unbind tests bind WeChat or Weibo through the gateway call for a freshly registered member
 * before logging in. The screen therefore loads with the row marked 已认证, and a click on it
 * unbinds, after which the gateway's wxBind or wbBind must become N. The bind test uses an unbound
 * member and checks the toast each row gives when clicked.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.leon.lib.settingview.LSettingItem;
import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The security centre's third-party rows: unbinding a bound account, binding through the (failing) sign-in stand-in. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_SecurityCenter_ViewTest {
    private static final String ROUTE = "TeltarexPublicProjectRoute://PublicProjectCommonModule/SecurityCenterActActivity";

    @Before
    public void setUp() {
        CwUserSupport.visitor();
    }

    // A member with WeChat bound sees it 已认证 and unbinds it; the gateway drops the binding and the row goes back
    @Test
    public void memberUnbindsWeChat() throws Exception {
        JSONObject reg = CwUserSupport.registerFresh();
        String mobile = reg.getString("mobile");
        // The binding is made before login, with thirdContent holding an openId built from the
        // mobile, so each run's member has its own id.
        assertTrue(CwUserSupport.call("DDT_TC_MEMBER_BINDTHIRDPLATFORM", reg.getString("token"), "loginType", "wx", "thirdContent", "{\"openId\":\"wx-" + mobile + "\"}").getBooleanValue("success"));
        // Login happens after binding, so the screen loads with the binding already in place.
        AppLogin.login(mobile, AppLogin.PASSWORD);
        Activity screen = CwUserSupport.open(null, ROUTE);
        LSettingItem wx = (LSettingItem) screen.findViewById(R.id.citywideUserInfoActSecurityCenter_wxLayout);
        // The row text arrives after the screen loads, so it is polled before clicking. A click on
        // a bound row unbinds rather than binds.
        assertTrue(AppTestSupport.waitUntil(() -> wx.getRightText().contains("已认证"), 5000));
        wx.performClick();
        assertTrue(AppTestSupport.waitUntil(() -> "N".equals(CwUserSupport.member(mobile).getString("wxBind")), 5000));
        // The row must also change on screen, not only on the gateway.
        assertTrue(AppTestSupport.waitUntil(() -> !wx.getRightText().contains("已认证"), 5000));
    }

    // A member with Weibo bound sees it 已认证 and unbinds it
    @Test
    public void memberUnbindsWeibo() throws Exception {
        JSONObject reg = CwUserSupport.registerFresh();
        String mobile = reg.getString("mobile");
        assertTrue(CwUserSupport.call("DDT_TC_MEMBER_BINDTHIRDPLATFORM", reg.getString("token"), "loginType", "wb", "thirdContent", "{\"openId\":\"wb-" + mobile + "\"}").getBooleanValue("success"));
        AppLogin.login(mobile, AppLogin.PASSWORD);
        Activity screen = CwUserSupport.open(null, ROUTE);
        LSettingItem wb = (LSettingItem) screen.findViewById(R.id.citywideUserInfoActSecurityCenter_weiboLayout);
        assertTrue(AppTestSupport.waitUntil(() -> wb.getRightText().contains("已认证"), 5000));
        wb.performClick();
        assertTrue(AppTestSupport.waitUntil(() -> "N".equals(CwUserSupport.member(mobile).getString("wbBind")), 5000));
    }

    // binding: WeChat and QQ need their clients; Weibo's sign-in stand-in fails; nothing gets bound
    @Test
    public void bindingReachesTheFailingSignIn() throws Exception {
        String mobile = CwUserSupport.loginFresh();
        Activity screen = CwUserSupport.open(null, ROUTE);
        // WeChat and QQ give their install toast straight away, so toast is read directly. Weibo's
        // result arrives later, so waitToast is used for it.
        screen.findViewById(R.id.citywideUserInfoActSecurityCenter_wxLayout).performClick();
        assertEquals("请安装微信客户端", CwUserSupport.toast());
        screen.findViewById(R.id.citywideUserInfoActSecurityCenter_qqLayout).performClick();
        assertEquals("请安装QQ客户端", CwUserSupport.toast());
        screen.findViewById(R.id.citywideUserInfoActSecurityCenter_weiboLayout).performClick();
        assertTrue(CwUserSupport.waitToast("授权失败"));
        // Any value other than Y passes, null included, so the check only proves that no Weibo
        // binding was made.
        assertTrue(!"Y".equals(CwUserSupport.member(mobile).getString("wbBind")));
    }
}
