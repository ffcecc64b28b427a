/*
 * Tests the trade-password prompt directly. It is shown over the network-error screen, which only
 * serves as a FragmentActivity host. A listener records what the prompt hands on. The test steps
 * through empty, three-digit and six-digit input, reads each refusal from the latest toast, and
 * ends by checking that the prompt is no longer added.
 */
package com.teltarex.fightGroup.commonmodule.MVP.View.Implement.Dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.fightGroup.FgSupport;
import com.teltarex.fightGroup.commonmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The module's trade-password prompt (nothing in the app opens it). */
@RunWith(AppTestRunner.class)
public class FightGroup_CommonModule_DialogFra_PayPwdTest {

    // Shown over a module screen with its getInstance(money): an empty or short password is
    // refused with the prompt's message, six digits reach the listener and close it
    @Test
    public void takesOnlyASixDigitPassword() throws Exception {
        // The network-error route is used only to get a FragmentActivity whose fragment manager
        // can host the prompt.
        FragmentActivity screen = (FragmentActivity) FgSupport.open(null, "TeltarexFightGroupRoute://TeltarexFightGroupModule/networkError", null);
        // The amount is passed as text; "90" shows up as "实际支付90元" in the pay-money label checked
        // below.
        FightGroup_CommonModule_DialogFra_PayPwd prompt = FightGroup_CommonModule_DialogFra_PayPwd.getInstance("90");
        // A one-element array lets the lambda record the password, since a lambda can only capture
        // effectively final locals.
        String[] got = new String[1];
        prompt.setOnPayPwdConfirmClickListener(pwd -> got[0] = pwd);
        prompt.show(screen.getSupportFragmentManager(), "payPwd");
        // Waits 200 ms so the dialog's view exists before getView is read.
        AppTestSupport.waitUntil(() -> false, 200);
        View v = prompt.getView();
        assertEquals("实际支付90元", ((TextView) v.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_payMoney)).getText().toString());
        TextView edit = (TextView) v.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_editView);
        View confirm = v.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_confirm);

        confirm.performClick();
        assertEquals("请输入交易密码", FgSupport.toast());
        // Three digits are too short, so the prompt should answer with a different message than
        // for empty input.
        edit.setText("123");
        confirm.performClick();
        assertEquals("请输入正确的交易密码", FgSupport.toast());
        // Neither refused tap may reach the listener.
        assertNull(got[0]);

        edit.setText("123456");
        confirm.performClick();
        AppTestSupport.waitUntil(() -> false, 200);
        // Six digits reach the listener unchanged, and the prompt then removes itself.
        assertEquals("123456", got[0]);
        assertFalse(prompt.isAdded());
    }
}
