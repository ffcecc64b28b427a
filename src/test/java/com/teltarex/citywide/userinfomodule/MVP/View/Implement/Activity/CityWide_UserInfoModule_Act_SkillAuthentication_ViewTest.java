package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Skill certification: the list from the security centre and a skill's certificate rows. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_SkillAuthentication_ViewTest {

    @Before
    public void setUp() {
        CwUserSupport.visitor();
    }

    private static void layout(Activity a) {
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
    }

    // CW-U-19: 技能认证 in the security centre lists the member's certifications (none yet); a skill's page adds a
    // certificate row, which needs a name and a picture before it is submitted
    @Test
    public void certificateRowNeedsNameAndPicture() throws Exception {
        CwUserSupport.loginFresh();
        Activity security = CwUserSupport.open(null, "TeltarexPublicProjectRoute://PublicProjectCommonModule/SecurityCenterActActivity");
        CwUserSupport.drain(security);
        security.findViewById(R.id.citywideUserInfoActSecurityCenter_skillLayout).performClick();
        Activity list = CwUserSupport.launch(CwUserSupport.waitStarted(security));
        assertEquals(CityWide_UserInfoModule_Act_SkillAuthentication_View.class, list.getClass());
        assertTrue(CwUserSupport.findText(list.getWindow().getDecorView(), "暂无数据") != null);

        Bundle extras = new Bundle();
        extras.putString("skillId", "1");
        extras.putString("skillName", "家电维修");
        Activity skill = CwUserSupport.launch(CwUserSupport.route(list, "TeltarexCityWideRoute://userInfo/SkillOperateActivity", extras));
        RecyclerView rows = (RecyclerView) skill.findViewById(R.id.citywide_userinfomodule_skilloperate_mEmptyRV);
        int before = rows.getAdapter().getItemCount();
        skill.findViewById(R.id.citywide_userinfomodule_skilloperate_addCertificate).performClick();
        assertEquals(before + 1, rows.getAdapter().getItemCount());
        rows.scrollToPosition(before);
        AppTestSupport.waitUntil(() -> false, 200);
        layout(skill);
        View row = rows.getLayoutManager().findViewByPosition(before);
        CwUserSupport.setText(row, R.id.citywide_userinfomodule_skilloperate_item_name, "");
        row.findViewById(R.id.citywide_userinfomodule_skilloperate_item_submit).performClick();
        assertEquals("请填写技能名称", CwUserSupport.toast());
        CwUserSupport.setText(row, R.id.citywide_userinfomodule_skilloperate_item_name, "高级电工证");
        row.findViewById(R.id.citywide_userinfomodule_skilloperate_item_submit).performClick();
        assertEquals("请选择图片", CwUserSupport.toast());
    }
}
