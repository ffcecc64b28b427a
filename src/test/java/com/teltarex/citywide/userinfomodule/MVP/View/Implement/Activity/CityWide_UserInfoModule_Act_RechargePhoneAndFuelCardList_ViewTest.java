/*
 * Opens the phone and fuel-card top-up history for a member created just for this test and checks
 * that a plan named 3月套餐 and the state 未支付 are both on screen. No top-up is placed first, so both
 * texts must appear for a member with no orders of its own.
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

/** Phone / fuel-card top-up history (a fixed list). */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_RechargePhoneAndFuelCardList_ViewTest {

    // The history lists the plans with their state
    @Test
    public void listsPlans() throws Exception {
        // A fresh member is used so that orders placed by other tests cannot be what puts these
        // texts on screen.
        CwWalletSupport.loginFresh();
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/RechargePhoneAndFuelCardListActivity");
        // Uses shows, not waitShows, so the texts are checked once, right after opening. Both must
        // be present, and on failure the message lists every visible text.
        assertTrue(AppTestSupport.visibleTexts(a).toString(), CwWalletSupport.shows(a, "3月套餐") && CwWalletSupport.shows(a, "未支付"));
    }
}
