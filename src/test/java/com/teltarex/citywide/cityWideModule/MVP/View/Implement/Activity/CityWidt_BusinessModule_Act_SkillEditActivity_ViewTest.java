/*
 * Tests the skill hub for a member with a skill that is otherwise empty. The test counts the
 * prompts on the empty parts, then clicks the education row and reads the intent that the click
 * starts. It checks the target screen and the skill passed along in the intent.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.CwSkillProfileSupport;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class CityWidt_BusinessModule_Act_SkillEditActivity_ViewTest {

    // The hub shows the skill and a "去完善" on each empty part; the education row opens
    // the add screen with the skill's details
    @Test
    public void hubShowsSkillAndOpensEditors() throws Exception {
        String[] m = CwSkillProfileSupport.memberWithSkill();
        Activity hub = CwSkillProfileSupport.openHub(m[1]);
        // Four parts of the new skill are empty, so four "去完善" prompts show.
        assertEquals(4, CwBizSupport.texts(hub).stream().filter("去完善"::equals).count());
        // Drains first so that the intent read below is the one this click starts.
        CwBizSupport.drain(hub);
        hub.findViewById(R.id.cityWideBusinessActSkillEdit_skillEducationState).performClick();
        Intent next = CwBizSupport.started(hub);
        assertEquals(CityWidt_BusinessModule_Act_EducationExperienceIntroduceActivity_View.class.getName(), CwBizSupport.startedClass(next));
        // The skill travels as a Parcelable extra under "skillBean"; its id must match the hub's
        // skill.
        CityWide_BusinessModule_Bean_Skill bean = next.getExtras().getParcelable("skillBean");
        assertNotNull(bean);
        assertEquals(m[1], "" + bean.getSkillId());
    }
}
