/*
 * A Robolectric test that opens the notification screen through CwWalletSupport by its route and
 * checks its tabbed pager: the tab count, two tab titles, and the empty message of one tab.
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

/** System notifications: one tab a notice type, each an (empty) notice list. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_SysNotifiActivity_ViewTest {

    // The notification-centre menu route opens the tabs; each tab shows its empty list
    @Test
    public void opensTypeTabsWithEmptyLists() throws Exception {
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/SysNotifiActivity");
        ViewPager pager = (ViewPager) a.findViewById(R.id.tabViewPager);
        // Eight pages are expected; the test checks only 全部 and 晋商贷 among the titles.
        assertEquals(8, pager.getAdapter().getCount());
        assertTrue(CwWalletSupport.shows(a, "全部"));
        assertTrue(CwWalletSupport.shows(a, "晋商贷"));
        pager.setCurrentItem(3);
        // The condition is never true, so this only lets 200 ms pass for the fourth tab to load
        // before its empty message is checked.
        AppTestSupport.waitUntil(() -> false, 200);
        assertTrue(CwWalletSupport.shows(a, "暂无数据"));
    }
}
