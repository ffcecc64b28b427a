/*
 * Seeds an education entry through the gateway and follows the hub into the education list,
 * checking what it shows. A row is then opened into the edit form, and a changed school name is
 * saved. The same intent is launched again to delete the entry. Both launches use the one intent,
 * so both forms edit the same stored entry.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.CwSkillProfileSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

@RunWith(AppTestRunner.class)
public class CityWidt_BusinessModule_Act_EducationExperienceListActivity_ViewTest {

    // With an education stored for the skill, the hub marks it "已完善" and opens the list,
    // which shows school, degree (its name from the YHXL dictionary) and dates; a row opens the entry for editing, and saving a new school
    // name updates the stored entry. Deleting it from the same form removes it.
    @Test
    public void listEditAndDeleteEducation() throws Exception {
        String[] m = CwSkillProfileSupport.memberWithSkill();
        // The degree is sent as code 2, which the list must show as 大专. The dates are sent as
        // millisecond timestamp strings.
        CwBizSupport.call("DDT_TC_SKILL_PROFILE_EDUCATIONADD", AppLogin.params("skillId", m[1], "schoolName", "技工学校",
                "education", "2", "startDate", "1420070400000", "endDate", "1483228800000"), CwBizSupport.token(m[0], AppLogin.PASSWORD));
        Activity hub = CwSkillProfileSupport.openHub(m[1]);
        // Once an entry exists, the hub must mark the education section 已完善.
        assertTrue(CwBizSupport.shows(hub.getWindow().getDecorView(), "已完善"));
        Activity list = CwSkillProfileSupport.openFromHub(hub, R.id.cityWideBusinessActSkillEdit_skillEducationState);
        assertTrue(CwBizSupport.waitShows(list, "技工学校"));
        // The list must format a stored date as a plain day string.
        assertTrue(CwBizSupport.shows(list.getWindow().getDecorView(), "2015-01-01"));
        assertTrue(CwBizSupport.texts(list).toString(), CwBizSupport.texts(list).contains("大专"));
        // Queued starts are drained so started() returns the row tap's intent alone.
        CwBizSupport.drain(list);
        CwBizSupport.tapItem(list.getWindow().getDecorView(), "技工学校");
        Intent next = CwBizSupport.started(list);
        // The intent the row asked for is launched by hand, so the edit form receives exactly the
        // extras the list passed.
        Activity edit = CwBizSupport.launch(next);
        TextView school = (TextView) edit.findViewById(R.id.skillEducationExperienceIntroduce_schoolName);
        assertEquals("技工学校", school.getText().toString());
        // The edit form must show the degree's name again, not its code.
        assertEquals("大专", ((TextView) edit.findViewById(R.id.skillEducationExperienceIntroduce_education)).getText().toString());
        school.setText("城市职业学院");
        edit.findViewById(R.id.skillEducationExperienceIntroduce_save).performClick();
        assertTrue("toast " + CwBizSupport.toast(), AppTestSupport.waitUntil(edit::isFinishing, 5000));
        List<JSONObject> mine = CwBizSupport.records("education", "mid", CwBizSupport.mid(m[0]));
        // Still one record after saving, which shows the edit updated the entry rather than adding
        // a second.
        assertEquals(1, mine.size());
        assertEquals("城市职业学院", mine.get(0).getString("schoolName"));

        Activity again = CwBizSupport.launch(next);
        again.findViewById(R.id.skillEducationExperienceIntroduce_delete).performClick();
        assertTrue(AppTestSupport.waitUntil(again::isFinishing, 5000));
        // After the delete, the member has no education records left.
        assertTrue(CwBizSupport.records("education", "mid", CwBizSupport.mid(m[0])).isEmpty());
    }
}
