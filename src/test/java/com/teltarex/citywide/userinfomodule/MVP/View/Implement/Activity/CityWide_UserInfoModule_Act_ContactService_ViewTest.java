/*
 * UI test that opens the contact-service screen by its route and checks that both the
 * customer-service heading and the listed service phone number appear among its visible texts.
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

/** Contact service (no caller in the code; opened by its route). */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_ContactService_ViewTest {

    // The service list shows each line's name and phone number
    @Test
    public void listsServiceLines() throws Exception {
        // The screen is reached through its route URI, and no login step is taken before opening
        // it.
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/ContactServiceActivity");
        // Both texts are checked in one assertion, and its failure message is the full list of
        // visible texts, which shows what the screen did render.
        assertTrue(AppTestSupport.visibleTexts(a).toString(), CwWalletSupport.shows(a, "联系客服") && CwWalletSupport.shows(a, "400-000-0001"));
    }
}
