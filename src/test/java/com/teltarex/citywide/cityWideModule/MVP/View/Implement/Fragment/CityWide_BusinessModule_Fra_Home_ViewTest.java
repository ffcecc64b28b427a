/*
 * Tests the city-wide home tab end to end against the test backend. The test seeds three open
 * skills, one page visit and one demand, then opens the main screen as a visitor. It first checks
 * the default list order and the headline roll, then applies the 高级筛选 popup, then switches to the
 * 人气最高 sort. The helper `before` compares the on-screen positions of two texts, and `indexOf`
 * finds a text by its first containing entry.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The home tab of the city-wide main screen. */
@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Fra_Home_ViewTest {

    /** A fresh provider (female, 30) with an open skill; returns the skill's intro. */
    private static String provider(String intro) {
        // Registers a new member and uses its token to save gender and age and to seed a skill in
        // category "11". The mobile is returned, not the intro, so callers can derive that
        // member's token and mid later.
        String mobile = AppLogin.registerFresh();
        String token = CwBizSupport.token(mobile, AppLogin.PASSWORD);
        CwBizSupport.call("DDT_TC_MEMBER_SAVEMEMBERATTRINFO", AppLogin.params("gender", "Female", "age", "30"), token);
        CwBizSupport.seedSkill(token, "11", intro);
        return mobile;
    }

    // Home shows the recommended categories, the newest demand in its headline roll
    // ("<nick> 发布了<category>需求"), and the open skills of providers, the newest (just published
    // by another member) first; 高级筛选 (women, 26-35) leaves out the others, and
    // 人气最高 puts the provider whose page was visited more before the newer one
    @Test
    public void homeListsFiltersAndSortsSkills() throws Exception {
        // Gives a per-run suffix of at most five digits so the intros are unique in a shared
        // backend. For example, a nanoTime ending in 12345 gives "擦窗12345" and "拖地12345".
        long n = System.nanoTime() % 100000;
        String visited = provider("擦窗" + n);
        provider("拖地" + n);
        // The demo member visits the first provider's home page. That visit is what should rank it
        // above the newer "拖地" provider under 人气最高.
        CwBizSupport.call("DDT_TC_ZONE_VISITMEMBERHOME", AppLogin.params("serverMid", CwBizSupport.mid(visited)), CwBizSupport.token(CwBizSupport.DEMO, "123456"));
        // The visited provider also publishes a category "11" demand, so the expected headline is
        // built from that provider's stored nickName.
        CwBizSupport.seedDemand(CwBizSupport.token(visited, AppLogin.PASSWORD), "11");
        String headline = CwBizSupport.records("member", "mobile", visited).get(0).getString("nickName") + " 发布了日常保洁需求";
        String man = "修灯" + n;   // the demo provider: male, 40
        // This skill is seeded last, so it is the newest and is expected above "擦窗" in the default
        // list.
        CwBizSupport.seedSkill(CwBizSupport.token(CwBizSupport.DEMO_PROVIDER, "123456"), "11", man);
        CwBizSupport.visitor();
        FragmentActivity main = (FragmentActivity) CwBizSupport.open(CwBizSupport.R_ + "mainActivity");
        CityWide_BusinessModule_Fra_Home_View home = CwBizSupport.fragment(main, CityWide_BusinessModule_Fra_Home_View.class);
        assertNotNull(home);
        // The list loads asynchronously, so the test polls for up to 5000 ms until the newest
        // intro appears.
        assertTrue(AppTestSupport.waitUntil(() -> CwBizSupport.shows(home.getView(), man), 5000));
        assertTrue(CwBizSupport.texts(home.getView()).containsAll(AppTestSupport.list("日常保洁", "家电维修")));   // recommended categories
        assertTrue(before(home.getView(), man, "擦窗" + n));
        ViewGroup roll = home.getView().findViewById(R.id.autoScrollTextView);
        assertTrue(AppTestSupport.waitUntil(() -> roll.getChildCount() > 0, 5000));
        assertEquals(headline, ((TextView) roll.getChildAt(0)).getText().toString());

        TabLayout tabs = AppTestSupport.find(home.getView(), TabLayout.class);
        // Tab index 3 opens the filter popup, which is read back as the application's latest popup
        // window.
        tabs.getTabAt(3).select();
        PopupWindow filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("高级筛选 opens its popup", filters != null && filters.isShowing());
        View pop = filters.getContentView();
        pop.findViewById(R.id.seekConditionLayout_sexFemale).performClick();
        CwBizSupport.textView(pop, "26-35岁").performClick();
        CwBizSupport.tapText(pop, "确定");
        // The male, 40 provider falls outside women aged 26-35 and must vanish. Both female, 30
        // providers stay, with the newer "拖地" on top.
        assertTrue(AppTestSupport.waitUntil(() -> !CwBizSupport.shows(home.getView(), man), 5000));
        assertTrue(CwBizSupport.waitShows(home.getView(), "擦窗" + n));
        assertTrue(before(home.getView(), "拖地" + n, "擦窗" + n));

        tabs.getTabAt(1).select();   // 人气最高
        assertTrue(AppTestSupport.waitUntil(() -> before(home.getView(), "擦窗" + n, "拖地" + n), 5000));
        assertFalse(CwBizSupport.shows(home.getView(), man));
    }

    /** Whether the list shows the first text above the second. */
    private static boolean before(View root, String first, String second) {
        // Advances the scheduler 20 ms so pending list updates land before the texts are read.
        AppTestSupport.advance(20);
        List<String> texts = CwBizSupport.texts(root);
        int a = indexOf(texts, first), b = indexOf(texts, second);
        // An absent text gives -1 and so false. The order compares the first entries that contain
        // each text.
        return a >= 0 && b >= 0 && a < b;
    }

    private static int indexOf(List<String> texts, String part) {
        for (int i = 0; i < texts.size(); i++) {
            // Uses a substring match, so an intro still matches when a view shows it inside longer
            // text.
            if (texts.get(i).contains(part)) {
                return i;
            }
        }
        return -1;
    }
}
