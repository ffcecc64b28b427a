/*
 * Tests adding a fuel card on the visible page of the add screen. A full card entry with the SMS
 * code sent to the member's mobile is stored as one fuelcard record, and the screen finishes with
 * RESULT_OK. A short number, empty holder, empty mobile or empty code each get their toast, and a
 * wrong code stores nothing and keeps the screen open. firstTab finds the shown card page among
 * the activity's support fragments, and fill types the four fields while submit is clicked
 * separately.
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

import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_FuelCardAdd_View;

/** Adding a fuel card (PetroChina tab: 16 digits), verified by an SMS code sent to the member. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_FuelCardAdd_ViewTest {

    /**
     * The page is found among all support fragments by type; a fragment with no view, or whose
     * view isn't shown, is skipped, so a hidden page is not returned.
     */
    private static View firstTab(Activity a) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof CityWide_UserInfoModule_Fra_FuelCardAdd_View && f.getView() != null && f.getView().isShown()) {
                return f.getView();
            }
        }
        // Reached when no page of that type is on screen, which fails the test before any click.
        throw new AssertionError("no fuel card page shown");
    }

    /**
     * Fields are set but nothing is submitted, so the code request can come first and each case
     * clicks submit itself.
     */
    private static void fill(View page, String card, String name, String mobile, String code) {
        ((TextView) page.findViewById(R.id.et_add_fuel_card)).setText(card);
        ((TextView) page.findViewById(R.id.et_add_fuel_name)).setText(name);
        ((TextView) page.findViewById(R.id.et_add_fuel_mobile)).setText(mobile);
        ((TextView) page.findViewById(R.id.et_add_fuel_code)).setText(code);
    }

    // The add route (as the card list opens it); card, holder, mobile and the sent code: the card is stored and the screen closes OK
    @Test
    public void addsCardWithSmsCode() throws Exception {
        String mobile = CwWalletSupport.loginFresh();
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/FuelCardAddActivity");
        View page = firstTab(a);
        // The code is requested before the fields are filled, and codeSent confirms it went to the
        // member's own mobile.
        page.findViewById(R.id.tv_find_pay_pwd_sendcode).performClick();
        assertTrue(AppTestSupport.codeSent(mobile));
        // The card number has 16 digits, and the holder mobile is the member's, the same number
        // the code was sent to.
        fill(page, "9000123412341234", "李四", mobile, Gateway.current().codeFor(mobile));
        page.findViewById(R.id.submit_btn).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> CwWalletSupport.mine("fuelcard", mobile).size() == 1, 5000));
        JSONObject card = CwWalletSupport.mine("fuelcard", mobile).get(0);
        assertEquals("9000123412341234", card.getString("fuelCard"));
        // The card type is not typed in; the page stores this value for the card.
        assertEquals("ZGSY", card.getString("fuelCardType"));
        assertTrue(AppTestSupport.waitUntil(a::isFinishing, 3000));
        // RESULT_OK is the result the opener receives, read through the Robolectric shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    // a short card number, an empty holder, mobile or code are refused with their messages; a wrong code stores nothing
    @Test
    public void wrongFieldsRefused() throws Exception {
        String mobile = CwWalletSupport.loginFresh();
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/FuelCardAddActivity");
        View page = firstTab(a);
        // Each row holds card, holder, mobile, code and the expected toast; the first card has 15
        // digits, one short of the 16 used elsewhere.
        String[][] cases = {
                {"900012341234123", "李四", mobile, "123456", "卡号格式不正确"},
                {"9000123412341234", "", mobile, "123456", "请输入持卡人姓名"},
                {"9000123412341234", "李四", "", "123456", "请输入持卡人手机号"},
                {"9000123412341234", "李四", mobile, "", "请输入验证码"},
        };
        // Cases run in order on the same page, and each one overwrites all four fields, so one
        // case's input doesn't carry into the next.
        for (String[] c : cases) {
            fill(page, c[0], c[1], c[2], c[3]);
            page.findViewById(R.id.submit_btn).performClick();
            CwWalletSupport.expectToast(c[4]);
        }
        page.findViewById(R.id.tv_find_pay_pwd_sendcode).performClick();
        assertTrue(AppTestSupport.codeSent(mobile));
        // A six-digit code that can't equal the sent one: 000000 unless that is the sent code,
        // then 111111.
        String wrong = "000000".equals(Gateway.current().codeFor(mobile)) ? "111111" : "000000";
        fill(page, "9000123412341234", "李四", mobile, wrong);
        page.findViewById(R.id.submit_btn).performClick();
        // The condition is never true, so this is a fixed 800 ms pause before the checks, with its
        // result ignored.
        AppTestSupport.waitUntil(() -> false, 800);
        assertTrue(CwWalletSupport.mine("fuelcard", mobile).isEmpty());
        // A refused code leaves the screen open.
        assertFalse(a.isFinishing());
    }
}
