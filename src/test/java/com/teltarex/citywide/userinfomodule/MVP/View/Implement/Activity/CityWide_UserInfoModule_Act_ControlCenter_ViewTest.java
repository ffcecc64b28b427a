/*
 * Tests that the control-centre screen keeps its checkbox switches when the back key closes it and
 * shows them again when it is reopened. A fresh member is logged in, two switches are ticked and
 * back is pressed. The member's stored control record is then read for that mobile, and a second
 * launch of the same route is checked for the same states.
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

/** The control centre: switches saved when leaving, and read back on the next visit. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_ControlCenter_ViewTest {

    /**
     * Both launches use this route, so the second visit reads back what the first one saved.
     */
    private static final String ROUTE = "TeltarexCityWideRoute://userInfo/ControlCenterActivity";

    // Do-not-disturb and stealth switched on, back saves them; the next visit shows them on
    @Test
    public void savesSwitchesOnBackAndShowsThemAgain() throws Exception {
        // The later check expects exactly one control record for this mobile, so the test starts
        // from a freshly logged-in member.
        String mobile = CwWalletSupport.loginFresh();
        Activity a = CwWalletSupport.open(ROUTE);
        android.widget.CheckBox disturb = (android.widget.CheckBox) a.findViewById(R.id.cb_control_center_quiet_hours);
        assertTrue(CwWalletSupport.shows(a, "免打扰时段"));
        disturb.performClick();
        // Ticking the quiet-hours box reveals its time-range row right after the click.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_control_center_quiet_hours).getVisibility());
        a.findViewById(R.id.cb_control_center_stealth).performClick();
        // Saving is tied to the back key, not to each click, so the key event is sent straight to
        // onKeyDown and the activity must then be finishing.
        a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
        // The save lands asynchronously, so the test polls for up to 5 s for the single record
        // instead of reading it at once.
        assertTrue(AppTestSupport.waitUntil(() -> CwWalletSupport.mine("control", mobile).size() == 1, 5000));
        JSONObject saved = CwWalletSupport.mine("control", mobile).get(0);
        assertEquals("Y", saved.getString("isDisturb"));
        assertEquals("Y", saved.getString("isStealth"));
        // Flags are stored as Y/N strings; the happy-mode switch was never touched, so it stays N.
        assertEquals("N", saved.getString("isHappyMode"));

        Activity again = CwWalletSupport.open(ROUTE);
        // The saved state is shown only some time after launch, so the test waits for the stealth
        // box before reading the others, then expects the untouched smile box off.
        assertTrue(AppTestSupport.waitUntil(() -> ((android.widget.CheckBox) again.findViewById(R.id.cb_control_center_stealth)).isChecked(), 5000));
        assertTrue(((android.widget.CheckBox) again.findViewById(R.id.cb_control_center_quiet_hours)).isChecked());
        assertFalse(((android.widget.CheckBox) again.findViewById(R.id.cb_control_center_smile)).isChecked());
    }
}
