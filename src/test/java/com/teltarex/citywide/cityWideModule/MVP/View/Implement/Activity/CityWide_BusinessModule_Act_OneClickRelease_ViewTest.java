package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserLocationInfo;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserLocationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import gateway.Gateway;

@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_OneClickRelease_ViewTest {

    // A new member on the earn role picks two hot skills and goes on: both skills are stored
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

    // a tap on the button while the skill list is still on its way is refused with the same
    // message; the list then arrives
    @Test
    public void refusesTapBeforeSkillsArrive() throws Exception {
        CwBizSupport.loginFresh();
        Activity a;
        synchronized (Gateway.current().backend()) {   // the gateway answers nothing meanwhile
            a = CwBizSupport.open(null, CwBizSupport.R_ + "OneClickReleaseActivity?role=0", null);
            a.findViewById(R.id.tvBtnInto).performClick();
        }
        assertEquals("至少选择一个技能", CwBizSupport.toast());
        assertTrue(CwBizSupport.waitShows(a, "家电维修"));
    }

    // the hire role: picked skills are sent as a service request with the member's location (AMap
    // gives no fix here, so the fix is stored as the CityWide location util stores one); the
    // demand is stored and the screen turns to the earn role
    @Test
    public void hireRoleSendsServiceRequest() throws Exception {
        PublicProject_CommonModule_Application app = PublicProject_CommonModule_Application.getInstance();
        PublicProject_CommonModule_UserLocationInfo before = app.getUserLocationInfo();
        CityWide_CommonModule_UserLocationInfo fix = new CityWide_CommonModule_UserLocationInfo();
        fix.setLongitude(113.3);
        fix.setLatitude(23.1);
        fix.setProvince("广东省");
        fix.setCity("广州市");
        CityWide_CommonModule_Application.getInstance().setUserLocationInfo(fix);
        try {
            hireRole();
        } finally {
            app.setUserLocationInfo(before);
        }
    }

    private void hireRole() throws Exception {
        String mobile = CwBizSupport.loginFresh();
        Activity a = CwBizSupport.open(null, CwBizSupport.R_ + "OneClickReleaseActivity?role=1", null);
        assertTrue(CwBizSupport.waitShows(a, "日常保洁"));
        CwBizSupport.tapText(a.getWindow().getDecorView(), "日常保洁");
        a.findViewById(R.id.tvBtnInto).performClick();
        assertTrue("toast " + CwBizSupport.toast(), AppTestSupport.waitUntil(
                () -> !CwBizSupport.records("require", "mid", CwBizSupport.mid(mobile)).isEmpty(), 5000));
        JSONObject demand = CwBizSupport.records("require", "mid", CwBizSupport.mid(mobile)).get(0);
        assertEquals("11", demand.getString("skillSubCategory"));
        assertEquals("广州市", demand.getString("city"));
        assertTrue(CwBizSupport.waitShows(a, "一键体验技能赚钱"));
    }
}
