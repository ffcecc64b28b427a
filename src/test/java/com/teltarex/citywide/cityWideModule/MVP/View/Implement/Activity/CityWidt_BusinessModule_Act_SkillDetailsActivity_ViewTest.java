package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.CwOrderSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** One of the member's skills: its details, closing it and deleting it. */
@RunWith(AppTestRunner.class)
public class CityWidt_BusinessModule_Act_SkillDetailsActivity_ViewTest {

    private static Fragment askDelete(FragmentActivity details) {
        details.findViewById(R.id.cityWideBusinessActSkillDetails_skillDeleteBut).performClick();
        AppTestSupport.waitUntil(() -> false, 100);
        Fragment ask = details.getSupportFragmentManager().findFragmentByTag("CityWide_CommonModule_DialogFragment_Img");
        assertNotNull("no delete dialog", ask);
        assertTrue(CwBizSupport.shows(ask.getView(), "确定删除家电维修技能？"));
        return ask;
    }

    // CW-B-27: the skill's details show, with its 完整度 worked out from what the profile has (an
    // intro and an education of the seven parts: 28%); "关闭技能" closes it, "删除技能" deletes it
    @Config(qualifiers = "w360dp-h640dp")   // a phone: what the job needs scrolls into its window
    @Test
    public void closeThenDelete() throws Exception {
        String mobile = AppLogin.freshMobile();
        String token = AppLogin.register(mobile, AppLogin.PASSWORD).getString("token");
        String skillId = CwBizSupport.seedSkill(token, "21", "修洗衣机");
        CwBizSupport.call("DDT_TC_SKILL_PROFILE_EDUCATIONADD", AppLogin.params("skillId", skillId, "schoolName", "技工学校", "education", "2"), token);
        AppLogin.login(mobile, AppLogin.PASSWORD);
        FragmentActivity details = (FragmentActivity) CwBizSupport.open(CwBizSupport.R_ + "skillDetailsActivity?skillId=" + skillId);
        assertTrue(CwBizSupport.waitShows(details, "家电维修"));
        assertTrue(CwBizSupport.waitShows(details, "修洗衣机"));
        assertEquals("完整度28%", ((TextView) details.findViewById(R.id.cityWideBusinessActSkillDetails_skillIntegrity)).getText().toString());
        assertTrue(CwOrderSupport.reachable(details.findViewById(R.id.cityWideBusinessActSkillDetails_skillDeleteBut))
                && CwOrderSupport.reachable(details.findViewById(R.id.cityWideBusinessActSkillDetails_skillEditBut)));

        CwBizSupport.tapText(askDelete(details).getView(), "关闭技能");
        assertTrue(AppTestSupport.waitUntil(() -> "N".equals(CwBizSupport.records("skill", "id", skillId).get(0).getString("openFlag")), 5000));

        CwBizSupport.tapText(askDelete(details).getView(), "删除技能");
        assertTrue(AppTestSupport.waitUntil(() -> CwBizSupport.records("skill", "id", skillId).isEmpty(), 5000));
        assertEquals(0, CwBizSupport.records("skill", "mid", CwBizSupport.mid(mobile)).size());
    }
}
