/*
 * Robolectric tests of the bind-card screen, opened with the extras the withdraw screen passes.
 * openBinding opens the screen. pickFirstBank goes through the supported-bank screen and hands its
 * result back by hand. fill types every field, including a fixed trade password in both password
 * boxes. The tests check what the gateway stored: the card, its bank code and the member's trade
 * password, read back through memberField. The refusal test drives the screen's checks in order:
 * before a bank is picked, then after, then with a wrong SMS code.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.userinfomodule.CwWalletSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import gateway.Gateway;

/** Binding a bank card: bank picked from the supported list, SMS code, first card also sets the trade password. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_BindingBankCard_ViewTest {

    /** The binding screen as the withdraw screen opens it (no card bound yet). */
    private static Activity openBinding() throws Exception {
        // BankCardList set to 0 is the extra the first-card case below expects, together with a
        // visible set-password block.
        Bundle extras = new Bundle();
        extras.putInt("BankCardList", 0);
        Activity a = CwWalletSupport.open(null, "TeltarexCityWideRoute://userInfo/BindingBankCardActivity", extras);
        // With a condition that is never true, waitUntil is a fixed 300 ms pause that lets the
        // screen settle before the caller reads its views.
        AppTestSupport.waitUntil(() -> false, 300);
        return a;
    }

    /** Taps the bank row, picks the first supported bank and hands the result back. */
    private static void pickFirstBank(Activity binding) throws Exception {
        CwWalletSupport.drain(binding);
        CwWalletSupport.click(binding, R.id.bank_layout);
        Intent pick = AppTestSupport.nextStarted(binding);
        // Fails here if the bank row opens any screen other than the supported-bank list.
        assertEquals(CityWide_UserInfoModule_Act_SupportBank_View.class.getName(), CwWalletSupport.startedClass(pick));
        Activity banks = CwWalletSupport.launch(pick);
        RecyclerView list = (RecyclerView) banks.findViewById(R.id.emptyRecycle);
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000));
        CwWalletSupport.row(list, 0).performClick();
        // Tapping a bank must close the list. Its result code and intent are then read from that
        // finished activity.
        assertTrue(banks.isFinishing());
        // Robolectric does not pass a result from one started activity back to another by itself.
        // So the list's result code and intent are delivered to the binding screen against the
        // same intent it started.
        shadowOf(binding).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
    }

    private static void fill(Activity a, String name, String idCard, String cardNo, String branch, String code) {
        CwWalletSupport.setText(a, R.id.card_username_edit, name);
        CwWalletSupport.setText(a, R.id.card_id_edit, idCard);
        CwWalletSupport.setText(a, R.id.bank_number_edit, cardNo);
        CwWalletSupport.setText(a, R.id.bank_detailed_edit, branch);
        CwWalletSupport.setText(a, R.id.verification_code_edit, code);
        // Both password boxes always get the same six digits, so a mismatch between them is never
        // what these cases trip on.
        CwWalletSupport.setText(a, R.id.card_password_edit, "246810");
        CwWalletSupport.setText(a, R.id.card_password_confirm_edit, "246810");
    }

    // A new member binds a card with the SMS code and sets the trade password with it
    @Test
    public void bindsFirstCardAndSetsTradePassword() throws Exception {
        String mobile = CwWalletSupport.loginFresh();
        Activity a = openBinding();
        // A visible password block is what marks this as the first card.
        // bindsFirstCardAndSetsTradePassword then expects the typed password stored on the member.
        assertEquals("first card: trade password asked", View.VISIBLE, a.findViewById(R.id.set_password_layout).getVisibility());
        pickFirstBank(a);
        assertEquals("工商银行", CwWalletSupport.text(a, R.id.bank_name));
        CwWalletSupport.click(a, R.id.get_verification_code);
        assertTrue(AppTestSupport.codeSent(mobile));
        fill(a, "张三", "11010519491231002X", "6222020200112233445", "北京分行", Gateway.current().codeFor(mobile));
        CwWalletSupport.click(a, R.id.tvBtnConfirm);
        assertTrue(AppTestSupport.waitUntil(() -> CwWalletSupport.mine("bankcard", mobile).size() == 1, 5000));
        JSONObject card = CwWalletSupport.mine("bankcard", mobile).get(0);
        assertEquals("6222020200112233445", card.getString("cardNo"));
        // The first bank in the list is shown as 工商银行, and the gateway stores it under the code
        // ICBC.
        assertEquals("ICBC", card.getString("code"));
        assertTrue(AppTestSupport.waitUntil(a::isFinishing, 3000));
        // The poll's result is ignored on purpose. The assertEquals that follows reports the
        // actual stored value if the password never arrives.
        AppTestSupport.waitUntil(() -> "246810".equals(memberField(mobile, "tradePassword")), 3000);
        assertEquals("246810", memberField(mobile, "tradePassword"));
    }

    // Editing the default card from the card list hides the default option and keeps the card the default
    @Test
    public void editingDefaultCardKeepsItDefault() throws Exception {
        String mobile = CwWalletSupport.loginFresh();
        CwWalletSupport.addBankCard(CwWalletSupport.token(mobile, AppLogin.PASSWORD), mobile, "6222020200112233441");
        Activity manage = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/BankCardManageActivity");
        RecyclerView list = (RecyclerView) manage.findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 5000));
        View row = CwWalletSupport.row(list, 0);
        // The row is selected first, and the activity is drained before 编辑 is clicked.
        row.findViewById(R.id.layItemParent).performClick();
        CwWalletSupport.drain(manage);
        row.findViewById(R.id.tvEdit).performClick();
        Activity a = CwWalletSupport.launch(AppTestSupport.nextStarted(manage));
        // The checked box shows the default flag has been loaded. The hidden layDefaultParent
        // means the default cannot be switched off while editing.
        assertTrue(AppTestSupport.waitUntil(() -> ((android.widget.CheckBox) a.findViewById(R.id.setting_default_status)).isChecked(), 5000));
        assertEquals(View.GONE, a.findViewById(R.id.layDefaultParent).getVisibility());
        CwWalletSupport.click(a, R.id.get_verification_code);
        assertTrue(AppTestSupport.codeSent(mobile));
        // The same card number is resubmitted with a new branch, so the wait below can tell by
        // bankSubName alone that the update landed.
        fill(a, "张三", "11010519491231002X", "6222020200112233441", "上海分行", Gateway.current().codeFor(mobile));
        CwWalletSupport.click(a, R.id.tvBtnConfirm);
        assertTrue(AppTestSupport.waitUntil(() -> "上海分行".equals(CwWalletSupport.mine("bankcard", mobile).get(0).getString("bankSubName")), 5000));
        assertEquals("Y", CwWalletSupport.mine("bankcard", mobile).get(0).getString("isDefault"));
    }

    /**
     * Scans every stored member record and returns the field from the first one whose mobile
     * matches. It returns null when none matches, which makes the caller's assertEquals fail.
     */
    private static String memberField(String mobile, String field) {
        for (Object o : Gateway.current().backend().records("member")) {
            JSONObject m = AppLogin.json(o);
            if (mobile.equals(m.getString("mobile"))) {
                return m.getString(field);
            }
        }
        return null;
    }

    // each empty or wrong field is refused with its message; a wrong SMS code binds nothing
    @Test
    public void wrongFieldsRefused() throws Exception {
        String mobile = CwWalletSupport.loginFresh();
        Activity a = openBinding();
        // These rows run before any bank is picked. Each row breaks one field, checked in order:
        // name, ID number, ID format, then bank. The two ID numbers differ only in the last
        // character. The fourth row is otherwise valid, so it reaches the missing-bank check.
        String[][] cases = {
                {"", "11010519491231002X", "6222020200112233445", "北京分行", "123456", "请输入持卡人姓名"},
                {"张三", "", "6222020200112233445", "北京分行", "123456", "请输入持卡人身份证号"},
                {"张三", "110105194912310021", "6222020200112233445", "北京分行", "123456", "请输入正确格式的身份证号"},
                {"张三", "11010519491231002X", "6222020200112233445", "北京分行", "123456", "请选择开户银行"},
        };
        for (String[] c : cases) {
            fill(a, c[0], c[1], c[2], c[3], c[4]);
            CwWalletSupport.click(a, R.id.tvBtnConfirm);
            CwWalletSupport.expectToast(c[5]);
        }
        pickFirstBank(a);
        // These rows run after a bank is picked. They cover a 12-digit card number, an empty
        // branch and an empty SMS code. The code "123456" in earlier rows is never checked,
        // because those rows fail sooner.
        String[][] after = {
                {"张三", "11010519491231002X", "622202020011", "北京分行", "123456", "请输入正确银行卡号"},
                {"张三", "11010519491231002X", "6222020200112233445", "", "123456", "请输入具体开户行"},
                {"张三", "11010519491231002X", "6222020200112233445", "北京分行", "", "请输入短信验证码"},
        };
        for (String[] c : after) {
            fill(a, c[0], c[1], c[2], c[3], c[4]);
            CwWalletSupport.click(a, R.id.tvBtnConfirm);
            CwWalletSupport.expectToast(c[5]);
        }
        CwWalletSupport.click(a, R.id.get_verification_code);
        assertTrue(AppTestSupport.codeSent(mobile));
        // Picks a six-digit code that is certain to differ from the real one: "111111" if the real
        // code is "000000", otherwise "000000".
        String wrong = "000000".equals(Gateway.current().codeFor(mobile)) ? "111111" : "000000";
        fill(a, "张三", "11010519491231002X", "6222020200112233445", "北京分行", wrong);
        CwWalletSupport.click(a, R.id.tvBtnConfirm);
        // A fixed 800 ms pause, result ignored, gives a wrongly accepted bind time to be stored
        // before the stored list is checked.
        AppTestSupport.waitUntil(() -> false, 800);
        assertTrue(CwWalletSupport.mine("bankcard", mobile).isEmpty());
        assertFalse(a.isFinishing());
    }
}
