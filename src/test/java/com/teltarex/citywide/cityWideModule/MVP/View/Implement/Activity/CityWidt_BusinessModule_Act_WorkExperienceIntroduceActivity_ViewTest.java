/*
 * Tests the work-experience form reached from the skill hub. The form's checks run first: an empty
 * submit, then a quit date earlier than the entry date. A valid entry is then stored for the
 * skill, and the hub's job row lists it afterwards. The date shown in the list also shows how the
 * picker helper's month argument is counted.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.CwSkillProfileSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

@RunWith(AppTestRunner.class)
public class CityWidt_BusinessModule_Act_WorkExperienceIntroduceActivity_ViewTest {

    // A work entry added from the hub: place, position, entry and quit dates; it is stored
    // for the skill, the form closes and the hub then lists it. A quit date before the entry date
    // is refused first.
    @Test
    public void addWorkExperience() throws Exception {
        String[] m = CwSkillProfileSupport.memberWithSkill();
        Activity hub = CwSkillProfileSupport.openHub(m[1]);
        Activity a = CwSkillProfileSupport.openFromHub(hub, R.id.cityWideBusinessActSkillEdit_skillJobState);
        // With nothing filled, the workplace is the first field asked for.
        a.findViewById(R.id.skillWorkExperienceIntroduce_commit).performClick();
        assertEquals("请输入工作单位", CwBizSupport.toast());
        ((TextView) a.findViewById(R.id.skillWorkExperienceIntroduce_workplace)).setText("城东维修部");
        ((TextView) a.findViewById(R.id.skillWorkExperienceIntroduce_position)).setText("师傅");
        CwSkillProfileSupport.pickDate(a.findViewById(R.id.skillWorkExperienceIntroduce_entryDate), 2018, 2, 1);
        // A quit date of 2016 falls before the 2018 entry date, so the next submit is refused with
        // the order message.
        CwSkillProfileSupport.pickDate(a.findViewById(R.id.skillWorkExperienceIntroduce_quitDate), 2016, 2, 1);
        a.findViewById(R.id.skillWorkExperienceIntroduce_commit).performClick();
        assertEquals("离职时间不能早于入职时间", CwBizSupport.toast());
        // Only the quit date is replaced; the other fields keep their values from before.
        CwSkillProfileSupport.pickDate(a.findViewById(R.id.skillWorkExperienceIntroduce_quitDate), 2020, 5, 30);
        a.findViewById(R.id.skillWorkExperienceIntroduce_commit).performClick();
        // Finishing means the gateway accepted the entry; the toast in the message explains a
        // refusal.
        assertTrue("toast " + CwBizSupport.toast(), AppTestSupport.waitUntil(a::isFinishing, 5000));
        List<JSONObject> work = CwBizSupport.records("work", "mid", CwBizSupport.mid(m[0]));
        assertEquals(1, work.size());
        assertEquals("城东维修部", work.get(0).getString("workplace"));
        // The entry must be tied to the skill it was added from.
        assertEquals(m[1], work.get(0).getString("skillId"));
        Activity list = CwSkillProfileSupport.openFromHub(CwSkillProfileSupport.openHub(m[1]), R.id.cityWideBusinessActSkillEdit_skillJobState);
        assertEquals(CityWidt_BusinessModule_Act_WorkListIntroduceActivity_View.class, list.getClass());
        assertTrue(CwBizSupport.waitShows(list, "城东维修部"));
        // The entry date was picked as (2018, 2, 1) and is listed as 2018-03-01, so the helper's
        // month counts from 0.
        assertTrue(CwBizSupport.shows(list.getWindow().getDecorView(), "2018-03-01"));
    }
}
