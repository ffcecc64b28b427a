package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserLocationInfo;
import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserLocationInfo;

import com.teltarex.citywide.cityWideModule.CwOrderSupport;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

/** A member's page: who it is, following and unfollowing, blocking; one's own page offers neither. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_PersonalDataActivity_ViewTest {
    static final String ROUTE = "TeltarexCityWideRoute://userInfo/personalDataActivity";

    @Before
    public void setUp() {
        CwUserSupport.visitor();
    }

    /** A member's page, opened as the user centre and the lists open it (serverMid). */
    static Activity pageOf(String mid) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("serverMid", mid);
        return CwUserSupport.launch(CwUserSupport.route(null, ROUTE, extras));
    }

    // A member logs in where the app has a fix, opens another's page, sees the nickname, the distance
    // between the places the two logins sent and the shown 关注 and 更多, follows (the gateway records it) and unfollows
    @Test
    public void memberFollowsAndUnfollowsAnother() throws Exception {
        JSONObject other = CwUserSupport.registerFresh();
        CwUserSupport.call("DDT_TC_MEMBER_LOGIN", null, "mobile", other.getString("mobile"), "pswd", AppLogin.PASSWORD, "longitude", "113.3", "latitude", "23.2");
        PublicProject_CommonModule_UserLocationInfo before = PublicProject_CommonModule_Application.getInstance().getUserLocationInfo();
        CityWide_CommonModule_UserLocationInfo fix = new CityWide_CommonModule_UserLocationInfo();   // AMap gives no fix here
        fix.setLongitude(113.3);
        fix.setLatitude(23.1);
        CityWide_CommonModule_Application.getInstance().setUserLocationInfo(fix);
        String me;
        try {
            me = CwUserSupport.loginFresh();
        } finally {
            PublicProject_CommonModule_Application.getInstance().setUserLocationInfo(before);
        }
        String otherMid = CwUserSupport.member(other.getString("mobile")).getString("id");
        Activity page = pageOf(otherMid);
        TextView nick = (TextView) page.findViewById(R.id.user_nickname);
        assertTrue(AppTestSupport.waitUntil(() -> nick.getText().toString().equals(CwUserSupport.member(other.getString("mobile")).getString("nickName")), 5000));
        ImageView follow = (ImageView) page.findViewById(R.id.follow_btn);
        assertTrue(AppTestSupport.waitUntil(() -> follow.getDrawable() != null
                && shadowOf(follow.getDrawable()).getCreatedFromResId() == R.drawable.citywide_commonmodule_icon_data_nofollow, 5000));
        assertEquals("11.12km", ((TextView) page.findViewById(R.id.distance)).getText().toString());
        assertTrue(follow.isShown() && page.findViewById(R.id.more_btn).isShown());

        page.findViewById(R.id.follow_btn).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> CwUserSupport.mine("attention", me).size() == 1, 5000));
        assertEquals(otherMid, CwUserSupport.mine("attention", me).get(0).getString("attentionMid"));
        // the follow answer reaches the screen: the icon turns to followed
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(follow.getDrawable()).getCreatedFromResId() == R.drawable.citywide_commonmodule_icon_data_follow, 5000));
        page.findViewById(R.id.follow_btn).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> CwUserSupport.mine("attention", me).isEmpty(), 5000));
    }

    // 更多 → 拉黑 blocks the member in the gateway
    @Test
    public void memberBlocksAnother() throws Exception {
        JSONObject other = CwUserSupport.registerFresh();
        String me = CwUserSupport.loginFresh();
        String otherMid = CwUserSupport.member(other.getString("mobile")).getString("id");
        Activity page = pageOf(otherMid);
        AppTestSupport.waitUntil(() -> false, 800);
        page.findViewById(R.id.more_btn).performClick();
        PopupWindow more = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        CwUserSupport.clickText(more.getContentView(), "拉黑");
        assertTrue(AppTestSupport.waitUntil(() -> CwUserSupport.mine("black", me).size() == 1, 5000));
        assertEquals(otherMid, CwUserSupport.mine("black", me).get(0).getString("blackMid"));
    }

    // One's own page offers neither 关注 nor 更多, and its skill tab names the modes of a skill published
    // with 线下服务 180/小时 and 电话咨询 5/分钟 (serviceMode as EditServiceMode sends it); on a 360x640 dp phone
    // the tab shows the skill's whole name 日常保洁 on one line within the tab strip
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // real text widths
    public void ownPageOffersNoFollowNorMoreAndNamesTheSkillsModes() throws Exception {
        JSONObject mine = CwUserSupport.registerFresh();
        assertTrue(CwUserSupport.call("DDT_TC_SKILL_ADD", mine.getString("token"), "skillCategory", "2", "skillSubCategory", "11", "serviceIntroduced", "搬家",
                "serviceMode", com.teltarex.citywide.cityWideModule.CwSkillProfileSupport.MODES).getBooleanValue("success"));
        String me = mine.getString("mobile");
        AppLogin.login(me, AppLogin.PASSWORD);
        Activity page = pageOf(CwUserSupport.member(me).getString("id"));
        assertTrue(AppTestSupport.waitUntil(() -> {
            TextView modes = (TextView) page.findViewById(R.id.service_mode);
            return modes != null && modes.isShown() && modes.getText().toString().equals("线下服务 电话咨询");
        }, 5000));
        for (int id : new int[]{R.id.follow_btn, R.id.more_btn}) {
            assertFalse(page.getResources().getResourceEntryName(id), page.findViewById(id).isShown());
        }
        AppTestSupport.advance(20);
        View strip = page.findViewById(R.id.slidingTabLayout);
        TextView title = (TextView) strip.findViewById(R.id.tab_title);
        assertEquals("日常保洁", title.getText().toString());
        int[] s = new int[2], t = new int[2];
        strip.getLocationOnScreen(s);
        title.getLocationOnScreen(t);
        assertEquals(1, title.getLayout().getLineCount());
        assertTrue(title.getWidth() - title.getTotalPaddingLeft() - title.getTotalPaddingRight() >= title.getPaint().measureText("日常保洁"));
        assertTrue(title.getHeight() >= title.getLayout().getHeight() + title.getTotalPaddingTop() + title.getTotalPaddingBottom()   // not cut
                && t[1] >= s[1] && t[1] + title.getHeight() <= s[1] + strip.getHeight());
    }

    // One's own skill with no video offers the publish-video placeholder
    @Test
    public void ownSkillWithoutVideoOffersToPublishOne() throws Exception {
        JSONObject mine = CwUserSupport.registerFresh();
        assertTrue(CwUserSupport.call("DDT_TC_SKILL_ADD", mine.getString("token"), "skillCategory", "2", "skillSubCategory", "11", "serviceIntroduced", "搬家",
                "serviceMode", com.teltarex.citywide.cityWideModule.CwSkillProfileSupport.MODES).getBooleanValue("success"));
        AppLogin.login(mine.getString("mobile"), AppLogin.PASSWORD);
        Activity page = pageOf(CwUserSupport.member(mine.getString("mobile")).getString("id"));
        assertTrue(AppTestSupport.waitUntil(() -> page.findViewById(R.id.service_mode) != null && page.findViewById(R.id.service_mode).isShown(), 5000));
        assertTrue(page.findViewById(R.id.video_play_unpublished).isShown());
    }

    // On a 360x640 dp phone: the page scrolls (as a focus move asks it to) each button the tests
    // tap on another member's page (提醒 钻石 返现 预约 关注 更多 金币等级) wholly into the window, hides 赚钱 and 增加人气, the dynamics list is
    // as tall as its pictures, and three pictures and three visitors show side by side
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void smallPhoneScrollsToEveryButtonAndShowsTheDynamics() throws Exception {
        JSONObject other = CwUserSupport.registerFresh();
        String otherMid = CwUserSupport.member(other.getString("mobile")).getString("id");
        assertTrue(CwUserSupport.call("DDT_TC_DYNAMICS_ADD", other.getString("token"), "title", "t", "fileType", "1", "filePuth", "files/a.png,files/b.png,files/c.png").getBooleanValue("success"));
        for (int i = 0; i < 2; i++) {   // two visitors before me
            assertTrue(CwUserSupport.call("DDT_TC_ZONE_VISITMEMBERHOME", CwUserSupport.registerFresh().getString("token"), "serverMid", otherMid).getBooleanValue("success"));
        }
        CwUserSupport.loginFresh();
        Activity page = pageOf(otherMid);
        RecyclerView dynamics = (RecyclerView) page.findViewById(R.id.dynamic_recyclerview);
        RecyclerView visitors = (RecyclerView) page.findViewById(R.id.visitor_recycler);
        assertTrue(AppTestSupport.waitUntil(() -> dynamics.getAdapter() != null && dynamics.getAdapter().getItemCount() == 3 && dynamics.getHeight() > 0
                && visitors.getAdapter() != null && visitors.getAdapter().getItemCount() == 3, 5000));
        sideBySide(dynamics);
        sideBySide(visitors);
        for (int id : new int[]{R.id.remind_btn, R.id.diamonds_btn, R.id.cashback_btn, R.id.appointment_btn, R.id.right_btn_layout, R.id.goldcoin_grade_layout}) {
            assertTrue(page.getResources().getResourceEntryName(id), CwOrderSupport.reachable(page.findViewById(id)));
        }
        assertFalse(page.findViewById(R.id.make_money).isShown() || page.findViewById(R.id.popularity).isShown());   // one's own page's buttons
    }

    /** The list's three items are laid out at three different x positions, each wholly within the screen's width. */
    static void sideBySide(RecyclerView list) {
        AppTestSupport.advance(20);   // a frame lays out what the list has just been given
        assertEquals(3, list.getChildCount());
        Set<Integer> xs = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            View item = list.getChildAt(i);
            int[] at = new int[2];
            item.getLocationOnScreen(at);
            assertTrue(at[0] >= 0 && item.getWidth() > 0 && at[0] + item.getWidth() <= list.getRootView().getWidth());
            xs.add(at[0]);
        }
        assertEquals(3, xs.size());
    }
}
