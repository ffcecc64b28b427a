package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_OneClickRelease_ViewTest {

    // CW-B-25: a new member on the earn role picks two hot skills and goes on: both skills are stored
    // as its own, open, and the screen leaves
    @Test
    public void pickSkillsOnEarnRole() throws Exception {
        String mobile = CwBizSupport.loginFresh();
        Activity a = CwBizSupport.open(null, CwBizSupport.R_ + "OneClickReleaseActivity?role=0", null);
        assertTrue(CwBizSupport.waitShows(a, "一键体验技能赚钱"));
        assertTrue(CwBizSupport.waitShows(a, "家电维修"));
        CwBizSupport.tapText(a.getWindow().getDecorView(), "日常保洁");
        CwBizSupport.tapText(a.getWindow().getDecorView(), "家电维修");
        a.findViewById(R.id.tvBtnInto).performClick();
        assertTrue("toast " + CwBizSupport.toast(), AppTestSupport.waitUntil(a::isFinishing, 5000));
        List<JSONObject> skills = CwBizSupport.records("skill", "mid", CwBizSupport.mid(mobile));
        assertEquals(2, skills.size());
        assertEquals("Y", skills.get(0).getString("openFlag"));
    }

    // nothing picked: refused with the code's message and nothing stored; the hire role shows its own titles
    @Test
    public void refusesEmptyChoiceAndShowsHireRole() throws Exception {
        String mobile = CwBizSupport.loginFresh();
        Activity a = CwBizSupport.open(null, CwBizSupport.R_ + "OneClickReleaseActivity?role=1", null);
        assertTrue(CwBizSupport.waitShows(a, "一键体验找人服务"));
        assertTrue(CwBizSupport.waitShows(a, "猜你喜欢"));
        a.findViewById(R.id.tvBtnInto).performClick();
        assertEquals("至少选择一个技能", CwBizSupport.toast());
        AppTestSupport.waitUntil(() -> false, 300);
        assertTrue(CwBizSupport.records("require", "mid", CwBizSupport.mid(mobile)).isEmpty());
    }
}
