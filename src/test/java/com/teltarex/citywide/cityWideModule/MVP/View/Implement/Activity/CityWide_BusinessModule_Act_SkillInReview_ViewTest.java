/*
 * Opens the skill-review screen as a fresh member and checks both of its buttons. Manage must
 * start the main screen with a tab extra and finish this screen. On a second instance, complete
 * must only finish the screen.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_SkillInReview_ViewTest {

    // The review screen (as the skill hub's confirm opens it) leads to the skill-management
    // tab of the main screen and closes; "完善技能资料" just closes it
    @Test
    public void reviewScreenLeadsToSkillManagement() throws Exception {
        CwBizSupport.loginFresh();
        Activity a = CwBizSupport.open(null, CwBizSupport.R_ + "SkillInReviewActivity", null);
        assertTrue(CwBizSupport.shows(a.getWindow().getDecorView(), "同城·技能审核"));
        // Queued starts are drained so started() returns the intent from the manage click alone.
        CwBizSupport.drain(a);
        a.findViewById(R.id.cityWideBusinessActSkillInReview_manageBut).performClick();
        Intent next = CwBizSupport.started(a);
        assertEquals(CityWide_BusinessModule_Act_MainActivity_View.class.getName(), CwBizSupport.startedClass(next));
        // Only the presence of some tab value is checked, not which tab.
        assertTrue(next.getExtras().getString("tab") != null);
        assertTrue(a.isFinishing());

        Activity b = CwBizSupport.open(null, CwBizSupport.R_ + "SkillInReviewActivity", null);
        b.findViewById(R.id.cityWideBusinessActSkillInReview_completeBut).performClick();
        assertTrue(b.isFinishing());
    }
}
