/*
 * Tests the form for adding a question and answer to a member's skill, reached from the skill hub.
 * The form is opened from the hub's help row, its two fields are checked in order, and then a
 * valid entry is submitted. The test confirms the stored record through the gateway, then confirms
 * that the same hub row now leads to the list of answers.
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
public class CityWidt_BusinessModule_Act_SkillAnswersInfoAddActivity_ViewTest {

    // A question answered from the hub is stored for the skill and then listed from the
    // hub; no question, then no answer, are refused first
    @Test
    public void answerQuestion() throws Exception {
        // The pair holds the member's mobile (used for the member id) and the skill's id (used to
        // open the hub and to match records).
        String[] m = CwSkillProfileSupport.memberWithSkill();
        Activity hub = CwSkillProfileSupport.openHub(m[1]);
        // The hub's help row opens the add form while the skill has no answers yet.
        Activity a = CwSkillProfileSupport.openFromHub(hub, R.id.cityWideBusinessActSkillEdit_skillHelpState);
        a.findViewById(R.id.skillAnswersInfoAddAct_commit).performClick();
        assertEquals("请输入问题", CwBizSupport.toast());
        ((TextView) a.findViewById(R.id.skillAnswersInfoAddAct_issue)).setText("您的服务范围是？");
        a.findViewById(R.id.skillAnswersInfoAddAct_commit).performClick();
        assertEquals("请输入答案", CwBizSupport.toast());
        ((TextView) a.findViewById(R.id.skillAnswersInfoAddAct_answer)).setText("全市上门");
        a.findViewById(R.id.skillAnswersInfoAddAct_commit).performClick();
        // The toast goes into the failure message, so a refusal shows why the form stayed open.
        assertTrue("toast " + CwBizSupport.toast(), AppTestSupport.waitUntil(a::isFinishing, 5000));
        List<JSONObject> answers = CwBizSupport.records("answer", "mid", CwBizSupport.mid(m[0]));
        assertEquals(1, answers.size());
        // The stored answer must carry both the answer text and the skill id, which ties it to the
        // skill.
        assertTrue(answers.get(0).toJSONString(), answers.get(0).toJSONString().contains("全市上门") && answers.get(0).toJSONString().contains(m[1]));
        // With one answer stored, the same row on a reopened hub leads to the answer list instead
        // of the form.
        Activity list = CwSkillProfileSupport.openFromHub(CwSkillProfileSupport.openHub(m[1]), R.id.cityWideBusinessActSkillEdit_skillHelpState);
        assertEquals(CityWidt_BusinessModule_Act_SkillAnswersListActivity_View.class, list.getClass());
        assertTrue(CwBizSupport.waitShows(list, "全市上门"));
    }
}
