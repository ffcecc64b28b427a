/*
 * Tests the follow list: a fresh member follows another from that member's personal page, and the
 * list shows one entry with the other's nickname. A tap on the row's selection control in edit
 * mode then removes the follow. The follower's stored attention records and the list's count label
 * are both polled, since each changes asynchronously.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

/** The list of members I follow: showing them and unfollowing in edit mode. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_Follow_ViewTest {

    @Before
    public void setUp() {
        CwUserSupport.visitor();
    }

    // A member who follows another (from the other's page) sees it in 我的关注 and unfollows it in edit mode
    @Test
    public void memberUnfollowsFromTheList() throws Exception {
        // The followed member is registered before the follower logs in, so the session that does
        // the following is the second member's.
        JSONObject other = CwUserSupport.registerFresh();
        String me = CwUserSupport.loginFresh();
        String otherMobile = other.getString("mobile");
        String otherMid = CwUserSupport.member(otherMobile).getString("id");
        // Reuses the personal-page test's helper to open the other member's page by member id.
        Activity page = CityWide_UserInfoModule_Act_PersonalDataActivity_ViewTest.pageOf(otherMid);
        // The condition is never true, so this is a fixed 800 ms pause before the follow button is
        // pressed, with its result ignored.
        AppTestSupport.waitUntil(() -> false, 800);
        page.findViewById(R.id.follow_btn).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> CwUserSupport.mine("attention", me).size() == 1, 5000));

        Activity list = CwUserSupport.open(null, "TeltarexCityWideRoute://userInfo/FollowList");
        TextView num = (TextView) list.findViewById(R.id.CityWide_UserInfoModule_Follow_Edit_Num);
        // The label shows the number of follows in parentheses, so one follow reads as (1).
        assertTrue(AppTestSupport.waitUntil(() -> "全部关注 (1)".equals(num.getText().toString()), 5000));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.CityWide_UserInfoModule_Follow_Rv);
        View decor = list.getWindow().getDecorView();
        // RecyclerView creates its rows during layout, so an exact 720×1280 measure and layout
        // pass is needed before getChildAt(0) returns a row.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        View row = rows.getChildAt(0);
        assertEquals(CwUserSupport.member(otherMobile).getString("nickName"),
                ((TextView) row.findViewById(R.id.citywide_userinfomodule_follow_item_nickname)).getText().toString());

        list.findViewById(R.id.CityWide_UserInfoModule_Follow_edit).performClick();
        AppTestSupport.waitUntil(() -> false, 100);
        // Entering edit mode changes the rows, so the pass is repeated and row 0 is fetched again
        // before its controls are read.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        row = rows.getChildAt(0);
        // In edit mode the row shows its selection control, and clicking it removes the follow
        // with no further step in this test.
        assertEquals(View.VISIBLE, row.findViewById(R.id.isSelected).getVisibility());
        row.findViewById(R.id.isSelected).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> CwUserSupport.mine("attention", me).isEmpty(), 5000));
        // Both the stored follow and the count label must drop to zero.
        assertTrue(AppTestSupport.waitUntil(() -> "全部关注 (0)".equals(num.getText().toString()), 5000));
    }
}
