/*
 * Tests the two-step mobile change. The screen first needs a code sent to the bound number, and
 * only after that code is accepted does it show the section for the new number, which needs its
 * own code. Codes are read back from the gateway with codeFor, and wrong builds one that cannot
 * match. The first test walks both steps with refusals along the way and checks the member keeps
 * its id under the new mobile. The second checks that a code sent before the screen opens is still
 * accepted after the stored send time is moved into the past.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.citywide.userinfomodule.Util.CityWide_UserInfoModule_SharePer_GlobalInfo;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import gateway.Gateway;

/** Changing the bound mobile: a code to the old number first, then a code to the new one. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_ReviseMobile_ViewTest {

    @Before
    public void setUp() {
        CwUserSupport.visitor();
    }

    /**
     * Always returns a code different from the one given: 000000 becomes 111111, and any other
     * code becomes 000000.
     */
    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    // Old number verified, new number verified; the gateway's member has the new mobile and the screen closes.
    // On the way: a missing code, a wrong old code and a bad new number are refused.
    @Test
    public void memberMovesToANewMobile() throws Exception {
        String old = CwUserSupport.loginFresh();
        // The member's id is kept so the end of the test can show that the same member, not a new
        // one, holds the new mobile.
        String id = CwUserSupport.member(old).getString("id");
        String fresh = AppLogin.freshMobile();
        Activity screen = CwUserSupport.open(null, "TeltarexCityWideRoute://userInfo/ReviseMobileActivity");
        View root = screen.getWindow().getDecorView();
        // The first step shows the bound number. contains is used because the text may hold more
        // than the mobile.
        assertTrue(((TextView) root.findViewById(R.id.tv_revise_mobile_phone)).getText().toString().contains(old));

        CwUserSupport.click(root, R.id.tv_revise_mobile_ok);
        // Confirming before any code was requested is refused with 请获取验证码, not with a request for
        // the code.
        assertEquals("请获取验证码", CwUserSupport.toast());
        CwUserSupport.click(root, R.id.tv_revise_mobile_getcode);
        assertTrue(AppTestSupport.codeSent(old));
        // the screen asks for the code once the gateway's answer has reached it
        assertTrue(AppTestSupport.waitUntil(() -> {
            // The click is repeated on each poll because the message changes only after the
            // gateway's answer; a single early click could keep returning 请获取验证码.
            CwUserSupport.click(root, R.id.tv_revise_mobile_ok);
            return "请输入验证码".equals(CwUserSupport.toast());
        }, 5000));
        String code = Gateway.current().codeFor(old);
        CwUserSupport.setText(root, R.id.et_revise_mobile_code, wrong(code));
        CwUserSupport.click(root, R.id.tv_revise_mobile_ok);
        // A fixed pause, since the condition never holds, to let the wrong code be answered before
        // the new-number section is checked to be still hidden.
        AppTestSupport.waitUntil(() -> false, 800);
        assertEquals(View.GONE, root.findViewById(R.id.ll_revise_mobile_phone).getVisibility());

        CwUserSupport.setText(root, R.id.et_revise_mobile_code, code);
        CwUserSupport.click(root, R.id.tv_revise_mobile_ok);
        // The right code opens the second step, shown by the new-number section becoming visible.
        assertTrue(AppTestSupport.waitUntil(() -> root.findViewById(R.id.ll_revise_mobile_phone).getVisibility() == View.VISIBLE, 5000));

        // A five-digit number is refused locally with a toast, before any code is sent.
        CwUserSupport.setText(root, R.id.et_revise_mobile_phone, "12345");
        CwUserSupport.click(root, R.id.tv_revise_mobile_getcode);
        assertEquals("请输入有效的手机号", CwUserSupport.toast());
        CwUserSupport.setText(root, R.id.et_revise_mobile_phone, fresh);
        CwUserSupport.click(root, R.id.tv_revise_mobile_getcode);
        assertTrue(AppTestSupport.codeSent(fresh));
        CwUserSupport.setText(root, R.id.et_revise_mobile_code, Gateway.current().codeFor(fresh));
        // Confirm is retried on each poll until the gateway holds a member under the new mobile.
        // Clicking stops once the screen is finishing.
        assertTrue(AppTestSupport.waitUntil(() -> {
            if (!screen.isFinishing()) {
                CwUserSupport.click(root, R.id.tv_revise_mobile_ok);
            }
            return CwUserSupport.member(fresh) != null;
        }, 5000));
        // The same id shows that the existing member moved to the new number and no second member
        // was created.
        assertEquals(id, CwUserSupport.member(fresh).getString("id"));
        assertTrue(AppTestSupport.waitUntil(screen::isFinishing, 5000));
        assertNotNull(AppLogin.current());
        // The app's logged-in member must now report the new mobile too.
        assertEquals(fresh, AppLogin.current().getMobile());
    }

    // a code sent to the old number earlier, its countdown long over when the screen opens again, still opens the second step
    @Test
    public void earlierCodeOpensTheSecondStep() throws Exception {
        JSONObject reg = CwUserSupport.registerFresh();
        String old = reg.getString("mobile");
        // The old-number code is requested directly through the gateway with the registration
        // token, before the screen ever opens.
        assertTrue(CwUserSupport.call("DDT_TC_MEMBER_SENDOLDMOBILECODE", reg.getString("token")).getBooleanValue("success"));
        // Sets the stored send time two countdown lengths in the past, so the countdown is already
        // over when the screen opens.
        CityWide_UserInfoModule_SharePer_GlobalInfo.getInstance().sharePre_PutRegisterCodeTime(System.currentTimeMillis() - 2 * CityWide_CommonModule_PublicMsg.millisInFuture);
        // Login comes after the code request, so the screen opens for a member who already has a
        // code on the gateway.
        AppLogin.login(old, AppLogin.PASSWORD);
        Activity screen = CwUserSupport.open(null, "TeltarexCityWideRoute://userInfo/ReviseMobileActivity");
        View root = screen.getWindow().getDecorView();
        // No send button is clicked on this screen; the code entered is the one sent earlier.
        CwUserSupport.setText(root, R.id.et_revise_mobile_code, Gateway.current().codeFor(old));
        CwUserSupport.click(root, R.id.tv_revise_mobile_ok);
        assertTrue(AppTestSupport.waitUntil(() -> root.findViewById(R.id.ll_revise_mobile_phone).getVisibility() == View.VISIBLE, 5000));
    }
}
