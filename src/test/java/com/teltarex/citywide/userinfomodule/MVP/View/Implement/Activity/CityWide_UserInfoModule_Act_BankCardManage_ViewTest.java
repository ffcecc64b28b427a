/*
 * A Robolectric test of the bank card list. It binds two cards for a fresh member through gateway
 * calls, then opens the card manage route and works its rows. It checks masking, the refusal to
 * delete the default card, that cancelling the unbind dialog keeps the card, and that confirming
 * it removes the card. The stored card count is checked after each step. The test relies on the
 * card added by addBankCard being the default and having a bank name that contains 工商. The second
 * card is added as 建设银行 with isDefault "N".
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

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

/** The bound bank cards: listed with masked numbers, a non-default one unbound, the default one kept. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_BankCardManage_ViewTest {

    // Two bound cards are listed; 取消 closes the unbind dialog and keeps the card; unbinding the second
    // (confirmed) removes it; the default one is refused
    @Test
    public void listsCardsAndUnbindsNonDefault() throws Exception {
        String mobile = CwWalletSupport.loginFresh();
        String token = CwWalletSupport.token(mobile, AppLogin.PASSWORD);
        CwWalletSupport.addBankCard(token, mobile, "6222020200112233441");
        // The SMS code session is requested first, so the add call below can pass
        // Gateway.current().codeFor(mobile) as its validCode.
        AppLogin.call("DDT_TC_MEMBER_GETVALIDCODE_SESSION", CwWalletSupport.params("bizType", "ddt", "type", "memberCard"), token);
        JSONObject second = AppLogin.call("DDT_TC_MEMBER_BANK_ADDCARD", CwWalletSupport.params("realName", "张三", "bankName", "建设银行",
                "bankSubName", "上海分行", "cardNo", "6227000011112222", "isDefault", "N", "validCode", Gateway.current().codeFor(mobile), "code", "CCB"), token);
        // The gateway's msg is the failure text, so a refused add reports why.
        assertTrue(second.getString("msg"), second.getBooleanValue("success"));

        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/BankCardManageActivity");
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 5000));
        View defaultRow = null;
        View otherRow = null;
        // Rows are sorted by bank name rather than position, so the order the list shows the two
        // cards in does not matter.
        for (int i = 0; i < 2; i++) {
            View row = CwWalletSupport.row(list, i);
            String number = ((TextView) row.findViewById(R.id.bankcard_num)).getText().toString();
            assertTrue("numbers are masked: " + number, number.contains("*"));
            if (((TextView) row.findViewById(R.id.bank_name)).getText().toString().contains("工商")) {
                defaultRow = row;
            } else {
                otherRow = row;
            }
        }
        assertNotNull("the default card is listed", defaultRow);
        assertNotNull("the other card is listed", otherRow);
        defaultRow.findViewById(R.id.tvDelete).performClick();
        // The default card is refused with a toast instead of a dialog, so the next dialog found
        // belongs to the other card.
        CwWalletSupport.expectToast("默认银行卡不可删除！");
        otherRow.findViewById(R.id.tvDelete).performClick();
        // getLatestDialog returns the dialog shown last, which is the unbind prompt opened by the
        // click just before.
        android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView cancel = (TextView) asked.findViewById(R.id.button2);
        assertEquals("取消", cancel.getText().toString());
        cancel.performClick();
        assertFalse("取消 closes the dialog", asked.isShowing());
        // The count is checked at once without polling: after 取消 nothing should reach the gateway,
        // so 2 must hold immediately.
        assertEquals("取消 keeps the card", 2, CwWalletSupport.mine("bankcard", mobile).size());
        otherRow.findViewById(R.id.tvDelete).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.button1).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> CwWalletSupport.mine("bankcard", mobile).size() == 1, 5000));
        // The card left is the 工商银行 one, so the delete removed the non-default card and not the
        // default.
        assertEquals("工商银行", CwWalletSupport.mine("bankcard", mobile).get(0).getString("bankName"));
    }
}
