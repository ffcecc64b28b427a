/*
 * Opens About us by its route with no calling screen and checks that the version label is the
 * installed package's version name prefixed with "v".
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

/** About us (no caller in the code; opened by its route). */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_AboutUs_ViewTest {

    // About us shows the installed app's version name
    @Test
    public void aboutUsShowsVersion() throws Exception {
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/AboutUsActivity");
        // Reads the version name from the package manager for the running package, so the test
        // follows whatever version the build sets.
        String version = a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionName;
        // A version name of 2.1, for example, must appear as v2.1.
        assertEquals("v" + version, CwWalletSupport.text(a, R.id.tv_about_us_version));
    }
}
