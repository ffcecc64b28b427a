/*
 * Tests the honour form reached from the skill hub. It fills the form one field at a time and
 * submits after each step, checking the refusal for each missing field, then picks a date and
 * submits the complete entry. The test checks the stored honour through the gateway and checks
 * that the hub row now opens the honour list.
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
public class CityWidt_BusinessModule_Act_SkillHonorInfoAddActivity_ViewTest {

    // An honour added from the hub (name, issuer, date) is stored for the skill and then
    // listed from the hub; missing issuer and date are refused first
    @Test
    public void addHonour() throws Exception {
        String[] m = CwSkillProfileSupport.memberWithSkill();
        Activity hub = CwSkillProfileSupport.openHub(m[1]);
        Activity a = CwSkillProfileSupport.openFromHub(hub, R.id.cityWideBusinessActSkillEdit_skillHonorState);
        ((TextView) a.findViewById(R.id.skillHonorInfoAdd_honorName)).setText("优秀技师");
        a.findViewById(R.id.skillHonorInfoAdd_commit).performClick();
        assertEquals("请输入颁发机构", CwBizSupport.toast());
        ((TextView) a.findViewById(R.id.skillHonorInfoAdd_issuingAuthority)).setText("市劳动局");
        a.findViewById(R.id.skillHonorInfoAdd_commit).performClick();
        assertEquals("请选择获得时间", CwBizSupport.toast());
        // The date comes from the picker helper rather than typed text; the date field has no
        // editable text.
        CwSkillProfileSupport.pickDate(a.findViewById(R.id.skillHonorInfoAdd_getDate), 2019, 8, 9);
        a.findViewById(R.id.skillHonorInfoAdd_commit).performClick();
        // The form closes only after the gateway accepts the entry; the toast in the message
        // explains a refusal.
        assertTrue("toast " + CwBizSupport.toast(), AppTestSupport.waitUntil(a::isFinishing, 5000));
        List<JSONObject> honors = CwBizSupport.records("honor", "mid", CwBizSupport.mid(m[0]));
        assertEquals(1, honors.size());
        // The stored honour must carry the honour's name and the skill id.
        assertTrue(honors.get(0).toJSONString(), honors.get(0).toJSONString().contains("优秀技师") && honors.get(0).toJSONString().contains(m[1]));
        // With an honour stored, the hub's honour row opens the list screen instead of the form.
        Activity list = CwSkillProfileSupport.openFromHub(CwSkillProfileSupport.openHub(m[1]), R.id.cityWideBusinessActSkillEdit_skillHonorState);
        assertEquals(CityWidt_BusinessModule_Act_SkillHonorListIntroduceActivity_View.class, list.getClass());
        assertTrue(CwBizSupport.waitShows(list, "市劳动局"));
    }
}
