package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;

/** Publishing a skill, step two: the service modes and their prices; the skill is stored. */
@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_EditServiceMode_ViewTest {

    // CW-B-23: a ticked mode needs a well-formed price (no leading 0) and one mode must be ticked; then the skill is stored for the
    // member with the first step's category and introduction, and the review screen opens
    @Test
    public void pickPriceAndSubmit() throws Exception {
        String mobile = CwBizSupport.loginFresh();
        Bundle b = new Bundle();   // as the first step passes it
        b.putStringArrayList("pictureUrl", new ArrayList<String>());
        b.putParcelable("childServiceType", CityWide_BusinessModule_Act_PublishSkillActivity_ViewTest.repair());
        b.putString("optionIds", "1");
        b.putString("introduce", "上门修空调");
        Activity modes = CwBizSupport.open(null, CwBizSupport.R_ + "editServiceModeActivity", b);
        assertTrue(CwBizSupport.texts(modes).toString(), CwBizSupport.waitShows(modes, "上门服务"));
        ((CheckBox) modes.findViewById(R.id.agreement_checkbox)).setChecked(true);
        // the first mode comes ticked
        RecyclerView list = modes.findViewById(R.id.service_mode_recycler);
        ((TextView) list.getChildAt(0).findViewById(R.id.skill_price_edit)).setText("080");
        modes.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请输入正确格式的服务报价", CwBizSupport.toast());
        list.getChildAt(0).findViewById(R.id.skill_img_layout).performClick();   // untick it
        AppTestSupport.advance(20);
        modes.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请选择服务方式", CwBizSupport.toast());

        list.getChildAt(0).findViewById(R.id.skill_img_layout).performClick();   // tick it again
        AppTestSupport.advance(20);
        ((TextView) list.getChildAt(0).findViewById(R.id.skill_price_edit)).setText("80");
        CwBizSupport.drain(modes);
        modes.findViewById(R.id.confirm_btn).performClick();
        assertTrue("no skill stored; toast " + CwBizSupport.toast(), AppTestSupport.waitUntil(
                () -> CwBizSupport.records("skill", "mid", CwBizSupport.mid(mobile)).size() == 1, 5000));
        JSONObject skill = CwBizSupport.records("skill", "mid", CwBizSupport.mid(mobile)).get(0);
        assertEquals("21", skill.getString("skillSubCategory"));
        assertEquals("上门修空调", skill.getString("serviceIntroduced"));
        assertTrue(skill.getString("serviceMode"), skill.getString("serviceMode").contains("80"));
        assertEquals(CityWide_BusinessModule_Act_SkillInReview_View.class.getName(), CwBizSupport.startedClass(CwBizSupport.waitStarted(modes)));
    }
}
