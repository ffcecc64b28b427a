package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.CwSkillProfileSupport;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ChildServiceType;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Publishing a skill, step one: its questions, introduction and the agreement. */
@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_PublishSkillActivity_ViewTest {

    static CityWide_BusinessModule_Bean_ChildServiceType repair() {
        return child("21", "家电维修", "2", "上门维修");
    }

    /** A child category as the service-type list passes it. */
    static CityWide_BusinessModule_Bean_ChildServiceType child(String id, String name, String fid, String remark) {
        CityWide_BusinessModule_Bean_ChildServiceType child = new CityWide_BusinessModule_Bean_ChildServiceType();
        child.setChildTypeId(id);
        child.setChildTypeName(name);
        child.setFid(fid);
        child.setRemark(remark);
        return child;
    }

    // 范例 shows the category's example text; the form refuses, in order, an unanswered required question, an empty introduction
    // and an unticked agreement; then it goes on to the service modes with what was entered
    @Test
    public void checksThenGoesToServiceModes() throws Exception {
        CwBizSupport.loginFresh();
        Bundle b = new Bundle();   // as the service-type list passes it
        b.putParcelable("childServiceType", repair());
        Activity form = CwBizSupport.open(null, CwBizSupport.R_ + "publishSkillActivity", b);
        assertTrue(CwBizSupport.texts(form).toString(), CwBizSupport.waitShows(form, "今天"));
        CwBizSupport.drain(form);
        showsExample(form);
        form.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请选择需要服务的时间", CwBizSupport.toast());
        CwBizSupport.tapText(form.getWindow().getDecorView(), "今天");
        form.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请输入技能介绍", CwBizSupport.toast());
        ((TextView) form.findViewById(R.id.introduce_edit)).setText("冰箱空调洗衣机都能修");
        ((CheckBox) form.findViewById(R.id.agreement_checkbox)).setChecked(false);
        form.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请仔细阅读并勾选《示例平台用户协议》", CwBizSupport.toast());

        ((CheckBox) form.findViewById(R.id.agreement_checkbox)).setChecked(true);
        CwBizSupport.drain(form);
        form.findViewById(R.id.confirm_btn).performClick();
        Intent next = CwBizSupport.started(form);
        assertEquals(CityWide_BusinessModule_Act_EditServiceMode_View.class.getName(), CwBizSupport.startedClass(next));
        assertEquals("冰箱空调洗衣机都能修", next.getExtras().getString("introduce"));
        assertEquals("1", next.getExtras().getString("optionIds"));
    }

    // Editing a saved skill, 范例 shows the example of the skill's own category
    @Test
    public void exampleOfTheEditedSkillsCategory() throws Exception {
        Bundle b = new Bundle();   // as the skill hub passes it
        b.putString("skillId", CwSkillProfileSupport.memberWithSkill()[1]);
        Activity form = CwBizSupport.open(null, CwBizSupport.R_ + "publishSkillActivity", b);
        assertTrue(CwBizSupport.texts(form).toString(), CwBizSupport.waitShows(form, "家电维修"));
        CwBizSupport.drain(form);
        showsExample(form);
    }

    // 范例 opens the example page, which shows the sample text of category 21
    private static void showsExample(Activity form) throws Exception {
        form.findViewById(R.id.example_layout).performClick();
        Activity example = CwBizSupport.launch(CwBizSupport.started(form));
        String sample = CwBizSupport.records("category", "id", "21").get(0).getString("sample");
        assertTrue(sample, sample.length() > 0);
        TextView shown = example.findViewById(R.id.skill_ceample);
        assertTrue(shown.getText().toString(), AppTestSupport.waitUntil(() -> sample.equals(shown.getText().toString()), 5000));
    }
}
