/*
 * Runs keyword search end to end against the live gateway. A fresh provider seeds a skill with a
 * unique intro, and the search screen is opened. An empty search must be refused before any result
 * list exists. A search for that intro must then produce a result fragment that lists it and
 * leaves out non-matching text.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment.CityWide_BusinessModule_Fra_SeekAct2_DataList_View;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Searching skills and providers by keyword. */
@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_SeekActivity_ViewTest {

    // A keyword finds the skill whose text holds it, and only that one; an empty keyword is refused
    @Test
    public void keywordFindsMatchingSkills() throws Exception {
        String provider = AppLogin.freshMobile();
        String token = AppLogin.register(provider, AppLogin.PASSWORD).getString("token");
        // The tail of the fresh mobile number makes the intro unique to this run, so later checks
        // cannot match a skill seeded by an earlier run.
        String intro = "修水管" + provider.substring(5);
        CwBizSupport.seedSkill(token, "21", intro);
        FragmentActivity seek = (FragmentActivity) CwBizSupport.open(CwBizSupport.R_ + "seekActivity");
        assertTrue(CwBizSupport.waitShows(seek, "家电维修"));   // hot categories

        seek.findViewById(R.id.citywideSeekAct_seekBut).performClick();
        assertEquals("请输入搜索的关键字", CwBizSupport.toast());
        // The result fragment appears only after a search, so its absence proves the empty keyword
        // never reached the list.
        assertNull(CwBizSupport.fragment(seek, CityWide_BusinessModule_Fra_SeekAct2_DataList_View.class));

        ((TextView) seek.findViewById(R.id.citywideSeekAct_seekKeywordEdit)).setText(intro);
        seek.findViewById(R.id.citywideSeekAct_seekBut).performClick();
        // A condition that is never true makes waitUntil a plain 200 ms pause, which gives the
        // result fragment time to attach before it is looked up.
        AppTestSupport.waitUntil(() -> false, 200);
        CityWide_BusinessModule_Fra_SeekAct2_DataList_View results = CwBizSupport.fragment(seek, CityWide_BusinessModule_Fra_SeekAct2_DataList_View.class);
        assertNotNull("no result list", results);
        View list = results.getView();
        // The list fills asynchronously, so the intro is polled for up to five seconds rather than
        // checked once.
        assertTrue(AppTestSupport.waitUntil(() -> CwBizSupport.shows(list, intro), 5000));
        // Text that does not contain the keyword must be absent, which shows the list is filtered
        // rather than listing everything.
        assertFalse(CwBizSupport.shows(list, "十年家电维修经验"));
    }
}
