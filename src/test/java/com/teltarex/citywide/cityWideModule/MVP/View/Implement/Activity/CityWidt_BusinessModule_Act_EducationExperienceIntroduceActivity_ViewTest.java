/*
 * Opens the education form from the skill-profile hub of a member with one skill. It checks the
 * order of refusals, then fills the form and checks the stored entry. m holds the member's mobile
 * at index 0 and the skill id at index 1, as the later lookups use them. The degree is picked from
 * a popup list and the dates through date pickers.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.CwSkillProfileSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(AppTestRunner.class)
public class CityWidt_BusinessModule_Act_EducationExperienceIntroduceActivity_ViewTest {

    // The education form opened from the hub refuses in the code's order (no school, no
    // degree); with the degree picked from the dictionary list (YHXL) and both dates, the entry is
    // stored for the skill with the degree's code
    @Test
    public void addEducation() throws Exception {
        String[] m = CwSkillProfileSupport.memberWithSkill();
        Activity hub = CwSkillProfileSupport.openHub(m[1]);
        Activity a = CwSkillProfileSupport.openFromHub(hub, R.id.cityWideBusinessActSkillEdit_skillEducationState);
        // The form shows the category of the hub's skill.
        assertTrue(CwBizSupport.shows(a.getWindow().getDecorView(), "家电维修"));
        a.findViewById(R.id.skillEducationExperienceIntroduce_commit).performClick();
        // The school is checked first; the degree refusal can only appear once a school name is
        // set.
        assertEquals("请输入学校名称", CwBizSupport.toast());
        ((TextView) a.findViewById(R.id.skillEducationExperienceIntroduce_schoolName)).setText("技工学校");
        a.findViewById(R.id.skillEducationExperienceIntroduce_commit).performClick();
        assertEquals("请选择学历", CwBizSupport.toast());

        a.findViewById(R.id.skillEducationExperienceIntroduce_education_layout).performClick();
        // The degree list is a PopupWindow rather than a dialog, so it is taken from the
        // application shadow's latest popup.
        PopupWindow degrees = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        CwBizSupport.tapText(degrees.getContentView(), "大专");
        CwSkillProfileSupport.pickDate(a.findViewById(R.id.skillEducationExperienceIntroduce_startDate), 2012, 8, 1);
        CwSkillProfileSupport.pickDate(a.findViewById(R.id.skillEducationExperienceIntroduce_endDate), 2015, 6, 1);
        a.findViewById(R.id.skillEducationExperienceIntroduce_commit).performClick();
        // Finishing is the success signal, and any toast is put in the failure message to show why
        // the save failed.
        assertTrue("toast " + CwBizSupport.toast(), AppTestSupport.waitUntil(a::isFinishing, 5000));
        List<JSONObject> mine = CwBizSupport.records("education", "mid", CwBizSupport.mid(m[0]));
        assertEquals(1, mine.size());
        assertEquals("技工学校", mine.get(0).getString("schoolName"));
        // The degree is stored by its dictionary code, not by its displayed name.
        assertEquals("2", mine.get(0).getString("education"));
        // The entry is tied to the hub's skill through skillId.
        assertEquals(m[1], mine.get(0).getString("skillId"));
    }
}
