/*
 * Checks the path from a member's page to that member's dynamics list. A freshly registered member
 * gets a head photo and one text-only dynamic through gateway calls, then a second fresh member
 * logs in and opens the first member's page through the shared pageOf helper. Tapping the dynamics
 * entry must start the dynamics screen with the author's id under userId. The test then launches
 * that same intent and checks the single row and the header.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** A member's dynamics, opened from the member's page. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_PersonalDynamics_ViewTest {

    @Before
    public void setUp() {
        // Each test starts from the visitor state CwUserSupport.visitor sets up and does its own
        // logins afterwards.
        CwUserSupport.visitor();
    }

    // Another member has posted one dynamic (text only, as the publish screen sends it: title, fileType); from that
    // member's page 动态 opens the list, headed by the author's photo and nickname, whose row shows the text and the day it was shared
    @Test
    public void memberPageOpensTheDynamics() throws Exception {
        JSONObject other = CwUserSupport.registerFresh();
        assertTrue(CwUserSupport.call("DDT_TC_MEMBER_SAVEICONS", other.getString("token"), "headPhoto", "files/head.png").getBooleanValue("success"));
        // fileType 0 with no file path is the text-only form, and it is the only dynamic posted,
        // so the list below must hold exactly one item.
        assertTrue(CwUserSupport.call("DDT_TC_DYNAMICS_ADD", other.getString("token"), "title", "今天修好了三台空调", "fileType", "0").getBooleanValue("success"));
        CwUserSupport.loginFresh();
        String otherMid = CwUserSupport.member(other.getString("mobile")).getString("id");
        Activity page = CityWide_UserInfoModule_Act_PersonalDataActivity_ViewTest.pageOf(otherMid);
        TextView nick = (TextView) page.findViewById(R.id.user_nickname);
        assertTrue(AppTestSupport.waitUntil(() -> nick.getText().length() > 0, 5000));   // the page's info has arrived
        CwUserSupport.drain(page);
        page.findViewById(R.id.dynamic_parent).performClick();
        // waitStarted hands back the intent the tap started. Its class and its userId extra are
        // what the dynamics screen will be opened with.
        Intent next = CwUserSupport.waitStarted(page);
        assertEquals(CityWide_UserInfoModule_Act_PersonalDynamics_View.class.getName(), CwUserSupport.startedClass(next));
        assertEquals(otherMid, next.getExtras().getString("userId"));

        // The captured intent is launched as it is, so the dynamics screen gets exactly the extras
        // the member's page sent.
        Activity dynamics = CwUserSupport.launch(next);
        RecyclerView list = (RecyclerView) dynamics.findViewById(R.id.emptyRecycle);
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 5000));
        View decor = dynamics.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at 720x1280. This gives the RecyclerView
        // a size, so findViewByPosition(0) returns a laid-out row rather than null.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("今天修好了三台空调", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
        // Only the trailing 月 is checked, so the assertion holds whatever day the test runs.
        assertTrue(((TextView) row.findViewById(R.id.tvDataMonth)).getText().toString().endsWith("月"));
        assertEquals(CwUserSupport.member(other.getString("mobile")).getString("nickName"),
                ((TextView) dynamics.findViewById(R.id.tvNickname)).getText().toString());
    }
}
