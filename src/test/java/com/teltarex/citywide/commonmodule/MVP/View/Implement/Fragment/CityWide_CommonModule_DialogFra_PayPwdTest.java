/*
 * Robolectric tests for the trade-password dialog, built by getInstance from an amount string and
 * shown on a host activity. The show helper wires the confirm listener to add each entered
 * password to a list. The tests then check that list for what was passed out, toasts for refusals,
 * and CwScreens.closed for whether the dialog closed.
 */
package com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.CwScreens;
import com.teltarex.citywide.commonmodule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The module's own trade-password dialog (nothing opens it; built as getInstance allows). */
@RunWith(AppTestRunner.class)
public class CityWide_CommonModule_DialogFra_PayPwdTest {
    /**
     * Passwords handed to the confirm listener, in order; the list stays empty while every confirm
     * is refused.
     */
    final List<String> entered = new ArrayList<>();

    /**
     * Set by show so tests can check whether this dialog has closed.
     */
    private CityWide_CommonModule_DialogFra_PayPwd dialog;

    private View show(String money) throws Exception {
        FragmentActivity host = CwScreens.host();
        dialog = CityWide_CommonModule_DialogFra_PayPwd.getInstance(money);
        dialog.setOnPayPwdConfirmClickListener(entered::add);
        return CwScreens.show(host, dialog, null);
    }

    /**
     * Sets the password text directly and taps confirm, so each call runs the dialog's checks
     * once.
     */
    private static void type(View view, String pwd) {
        ((EditText) view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_editView)).setText(pwd);
        view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_confirm).performClick();
    }

    // Enter the trade password for the shown amount and confirm
    @Test
    public void enterPasswordAndConfirm() throws Exception {
        View view = show("12.50");
        // The amount appears exactly as given, between the label text and 元, so "12.50" is shown
        // unchanged.
        assertEquals("实际支付12.50元", ((TextView) view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_payMoney)).getText().toString());
        type(view, "123456");
        assertEquals("[123456]", entered.toString());
        assertTrue(CwScreens.closed(dialog));
    }

    @Test
    public void emptyOrShortPasswordIsRefused() throws Exception {
        View view = show("8");
        type(view, "");
        assertEquals("请输入交易密码", ShadowToast.getTextOfLatestToast());
        // A five-digit password gets a different toast from an empty one; the six-digit password
        // in the first test is accepted.
        type(view, "12345");
        assertEquals("请输入正确的交易密码", ShadowToast.getTextOfLatestToast());
        assertTrue(entered.isEmpty());
        assertFalse(CwScreens.closed(dialog));
    }

    @Test
    public void eyeShowsAndHidesThePassword() throws Exception {
        View view = show("8");
        EditText edit = (EditText) view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_editView);
        View eye = view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_showIcon);
        eye.performClick();
        // Masking with TYPE_MASK_VARIATION compares only the variation bits, ignoring the class
        // and flag bits the input type also holds.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, edit.getInputType() & InputType.TYPE_MASK_VARIATION);
        eye.performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, edit.getInputType() & InputType.TYPE_MASK_VARIATION);
        view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_cancel).performClick();
        assertTrue(CwScreens.closed(dialog));
    }
}
