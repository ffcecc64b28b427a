/*
 * Tests the fuel-card recharge screen: the add button raises the amount by 100, and confirm starts
 * the pay screen. On the pay screen, the detail row opens a dialog fragment whose list has at
 * least one row. The started intent is captured and launched separately, and firstDialog searches
 * the framework fragment manager for the dialog.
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

/** Fuel-card recharge (mock plan) and its pay page with the order detail dialog. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_FuelCardRecharge_ViewTest {

    // The plan amount steps by 100; 确定 opens the pay page, whose detail row opens the order detail dialog
    @Test
    public void stepsAmountAndOpensPayWithDetail() throws Exception {
        CwWalletSupport.loginFresh();
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/FuelCardRechargeActivity");
        String before = CwWalletSupport.text(a, R.id.money_edit);
        CwWalletSupport.click(a, R.id.add_btn);
        // The amount is compared as a number within 0.001, so a start value of 100 must become 200
        // however it is formatted.
        assertEquals(Double.parseDouble(before) + 100, Double.parseDouble(CwWalletSupport.text(a, R.id.money_edit)), 0.001);
        // Pending work is drained before confirm is clicked.
        CwWalletSupport.drain(a);
        CwWalletSupport.click(a, R.id.confirm_btn);
        // The started intent is only recorded, so the test checks its target class and then
        // launches the pay screen from it.
        Intent next = AppTestSupport.nextStarted(a);
        assertEquals(CityWide_UserInfoModule_Act_FuelCardPay_View.class.getName(), CwWalletSupport.startedClass(next));
        Activity pay = CwWalletSupport.launch(next);
        CwWalletSupport.click(pay, R.id.recharge_detailed);
        // The condition is never true, so this is a fixed 200 ms pause before the dialog is looked
        // up.
        AppTestSupport.waitUntil(() -> false, 200);
        android.app.Fragment detail = firstDialog(pay);
        assertNotNull("the order detail dialog opens", detail);
        RecyclerView rows = (RecyclerView) detail.getView().findViewById(R.id.detailed_recyclerview);
        assertTrue(rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
    }

    private static android.app.Fragment firstDialog(Activity a) {
        // Fragment transactions commit asynchronously; executing the pending ones first lets a
        // just-shown dialog appear in getFragments.
        a.getFragmentManager().executePendingTransactions();
        // This searches the framework FragmentManager, not the support one, so only android.app
        // dialog fragments are found.
        for (android.app.Fragment f : a.getFragmentManager().getFragments()) {
            if (f instanceof android.app.DialogFragment) {
                return f;
            }
        }
        // Returning null lets the caller's assertNotNull fail with its message.
        return null;
    }
}
