/*
 * Opens the nearby petrol stations screen by its route with every permission granted. It checks by
 * visible text that the screen shows its title, the brand filter's all option and the empty-list
 * text when no station is found.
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

/** Nearby petrol stations (the map search stand-in finds none). */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_PetrolStation_ViewTest {

    // The page opens with its brand filter; with no station found it shows the empty list
    @Test
    public void opensWithFilterAndEmptyList() throws Exception {
        AppTestSupport.grantAllPermissions();
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/PetrolStationActivity");
        // The screen's visible texts are the assertion message, so a failure reports what the
        // screen did display instead of the expected title and filter.
        assertTrue(AppTestSupport.visibleTexts(a).toString(), CwWalletSupport.shows(a, "附近的加油站") && CwWalletSupport.shows(a, "石化/石油(全部)"));
        assertTrue(CwWalletSupport.shows(a, "暂无数据"));
    }
}
