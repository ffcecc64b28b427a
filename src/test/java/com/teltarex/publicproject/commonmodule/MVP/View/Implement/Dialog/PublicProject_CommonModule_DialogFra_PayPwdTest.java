/*
 * Tests the trade-password dialog in each state a payment can reach. open builds the dialog for an
 * amount, stores whatever password the confirm listener receives in an AtomicReference and shows
 * it under the tag "payPwdDialog". loggedInMember(true or false) sets whether the member has a
 * trade password. The dialog asks the gateway, and when none is set an image prompt appears under
 * the tag "notPayPwdDialog". Since that answer arrives later, tests wait on the fragment manager.
 * waitUntil with a condition that never holds only lets the given milliseconds pass.
 */
package com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog;

import static com.teltarex.publicproject.commonmodule.PublicProjectTests.host;
import static com.teltarex.publicproject.commonmodule.PublicProjectTests.loggedInMember;
import static com.teltarex.publicproject.commonmodule.PublicProjectTests.show;
import static com.teltarex.publicproject.commonmodule.PublicProjectTests.showing;
import static com.teltarex.publicproject.commonmodule.PublicProjectTests.tap;
import static com.teltarex.publicproject.commonmodule.PublicProjectTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.publicproject.commonmodule.PublicProjectTests;
import com.teltarex.publicproject.commonmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The trade-password dialog, built as CW OrderPay / DemandInfo / Dialog_DemandPay build it:
 * getInstance(amount), a confirm listener, show(fragment manager, "payPwdDialog").
 */
@RunWith(AppTestRunner.class)
public class PublicProject_CommonModule_DialogFra_PayPwdTest {

    /**
     * The AtomicReference stays null until the confirm listener runs, so a null later shows that
     * no password reached the payer.
     */
    private static PublicProject_CommonModule_DialogFra_PayPwd open(FragmentActivity host, String money, AtomicReference<String> entered) {
        PublicProject_CommonModule_DialogFra_PayPwd dialog = PublicProject_CommonModule_DialogFra_PayPwd.getInstance(money);
        // The listener gets the entered password string and stores it.
        dialog.setOnPayPwdConfirmClickListener(entered::set);
        // show adds the dialog to the host under the tag and returns it, so tests can reach its
        // views.
        return show(host, dialog, "payPwdDialog");
    }

    // Enter trade password to confirm a payment
    @Test
    public void memberWithTradePasswordEntersItAndConfirms() throws Exception {
        // true: the member already has a trade password, so no prompt should appear.
        loggedInMember(true);
        FragmentActivity host = host();
        AtomicReference<String> entered = new AtomicReference<>();
        PublicProject_CommonModule_DialogFra_PayPwd dialog = open(host, "50", entered);
        // the dialog asks the gateway (DDT_TC_MEMBER_INFO) whether a trade password is set: it is
        AppTestSupport.waitUntil(() -> false, 600);
        // A missing prompt only means something after the 600 ms wait, which gives the gateway's
        // answer time to arrive.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("notPayPwdDialog"));
        // The amount passed to getInstance appears in the label, so "50" gives "实际支付50元".
        assertEquals("实际支付50元", text(dialog, R.id.citywideCommonModuleDialogFraPayPwd_payMoney).getText().toString());

        // TRADE_PASSWORD is the shared test password, a valid length to pass the dialog's own
        // checks.
        text(dialog, R.id.citywideCommonModuleDialogFraPayPwd_editView).setText(PublicProjectTests.TRADE_PASSWORD);
        tap(dialog, R.id.citywideCommonModuleDialogFraPayPwd_confirm);

        // Confirm passes the entered text through unchanged and then closes the dialog.
        assertEquals(PublicProjectTests.TRADE_PASSWORD, entered.get());
        assertFalse(showing(dialog));
    }

    /**
     * Empty and short input are refused with the dialog's own messages; nothing reaches the payer.
     * "忘记密码" goes to recover the trade password.
     */
    @Test
    public void emptyOrShortPasswordIsRefused() throws Exception {
        loggedInMember(true);
        FragmentActivity host = host();
        AtomicReference<String> entered = new AtomicReference<>();
        PublicProject_CommonModule_DialogFra_PayPwd dialog = open(host, "8.5", entered);

        // Nothing has been typed, so the empty-input message is expected.
        tap(dialog, R.id.citywideCommonModuleDialogFraPayPwd_confirm);
        assertEquals("请输入交易密码", ShadowToast.getTextOfLatestToast());

        // Five characters are not enough, so a different message from the empty case is shown.
        text(dialog, R.id.citywideCommonModuleDialogFraPayPwd_editView).setText("12345");
        tap(dialog, R.id.citywideCommonModuleDialogFraPayPwd_confirm);
        assertEquals("请输入正确的交易密码", ShadowToast.getTextOfLatestToast());

        // After both refusals the listener has never run and the dialog is still up.
        assertNull(entered.get());
        assertTrue(showing(dialog));

        // The forget link starts a screen in another module, checked by its full class name.
        tap(dialog, R.id.citywideCommonModuleDialogFraPayPwd_forgetPwd);
        assertEquals("com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_FindPayPassword_View",
                AppTestSupport.nextStarted(host).getComponent().getClassName());
    }

