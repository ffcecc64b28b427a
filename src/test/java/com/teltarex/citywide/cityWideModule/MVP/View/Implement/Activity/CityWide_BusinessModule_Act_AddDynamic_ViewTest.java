package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_AddDynamic_ViewTest {

    // A member with a skill posts a dynamic: its skill shows as a tag, is picked, the text
    // typed; the dynamic is stored with the text and skill, and the screen closes
    @Test
    public void postDynamic() throws Exception {
        String mobile = CwBizSupport.loginFresh();
        String skillId = CwBizSupport.seedSkill(CwBizSupport.token(mobile, AppLogin.PASSWORD), "21", "动态测试");
        Activity a = CwBizSupport.open(null, CwBizSupport.R_ + "addDynamicActivity", null);
        assertTrue(CwBizSupport.waitShows(a, "家电维修"));
        CwBizSupport.tapText(a.getWindow().getDecorView(), "家电维修");
        ((TextView) a.findViewById(R.id.citywideBusinessActAddDynamic_contentEdit)).setText("今天修好了三台空调");
        a.findViewById(R.id.citywideBusinessActAddDynamic_issueSubmitBut).performClick();
        assertTrue("toast " + CwBizSupport.toast(), AppTestSupport.waitUntil(a::isFinishing, 5000));
        List<JSONObject> mine = CwBizSupport.records("dynamics", "mid", CwBizSupport.mid(mobile));
        assertEquals(1, mine.size());
        assertEquals("今天修好了三台空调", mine.get(0).getString("title"));
        assertTrue(mine.get(0).getString("skillId").startsWith(skillId));
    }

    // a member with no skill is refused "请选择所需技能" (the first skill is preselected when there
    // is one); with a skill and no text, "请输入此刻的想法"; nothing is stored
    @Test
    public void refusesWithoutSkillOrText() throws Exception {
        String mobile = CwBizSupport.loginFresh();
        Activity a = CwBizSupport.open(null, CwBizSupport.R_ + "addDynamicActivity", null);
        ((TextView) a.findViewById(R.id.citywideBusinessActAddDynamic_contentEdit)).setText("还没有技能");
        a.findViewById(R.id.citywideBusinessActAddDynamic_issueSubmitBut).performClick();
        assertEquals("请选择所需技能", CwBizSupport.toast());

        CwBizSupport.seedSkill(CwBizSupport.token(mobile, AppLogin.PASSWORD), "21", "动态测试");
        Activity b = CwBizSupport.open(null, CwBizSupport.R_ + "addDynamicActivity", null);
        assertTrue(CwBizSupport.waitShows(b, "家电维修"));
        b.findViewById(R.id.citywideBusinessActAddDynamic_issueSubmitBut).performClick();
        assertEquals("请输入此刻的想法", CwBizSupport.toast());
        AppTestSupport.waitUntil(() -> false, 300);
        assertFalse(a.isFinishing() || b.isFinishing());
        assertTrue(CwBizSupport.records("dynamics", "mid", CwBizSupport.mid(mobile)).isEmpty());
    }
}
