/*
 * Tests the member's own skill list. The first test seeds a cleaning skill and a repair skill with
 * service modes, logs in as that member and checks the rows. It checks the repair skill's status
 * text against its stored record and checks the mode prices. Then a row must open its details with
 * the skill id, and submit must open the category picker. The second test toggles a skill's
 * accepting switch and checks the stored flag and the new label.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.CwSkillProfileSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The member's own skills. */
@RunWith(AppTestRunner.class)
public class CityWidt_BusinessModule_Act_MySkill_ViewTest {

    // The member's published skills are listed with their review status as words and their service modes with
    // prices (线下服务:180/小时, 电话咨询:5/分钟); a skill opens its details, "submit" the skill categories
    @Test
    public void listsOwnSkillsAndOpensOne() throws Exception {
        String mobile = AppLogin.freshMobile();
        String token = AppLogin.register(mobile, AppLogin.PASSWORD).getString("token");
        CwBizSupport.seedSkill(token, "11", "保洁三年");
        // The returned id is used later to read the skill's stored status and to check the details
        // intent.
        String repair = CwSkillProfileSupport.seedSkillWithModes(token, "修冰箱", "");
        // Seeding uses the token from registration; logging in afterwards makes the screen act as
        // this member.
        AppLogin.login(mobile, AppLogin.PASSWORD);
        Activity mine = CwBizSupport.open(CwBizSupport.R_ + "mySkillActivity");
        assertTrue(CwBizSupport.waitShows(mine, "家电维修"));   // the newest first
        android.support.v7.widget.RecyclerView list = mine.findViewById(R.id.citywideBusinessActMySkill_recyclerView);
        // A fresh member owns only the two seeded skills, so exactly two rows are expected.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(!CwBizSupport.shows(mine.getWindow().getDecorView(), "王师傅"));
        // The status is read from the stored record. It must equal 审核通过 and also appear on screen,
        // so the screen shows the status as words and not as a code.
        String status = CwBizSupport.records("skill", "id", repair).get(0).getString("auditStatus");
        assertEquals("审核通过", status);
        assertTrue(CwBizSupport.texts(mine).toString(), CwBizSupport.texts(mine).contains(status));
        assertTrue(CwBizSupport.texts(mine).toString(), CwBizSupport.waitShows(mine, "线下服务:180/小时")
                && CwBizSupport.texts(mine).contains("电话咨询:5/分钟"));

        // Queued starts are drained so started() returns the intent from the row tap alone.
        CwBizSupport.drain(mine);
        CwBizSupport.tapText(mine.getWindow().getDecorView(), "家电维修");
        Intent next = CwBizSupport.started(mine);
        assertEquals(CityWidt_BusinessModule_Act_SkillDetailsActivity_View.class.getName(), CwBizSupport.startedClass(next));
        // The details screen must receive the id of the repair skill, which the tapped 家电维修 row
        // belongs to.
        assertEquals(repair, next.getExtras().getString("skillId"));

        mine.findViewById(R.id.citywideBusinessActMySkill_issueSubmitBut).performClick();
        assertEquals(CityWide_BusinessModule_Act_ServiceTypeActivity_View.class.getName(), CwBizSupport.startedClass(CwBizSupport.started(mine)));
    }

    // Turning a skill's 应募 switch off stores the skill as stopped and confirms it with the
    // server's message
    @Test
    public void switchingASkillOffIsStoredAndConfirmed() throws Exception {
        String mobile = AppLogin.freshMobile();
        // The new skill starts accepting, which is why its row reads 已开始应募.
        String skill = CwBizSupport.seedSkill(AppLogin.register(mobile, AppLogin.PASSWORD).getString("token"), "21", "十年经验");
        AppLogin.login(mobile, AppLogin.PASSWORD);
        Activity mine = CwBizSupport.open(CwBizSupport.R_ + "mySkillActivity");
        assertTrue(CwBizSupport.waitShows(mine, "已开始应募"));
        // The label itself acts as the switch, so tapping it turns accepting off.
        CwBizSupport.textView(mine.getWindow().getDecorView(), "已开始应募").performClick();
        assertTrue("toast " + CwBizSupport.toast(), CwBizSupport.waitToast("操作成功"));
        // The stored openFlag becomes N once the skill is stopped.
        assertEquals("N", CwBizSupport.records("skill", "id", skill).get(0).getString("openFlag"));
        // After success the label flips to 已停止应募 without reopening the screen.
        assertTrue(CwBizSupport.shows(mine.getWindow().getDecorView(), "已停止应募"));
    }
}
