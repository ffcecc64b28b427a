/*
 * Tests the trade-password screen, opened through one route whose sign parameter picks the mode: N
 * shows the set fields, and Y shows the change fields with an old-password field. trade reads the
 * member's tradePassword from the gateway, so each test checks the stored value, not only the
 * screen. The change-mode tests first set a password through the N screen, because changing needs
 * an existing password to compare against.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Setting (sign=N) and changing (sign=Y) the trade password, as the security centre opens it. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_RevisePayPassword_ViewTest {
    /**
     * Each caller appends the mode letter; for example, ROUTE + "N" ends the URL in sign=N.
     */
    private static final String ROUTE = "TeltarexCityWideRoute://userInfo/RevisePayPasswordActivity?sign=";

    @Before
    public void setUp() {
        CwUserSupport.visitor();
    }

    /**
     * Reads the stored trade password from the gateway's member record. setModeRefusesBadInput
     * expects null here for a member who never set one.
     */
    private static String trade(String mobile) {
        return CwUserSupport.member(mobile).getString("tradePassword");
    }

    // A member without a trade password sets one, then changes it with the old one
    @Test
    public void memberSetsThenChangesTradePassword() throws Exception {
        String mobile = CwUserSupport.loginFresh();
        Activity set = CwUserSupport.open(null, ROUTE + "N");
        View root = set.getWindow().getDecorView();
        CwUserSupport.setText(root, R.id.et_set_pay_pwd_new, "123456");
        CwUserSupport.setText(root, R.id.et_set_pay_pwd_again, "123456");
        CwUserSupport.click(root, R.id.tv_set_pay_pwd_save);
        // Polled for up to 5 seconds because saving answers asynchronously; after that, the set
        // screen must close.
        assertTrue(AppTestSupport.waitUntil(() -> "123456".equals(trade(mobile)), 5000));
        assertTrue(AppTestSupport.waitUntil(set::isFinishing, 2000));

        // A second screen opened in change mode. root is pointed at it, because the change fields
        // belong to this screen.
        Activity change = CwUserSupport.open(null, ROUTE + "Y");
        root = change.getWindow().getDecorView();
        CwUserSupport.setText(root, R.id.et_revise_pay_pwd_old, "123456");
        CwUserSupport.setText(root, R.id.et_revise_pay_pwd_new, "654321");
        CwUserSupport.setText(root, R.id.et_revise_pay_pwd_again, "654321");
        CwUserSupport.click(root, R.id.tv_revise_pay_pwd_save);
        // Success is judged only by the gateway now storing the new value.
        assertTrue(AppTestSupport.waitUntil(() -> "654321".equals(trade(mobile)), 5000));
    }

    // set mode: empty, unconfirmed, mismatched and short passwords are refused with the code's messages
    @Test
    public void setModeRefusesBadInput() throws Exception {
        String mobile = CwUserSupport.loginFresh();
        Activity set = CwUserSupport.open(null, ROUTE + "N");
        View root = set.getWindow().getDecorView();
        // Each row holds new, repeat and the expected message. The last row passes the match check
        // with 12345 twice and is refused for length, with the same message an empty field gets.
        String[][] cases = {
                {"", "123456", "请输入6位支付密码"},
                {"123456", "", "请再次输入6位支付密码"},
                {"123456", "123457", "确认新支付密码与新支付密码不一致"},
                {"12345", "12345", "请输入6位支付密码"},
        };
        for (String[] c : cases) {
            CwUserSupport.setText(root, R.id.et_set_pay_pwd_new, c[0]);
            CwUserSupport.setText(root, R.id.et_set_pay_pwd_again, c[1]);
            CwUserSupport.click(root, R.id.tv_set_pay_pwd_save);
            assertEquals(c[2], CwUserSupport.toast());
        }
        // A short fixed pause, since the condition never holds, before checking that nothing was
        // stored.
        AppTestSupport.waitUntil(() -> false, 300);
        assertNull(trade(mobile));
    }

    // change mode: the old password is required, and a wrong old password leaves the trade password as it was
    @Test
    public void changeModeNeedsTheRightOldPassword() throws Exception {
        String mobile = CwUserSupport.loginFresh();
        Activity set = CwUserSupport.open(null, ROUTE + "N");
        View root = set.getWindow().getDecorView();
        CwUserSupport.setText(root, R.id.et_set_pay_pwd_new, "123456");
        CwUserSupport.setText(root, R.id.et_set_pay_pwd_again, "123456");
        CwUserSupport.click(root, R.id.tv_set_pay_pwd_save);
        assertTrue(AppTestSupport.waitUntil(() -> "123456".equals(trade(mobile)), 5000));

        Activity change = CwUserSupport.open(null, ROUTE + "Y");
        root = change.getWindow().getDecorView();
        // The old password is left empty, so the first save is refused for the missing old
        // password.
        CwUserSupport.setText(root, R.id.et_revise_pay_pwd_new, "654321");
        CwUserSupport.setText(root, R.id.et_revise_pay_pwd_again, "654321");
        CwUserSupport.click(root, R.id.tv_revise_pay_pwd_save);
        assertEquals("请输入6位原支付密码", CwUserSupport.toast());
        // A six-digit old password that differs from 123456 passes the local checks and is refused
        // by the gateway.
        CwUserSupport.setText(root, R.id.et_revise_pay_pwd_old, "000000");
        CwUserSupport.click(root, R.id.tv_revise_pay_pwd_save);
        AppTestSupport.waitUntil(() -> false, 1000);
        // The stored value must stay 123456, and the change screen must stay open.
        assertEquals("123456", trade(mobile));
        assertTrue(!change.isFinishing());
    }
}
