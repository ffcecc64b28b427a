/*
 * Checks the service-category picker in the two modes chosen by its pageType parameter.
 * publishDemand must lead to the demand form, with the picked child category passed as a
 * parcelable extra. serviceType must lead to the skill form. The second test then seeds skills
 * until the member hits the limit and reopens the picker. It expects a blocking dialog whose
 * confirm opens the member's skill list and finishes the picker.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.content.Intent;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ChildServiceType;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** Picking a service category, for a demand or for a skill. */
@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_ServiceTypeActivity_ViewTest {

    // The categories come from the gateway; tapping one opens the demand form for it
    @Test
    public void pickCategoryOpensDemandForm() throws Exception {
        CwBizSupport.loginDemo();
        Activity types = CwBizSupport.open(CwBizSupport.R_ + "serviceTypeActivity?pageType=publishDemand");
        assertTrue(CwBizSupport.waitShows(types, "家电维修"));
        // Earlier start requests are drained first, so started() afterwards returns only the
        // intent produced by the tap.
        CwBizSupport.drain(types);
        CwBizSupport.tapItem(types.getWindow().getDecorView(), "家电维修");
        Intent next = CwBizSupport.started(types);
        assertNotNull("tapping 家电维修 opened nothing", next);
        assertEquals(CityWide_BusinessModule_Act_PublishDemandActivity_View.class.getName(), CwBizSupport.startedClass(next));
        CityWide_BusinessModule_Bean_ChildServiceType child = next.getExtras().getParcelable("childServiceType");
        // The gateway's child category for 家电维修 must carry id 21, the same code the other tests
        // use to seed repair skills.
        assertEquals("21", child.getChildTypeId());
    }

    // the skill variant opens the skill form, and refuses a member who has reached the skill limit
    @Test
    public void skillVariantAndSkillLimit() throws Exception {
        String mobile = AppLogin.freshMobile();
        String token = AppLogin.register(mobile, AppLogin.PASSWORD).getString("token");
        // Registering yields the token used below to seed skills directly; logging in makes the
        // screens act as this same member.
        AppLogin.login(mobile, AppLogin.PASSWORD);
        Activity types = CwBizSupport.open(CwBizSupport.R_ + "serviceTypeActivity?pageType=serviceType");
        assertTrue(CwBizSupport.waitShows(types, "同城 • 发布技能"));
        assertTrue(CwBizSupport.waitShows(types, "日常保洁"));
        CwBizSupport.drain(types);
        CwBizSupport.tapItem(types.getWindow().getDecorView(), "日常保洁");
        assertEquals(CityWide_BusinessModule_Act_PublishSkillActivity_View.class.getName(), CwBizSupport.startedClass(CwBizSupport.started(types)));

        // Five skills are seeded, alternating category codes (even i gets 11, odd gets 21). The
        // dialog below shows this is enough to reach the limit.
        for (int i = 0; i < 5; i++) {
            CwBizSupport.seedSkill(token, i % 2 == 0 ? "11" : "21", "技能" + i);
        }
        Activity again = CwBizSupport.open(CwBizSupport.R_ + "serviceTypeActivity?pageType=serviceType");
        // The limit check runs as the picker opens, without any tap. So the latest dialog is
        // polled for up to five seconds until it is a showing AlertDialog.
        assertTrue(AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 5000));
        AlertDialog limit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(CwBizSupport.shows(limit.getWindow().getDecorView(), "您发布的技能已达上限。"));
        CwBizSupport.drain(again);
        limit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A never-true condition gives a 100 ms pause, so the confirm click's work runs before the
        // started intent is read.
        AppTestSupport.waitUntil(() -> false, 100);
        assertEquals(CityWidt_BusinessModule_Act_MySkill_View.class.getName(), CwBizSupport.startedClass(CwBizSupport.started(again)));
        assertTrue(again.isFinishing());
    }
}