    /**
     * A member without a trade password gets the prompt (the image prompt dialog) from the gateway's answer;
     * "去设置" goes to set one (sign=N) and closes both dialogs.
     */
    @Test
    public void memberWithoutTradePasswordIsSentToSetOne() throws Exception {
        // false: the member has no trade password, so the gateway's answer should bring up the
        // prompt.
        loggedInMember(false);
        FragmentActivity host = host();
        PublicProject_CommonModule_DialogFra_PayPwd dialog = open(host, "50", new AtomicReference<>());
        // Waits up to 5000 ms for the prompt to be added under its tag.
        assertTrue(AppTestSupport.waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag("notPayPwdDialog") != null, 5000));
        PublicProject_CommonModule_DialogFragment_Img prompt =
                (PublicProject_CommonModule_DialogFragment_Img) host.getSupportFragmentManager().findFragmentByTag("notPayPwdDialog");
        // A short pause before reading the prompt's text view.
        AppTestSupport.waitUntil(() -> false, 100);
        assertEquals("亲，您还没有设置交易密码？", text(prompt, R.id.dia_content).getText().toString());

        // Tapping confirm on the prompt is what starts the screen for setting a password.
        tap(prompt, R.id.dia_btnConfirm);

        android.content.Intent next = AppTestSupport.nextStarted(host);
        assertEquals("com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_RevisePayPassword_View",
                next.getComponent().getClassName());
        // The screen for setting a password is opened with sign "N".
        assertEquals("N", next.getStringExtra("sign"));
        // Both the prompt and the password dialog must be closed after that tap.
        assertFalse(showing(prompt));
        assertFalse(showing(dialog));
    }

    /**
     * The member leaves the app and comes back while the prompt is still open: the dialog asks the
     * gateway again, hears "not set" again, and the prompt stays the one open instance.
     */
    @Test
    public void promptStillOpenWhenMemberComesBack() throws Exception {
        loggedInMember(false);
        // A controller is used here, not host(), so the activity's lifecycle can be driven step by
        // step.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        open(host, "50", new AtomicReference<>());
        assertTrue(AppTestSupport.waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag("notPayPwdDialog") != null, 5000));
        PublicProject_CommonModule_DialogFragment_Img prompt =
                (PublicProject_CommonModule_DialogFragment_Img) host.getSupportFragmentManager().findFragmentByTag("notPayPwdDialog");

        // Takes the activity through pause, stop, restart, start and resume, as leaving the app
        // and coming back does.
        controller.pause().stop().restart().start().resume();
        // Waits 1000 ms so the dialog's second query to the gateway has time to answer.
        AppTestSupport.waitUntil(() -> false, 1000);

        // The earlier prompt is still showing, and the tag still finds that same instance, not a
        // second prompt.
        assertTrue(showing(prompt));
        assertEquals(prompt, host.getSupportFragmentManager().findFragmentByTag("notPayPwdDialog"));
    }

    /**
     * The screen is recreated (rotation) while the dialog is open: the recreated dialog asks again
     * and brings up a working prompt on its own fragment manager.
     */
    @Test
    public void recreatedDialogStillPromptsToSetTradePassword() throws Exception {
        loggedInMember(false);
        // Recreating the activity needs a controller too.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        open(controller.get(), "50", new AtomicReference<>());
        assertTrue(AppTestSupport.waitUntil(() -> controller.get().getSupportFragmentManager().findFragmentByTag("notPayPwdDialog") != null, 5000));

        // recreate builds a new activity and new fragments, so the old references are stale and
        // everything below is read again from controller.get().
        controller.recreate();
        FragmentActivity host = controller.get();
        // The new fragment manager needs a prompt that exists and is showing; only existing is not
        // enough.
        assertTrue(AppTestSupport.waitUntil(() -> {
            PublicProject_CommonModule_DialogFragment_Img prompt =
                    (PublicProject_CommonModule_DialogFragment_Img) host.getSupportFragmentManager().findFragmentByTag("notPayPwdDialog");
            return prompt != null && showing(prompt);
        }, 5000));
        PublicProject_CommonModule_DialogFra_PayPwd dialog =
                (PublicProject_CommonModule_DialogFra_PayPwd) host.getSupportFragmentManager().findFragmentByTag("payPwdDialog");
        PublicProject_CommonModule_DialogFragment_Img prompt =
                (PublicProject_CommonModule_DialogFragment_Img) host.getSupportFragmentManager().findFragmentByTag("notPayPwdDialog");
        AppTestSupport.waitUntil(() -> false, 100);

        // Cancel on the recreated prompt must close it and the recreated password dialog as well.
        tap(prompt, R.id.dia_btnCancel);

        assertFalse(showing(prompt));
        assertFalse(showing(dialog));
    }
}
