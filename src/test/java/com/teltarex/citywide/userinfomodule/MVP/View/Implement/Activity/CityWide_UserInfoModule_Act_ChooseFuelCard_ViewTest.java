/*
 * Robolectric tests of the fuel-card chooser. addCard stores cards for a fresh member through the
 * same code-then-add gateway calls the add screen makes, and returns each card's id. The tests
 * cover three ways in. Opened plain, it changes the default card. Opened with an order's extras,
 * it swaps the card on that order. Opened with no cards, it sends the member to the add screen.
 * Results are checked in the stored fuelcard and fuelorder records.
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.userinfomodule.CwWalletSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import gateway.Gateway;

/** The member's fuel cards: listed, and another one made the default. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_ChooseFuelCard_ViewTest {

    /** Adds a fuel card through the gateway (code sent and typed as the add screen does); its id. */
    private static String addCard(String token, String mobile, String number, String type, String isDefault) {
        Gateway g = Gateway.current();
        // The code session is requested first, so the add below can pass the code the gateway
        // issued for this mobile.
        AppLogin.call("DDT_TC_MEMBER_GETVALIDCODE_SESSION", CwWalletSupport.params("type", "fuelCode", "bizType", "fuel"), token);
        JSONObject a = AppLogin.call("DDT_FUEL_USER_ADD", CwWalletSupport.params("fuelCard", number, "fuelCardType", type, "fuelName", "李四",
                "defaultFlag", isDefault, "mobile", mobile, "validCode", g.codeFor(mobile)), token);
        assertTrue(a.getString("msg"), a.getBooleanValue("success"));
        // Returns the id of the stored card whose number matches. The AssertionError fails the
        // test if the add reported success but stored nothing.
        for (JSONObject c : CwWalletSupport.mine("fuelcard", mobile)) {
            if (number.equals(c.getString("fuelCard"))) {
                return c.getString("id");
            }
        }
        throw new AssertionError("card not stored");
    }

    // Two cards listed; ticking the other one's box makes it the default in the gateway
    @Test
    public void listsCardsAndChangesDefault() throws Exception {
        String mobile = CwWalletSupport.loginFresh();
        String token = CwWalletSupport.token(mobile, AppLogin.PASSWORD);
        // The 9000 card is added as the default and the 1000 card is not, so ticking the 1000 card
        // must move the default.
        addCard(token, mobile, "9000123412341234", "ZGSY", "Y");
        addCard(token, mobile, "1000113200012345678", "ZGSH", "N");
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/ChooseFuelCardActivity");
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_choose_card);
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 5000));
        View other = null;
        StringBuilder numbers = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            View row = CwWalletSupport.row(list, i);
            String number = ((TextView) row.findViewById(R.id.tv_item_choose_card_num)).getText().toString();
            numbers.append(number).append(' ');
            // Rows are told apart by number prefix, so the list order does not matter.
            if (number.startsWith("1000")) {
                other = row;
            }
        }
        assertTrue(numbers.toString(), numbers.indexOf("9000123412341234") >= 0 && numbers.indexOf("1000113200012345678") >= 0);
        other.findViewById(R.id.cb_item_choose_card).performClick();
        // Polls until the 1000 card's defaultFlag is "Y". It returns false while that card is not
        // yet among the stored records.
        assertTrue(AppTestSupport.waitUntil(() -> {
            for (JSONObject c : CwWalletSupport.mine("fuelcard", mobile)) {
                if (c.getString("fuelCard").startsWith("1000")) {
                    return "Y".equals(c.getString("defaultFlag"));
                }
            }
            return false;
        }, 5000));
        // Checked once without polling, after the new default has been seen: the former default
        // must now be "N".
        for (JSONObject c : CwWalletSupport.mine("fuelcard", mobile)) {
            if (c.getString("fuelCard").startsWith("9000")) {
                assertEquals("N", c.getString("defaultFlag"));
            }
        }
    }

    // Changing an order's card (as the fuel order detail opens it): the order's own card is refused; another one,
    // shown in the dialog with its type name and confirmed, is put on the order
    @Test
    public void changeOrderCardRefusesSameAndConfirmsOther() throws Exception {
        String mobile = CwWalletSupport.loginFresh();
        String token = CwWalletSupport.token(mobile, AppLogin.PASSWORD);
        String first = addCard(token, mobile, "9000123412341234", "ZGSY", "Y");
        String second = addCard(token, mobile, "1000113200012345678", "ZGSH", "N");
        // The package order is placed on the first card, so that card is the order's current one.
        JSONObject bought = AppLogin.call("DDT_FUEL_FUELCARDPACKAGEBUY", CwWalletSupport.params("FuelCardPackageCode", "PKG_3M",
                "fuelCardId", first, "totalMoney", "300", "discountTotalMoney", "285", "mouthMoney", "100"), token);
        assertTrue(bought.getString("msg"), bought.getBooleanValue("success"));
        String orderSn = bought.getJSONObject("data").getString("orderSn");

        Bundle extras = new Bundle();
        extras.putString("orderSn", orderSn);
        extras.putString("cardText", "中石油-9000123412341234");
        // These extras are what the order detail passes. formerSelectOilId names the order's card,
        // which is what the first confirm is refused against.
        extras.putInt("which", 1);
        extras.putBoolean("isChange", true);
        extras.putString("formerSelectOilId", first);
        Activity a = CwWalletSupport.open(null, "TeltarexCityWideRoute://userInfo/ChooseFuelCardActivity", extras);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_choose_card);
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 5000));
        // Confirming without choosing another card selects the order's own card, so it is refused
        // with a toast.
        CwWalletSupport.click(a, R.id.tv_choose_card_confirm);
        CwWalletSupport.expectToast("不能重复绑定同一张油卡");

        for (int i = 0; i < 2; i++) {
            View row = CwWalletSupport.row(list, i);
            if (((TextView) row.findViewById(R.id.tv_item_choose_card_num)).getText().toString().startsWith("1000")) {
                // The order-change mode uses the cb_item_choose_card_c box, not the
                // cb_item_choose_card box that changes the default.
                row.findViewById(R.id.cb_item_choose_card_c).performClick();
            }
        }
        CwWalletSupport.click(a, R.id.tv_choose_card_confirm);
        // The poll's result is ignored. The assertNotNull that follows gives a clear message if
        // the dialog never appears.
        AppTestSupport.waitUntil(() -> ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("oilChangeDialog") != null, 5000);
        android.support.v4.app.Fragment dialog = ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("oilChangeDialog");
        assertNotNull("the change is confirmed in a dialog", dialog);
        // The dialog shows the type name, two spaces and then the number. The card added as ZGSH
        // is shown as 中国石化.
        assertEquals("中国石化  1000113200012345678", ((TextView) dialog.getView().findViewById(R.id.oilbenefitCommonModuleDialogOilChange_fuelInformation)).getText().toString());
        dialog.getView().findViewById(R.id.oilbenefitCommonModuleDialogOilChange_sure).performClick();
        CwWalletSupport.expectToast("油卡已更换");
        assertTrue(a.isFinishing());
        // Checks only the order with this orderSn: its fuelCardId must now be the second card's
        // id.
        for (JSONObject o : CwWalletSupport.mine("fuelorder", mobile)) {
            if (orderSn.equals(o.getString("orderSn"))) {
                assertEquals(second, o.getString("fuelCardId"));
            }
        }
    }

    // With no card yet (the empty list sent the member to the add screen), a brand picked from 筛选 is taken
    // without a crash
    @Test
    public void filterPickedBeforeAnyCardIsListed() throws Exception {
        CwWalletSupport.loginFresh();
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/ChooseFuelCardActivity");
        // With no cards, opening the chooser at once starts a screen whose class name ends in
        // FuelCardAdd_View.
        assertTrue(String.valueOf(CwWalletSupport.startedClass(AppTestSupport.nextStarted(a))).endsWith("FuelCardAdd_View"));
        CwWalletSupport.click(a, R.id.tvRightTitleRight);
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Picks position 1 of the 筛选 popup's list, that is, its second entry.
        Shadows.shadowOf((ListView) pop.getContentView()).performItemClick(1);
        // After the pick, the add icon stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.iv_choose_card_add).getVisibility());
    }
}
