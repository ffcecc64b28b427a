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

/** The fund flow: every booking of the member, in and out, by day. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_FundDetails_ViewTest {

    // CW-U-37: the demo member's opening balance of 500 is listed under its day
    @Test
    public void listsTheMembersBookings() throws Exception {
        AppLogin.loginWithCode(CwWalletSupport.DEMO);
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/FundDetailsActivity");
        assertTrue(AppTestSupport.visibleTexts(a).toString(), CwWalletSupport.waitShows(a, "500"));
    }
}
