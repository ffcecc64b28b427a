/*
 * Tests the skill details screen for a newly registered member whose skill is seeded with two
 * service modes, an album of three pictures and one education entry. The seeding happens through
 * the gateway with the member's token; the member then logs into the app and the details screen
 * opens by route. The test checks the completeness figure, the modes with their icons and prices,
 * the album's layout and that the action buttons can be reached. Two helpers read the service-mode
 * rows and open the delete dialog; the dialog is used twice, first to close the skill and then to
 * delete it.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.CwOrderSupport;
import com.teltarex.citywide.cityWideModule.CwSkillProfileSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

/** One of the member's skills: its details, closing it and deleting it. */
@RunWith(AppTestRunner.class)
public class CityWidt_BusinessModule_Act_SkillDetailsActivity_ViewTest {

    /**
     * Clicks the delete button and returns the confirmation dialog, after checking that it names
     * the skill's category.
     */
    private static Fragment askDelete(FragmentActivity details) {
        details.findViewById(R.id.cityWideBusinessActSkillDetails_skillDeleteBut).performClick();
        // A 100 ms pause lets the dialog fragment attach before it is looked up by tag.
        AppTestSupport.waitUntil(() -> false, 100);
        Fragment ask = details.getSupportFragmentManager().findFragmentByTag("CityWide_CommonModule_DialogFragment_Img");
        assertNotNull("no delete dialog", ask);
        assertTrue(CwBizSupport.shows(ask.getView(), "确定删除家电维修技能？"));
        return ask;
    }

    /** The service modes the details show: each mode's name and the drawable of its icon (0 for none). */
    private static Map<String, Integer> shownModes(FragmentActivity details) {
        // Only rows the list has laid out as children are read, so modes scrolled out of view
        // would be missing.
        RecyclerView list = details.findViewById(R.id.cityWideBusinessActSkillDetails_skillServiceModeList);
        Map<String, Integer> out = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            Drawable icon = ((ImageView) list.getChildAt(i).findViewById(R.id.option_img)).getDrawable();
            out.put(((TextView) list.getChildAt(i).findViewById(R.id.option_text)).getText().toString(),
                    icon == null ? 0 : shadowOf(icon).getCreatedFromResId());
        }
        return out;
    }

    // The skill's details show, with its 完整度 worked out from what the profile has (an
    // intro, its service modes and an education of the seven parts: 42%), its two modes with their
    // icons and prices, and its album's three pictures side by side; "关闭技能" closes it, "删除技能" deletes it
    @Config(qualifiers = "w360dp-h640dp")   // a phone: what the job needs scrolls into its window
    @Test
    public void closeThenDelete() throws Exception {
        // A fresh member, so no skills left over from other tests affect the checks or the final
        // count of zero.
        String mobile = AppLogin.freshMobile();
        String token = AppLogin.register(mobile, AppLogin.PASSWORD).getString("token");
        String base = AppTestSupport.gateway().base();
        // The album is passed as three picture URLs joined by commas, all served by the test
        // gateway.
        String skillId = CwSkillProfileSupport.seedSkillWithModes(token, "修洗衣机",
                base + "/img/E53935.png," + base + "/img/43A047.png," + base + "/img/1E88E5.png");
        // The education entry is one of the parts counted toward completeness.
        CwBizSupport.call("DDT_TC_SKILL_PROFILE_EDUCATIONADD", AppLogin.params("skillId", skillId, "schoolName", "技工学校", "education", "2"), token);
        // The seeding used the token directly; logging in here makes the app itself act as this
        // member.
        AppLogin.login(mobile, AppLogin.PASSWORD);
        FragmentActivity details = (FragmentActivity) CwBizSupport.open(CwBizSupport.R_ + "skillDetailsActivity?skillId=" + skillId);
        assertTrue(CwBizSupport.waitShows(details, "家电维修"));
        assertTrue(CwBizSupport.waitShows(details, "修洗衣机"));
        // Three of seven parts is 42.86%, and the test expects 42, so the figure is cut down
        // rather than rounded.
        assertEquals("完整度42%", ((TextView) details.findViewById(R.id.cityWideBusinessActSkillDetails_skillIntegrity)).getText().toString());
        assertTrue(CwBizSupport.texts(details).toString(), CwBizSupport.waitShows(details, "线下服务:180元/小时")
                && CwBizSupport.texts(details).contains("电话咨询:5元/分钟"));
        // Map equality ignores order, so this compares which modes appear with which icons, not
        // their order.
        Map<String, Integer> modes = new LinkedHashMap<>();
        modes.put("线下服务", R.drawable.citywide_commonmodule_icon_underline);
        modes.put("电话咨询", R.drawable.citywide_commonmodule_icon_telephone);
        assertEquals(modes, shownModes(details));
        RecyclerView album = details.findViewById(R.id.cityWideBusinessActSkillDetails_skillSkillsAlbumList);
        assertEquals(3, album.getChildCount());
        for (int i = 0; i < album.getChildCount(); i++) {
            View picture = album.getChildAt(i).findViewById(R.id.dynamic_img);
            // A picture with a positive width that shares the first item's top sits in the same
            // row, so the three items are side by side.
            assertTrue("picture " + i, picture.isShown() && picture.getWidth() > 0 && album.getChildAt(i).getWidth() > 0
                    && album.getChildAt(i).getTop() == album.getChildAt(0).getTop());
        }
        // On the phone-sized screen set above, both buttons must be reachable by scrolling.
        assertTrue(CwOrderSupport.reachable(details.findViewById(R.id.cityWideBusinessActSkillDetails_skillDeleteBut))
                && CwOrderSupport.reachable(details.findViewById(R.id.cityWideBusinessActSkillDetails_skillEditBut)));

        // The same dialog offers both choices; closing the skill only sets its openFlag to N, and
        // the record stays.
        CwBizSupport.tapText(askDelete(details).getView(), "关闭技能");
        assertTrue(AppTestSupport.waitUntil(() -> "N".equals(CwBizSupport.records("skill", "id", skillId).get(0).getString("openFlag")), 5000));

        // The dialog is opened anew for the second choice, which removes the record altogether.
        CwBizSupport.tapText(askDelete(details).getView(), "删除技能");
        assertTrue(AppTestSupport.waitUntil(() -> CwBizSupport.records("skill", "id", skillId).isEmpty(), 5000));
        // The member's skill count, not only this id, must be zero afterwards.
        assertEquals(0, CwBizSupport.records("skill", "mid", CwBizSupport.mid(mobile)).size());
    }
}
