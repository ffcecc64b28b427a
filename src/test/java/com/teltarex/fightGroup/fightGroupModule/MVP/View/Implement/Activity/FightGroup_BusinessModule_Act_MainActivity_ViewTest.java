package com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.obtevo.lib.BottomNavigationViewEx;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity.OilBenefit_BusinessModule_Act_Partners_View;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.fightGroup.FgSupport;
import com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Fragment.FightGroup_BusinessModule_Fra_Home_View;
import com.teltarex.fightGroup.fightGroupModule.R;
import com.teltarex.fightGroup.userinfomodule.MVP.View.Implement.Fragment.FightGroup_UserInfoModule_Fra_UserCenter_View;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The group-buy main screen: its tabs and the platform bar above them. */
@RunWith(AppTestRunner.class)
public class FightGroup_BusinessModule_Act_MainActivity_ViewTest {
    static final String MAIN = "TeltarexFightGroupRoute://TeltarexFightGroup/mainActivity";

    /** Opens the main screen as the platform bar does (its remark + "?tab=..."). */
    static Activity openMain(String tab) throws Exception {
        AppTestSupport.grantAllPermissions();
        Activity main = FgSupport.open(null, MAIN + "?tab=" + tab, null);
        AppTestSupport.advance(600);   // the tab extra is applied 500 ms after the start
        return main;
    }

    /** The tab page shown (the main screen tags its pages with their index). */
    static Fragment shown(Activity a) {
        for (String tag : new String[]{"0", "3"}) {
            Fragment f = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
            if (f != null && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    // The main screen opens on 首页 with the platform bar; the 我的 tab swaps to the user centre,
    // 掌柜赚钱 routes to the partner screen and leaves the shown tab as it was
    @Test
    public void tabsSwapPagesAndPlatformBarShows() throws Exception {
        Activity main = openMain("首页");
        assertTrue(shown(main) instanceof FightGroup_BusinessModule_Fra_Home_View);
        assertTrue("platform bar", main.findViewById(R.id.layMenuPlatform).isShown());

        BottomNavigationViewEx nav = (BottomNavigationViewEx) main.findViewById(R.id.cusNavigation);
        nav.setSelectedItemId(R.id.fightgroup_businessmodule_TitleUser);
        AppTestSupport.waitUntil(() -> shown(main) instanceof FightGroup_UserInfoModule_Fra_UserCenter_View, 2000);
        assertTrue(shown(main) instanceof FightGroup_UserInfoModule_Fra_UserCenter_View);

        FgSupport.drain(main);
        nav.setSelectedItemId(R.id.fightgroup_businessmodule_DemandManagement);
        Intent next = FgSupport.next(main);
        assertEquals(OilBenefit_BusinessModule_Act_Partners_View.class.getName(), FgSupport.className(next));
        assertTrue(shown(main) instanceof FightGroup_UserInfoModule_Fra_UserCenter_View);
        assertEquals(R.id.fightgroup_businessmodule_TitleUser, nav.getSelectedItemId());
    }

    @Test
    public void tabExtraOpensUserCentre() throws Exception {
        Activity main = openMain("我的");
        AppTestSupport.waitUntil(() -> shown(main) instanceof FightGroup_UserInfoModule_Fra_UserCenter_View, 2000);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof FightGroup_UserInfoModule_Fra_UserCenter_View);
    }

    /** A tab extra that only contains a tab's name opens that tab. */
    @Test
    public void tabExtraContainingATabNameOpensThatTab() throws Exception {
        Activity main = openMain("我的拼团");
        AppTestSupport.waitUntil(() -> shown(main) instanceof FightGroup_UserInfoModule_Fra_UserCenter_View, 2000);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof FightGroup_UserInfoModule_Fra_UserCenter_View);
    }
}
