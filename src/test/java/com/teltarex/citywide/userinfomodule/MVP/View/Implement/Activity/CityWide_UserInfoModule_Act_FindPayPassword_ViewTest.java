/*
 * Tests the trade-password recovery screen: it shows the logged-in member's mobile and refuses
 * each bad input with its toast. A wrong code leaves no trade password, and the real code stores
 * the new one and closes the screen. All input goes through fill, so each check follows one save
 * press.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import gateway.Gateway;

/** Recovering the trade password with an SMS code sent to the member's own mobile. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_FindPayPassword_ViewTest {

    @Before
    public void setUp() {
        CwUserSupport.visitor();
    }

    /**
     * Sets the code, the new password and its confirmation, then presses save; each check below
     * reads the toast or stored member left by that press.
     */
    private static void fill(View root, String code, String news, String again) {
        CwUserSupport.setText(root, R.id.et_find_pay_pwd_code, code);
        CwUserSupport.setText(root, R.id.et_find_pay_pwd_new, news);
        CwUserSupport.setText(root, R.id.et_find_pay_pwd_again, again);
        CwUserSupport.click(root, R.id.tv_find_pay_pwd_save);
    }

    // The screen shows the member's mobile, sends a code to it, and the code sets the new trade password
    @Test
    public void codeResetsTradePassword() throws Exception {
        String mobile = CwUserSupport.loginFresh();
        Activity screen = CwUserSupport.open(null, "TeltarexCityWideRoute://userInfo/FindPayPasswordActivity");
        View root = screen.getWindow().getDecorView();
        assertEquals(mobile, ((TextView) root.findViewById(R.id.tv_find_pay_pwd_phone)).getText().toString());

        // Before any code is requested, the screen asks the member to fetch one, even though the
        // passwords match.
        fill(root, "", "246810", "246810");
        assertEquals("请获取验证码", CwUserSupport.toast());
        CwUserSupport.click(root, R.id.tv_find_pay_pwd_sendcode);
        assertTrue(AppTestSupport.codeSent(mobile));
        // Once a code has been sent, an empty code field gets a different message.
        fill(root, "", "246810", "246810");
        assertEquals("请输入验证码", CwUserSupport.toast());
        // The real code with mismatched passwords (246810 vs 246811) fails the confirmation check.
        fill(root, Gateway.current().codeFor(mobile), "246810", "246811");
        assertEquals("确认新支付密码与新支付密码不一致", CwUserSupport.toast());
        String code = Gateway.current().codeFor(mobile);
        // Picks a six-digit code that differs from the sent one: 111111 if the sent code is
        // 000000, else 000000.
        fill(root, code.equals("000000") ? "111111" : "000000", "246810", "246810");
        // The condition is never true, so this only pauses for the full second before checking
        // that the wrong code stored nothing.
        AppTestSupport.waitUntil(() -> false, 1000);
        assertNull(CwUserSupport.member(mobile).getString("tradePassword"));

        // The code read before the wrong attempt is used again, and with matching passwords it
        // stores 246810.
        fill(root, code, "246810", "246810");
        assertTrue(AppTestSupport.waitUntil(() -> "246810".equals(CwUserSupport.member(mobile).getString("tradePassword")), 5000));
        // The screen then closes, which is polled for up to 2 s.
        assertTrue(AppTestSupport.waitUntil(screen::isFinishing, 2000));
    }
}
