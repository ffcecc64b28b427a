package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.CwSkillProfileSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class CityWidt_BusinessModule_Act_EducationExperienceIntroduceActivity_ViewTest {

    // CW-B-29: the education form opened from the hub shows the skill and refuses in the code's
    // order: no school, then no degree; nothing is stored
    @Test
    public void educationFormRefusesMissingFields() throws Exception {
        String[] m = CwSkillProfileSupport.memberWithSkill();
        Activity hub = CwSkillProfileSupport.openHub(m[1]);
        Activity a = CwSkillProfileSupport.openFromHub(hub, R.id.cityWideBusinessActSkillEdit_skillEducationState);
        assertTrue(CwBizSupport.shows(a.getWindow().getDecorView(), "家电维修"));
        a.findViewById(R.id.skillEducationExperienceIntroduce_commit).performClick();
        assertEquals("请输入学校名称", CwBizSupport.toast());
        ((TextView) a.findViewById(R.id.skillEducationExperienceIntroduce_schoolName)).setText("技工学校");
        a.findViewById(R.id.skillEducationExperienceIntroduce_commit).performClick();
        assertEquals("请选择学历", CwBizSupport.toast());
        assertTrue(CwBizSupport.records("education", "mid", CwBizSupport.mid(m[0])).isEmpty());
    }
}
