package com.teltarex.ddtplatform.app.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.ddtplatform.app.R;
import com.teltarex.ddtplatform.app.Util.Main_SharePer_GlobalInfo;
import com.teltarex.ddtplatform.app.Util.Main_SharePer_SdCard_Info;
import com.teltarex.ddtplatform.ddtPlatformModule.MVP.View.Implement.Activity.DdtPlatform_BusinessModule_Act_MainActivity_View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The first-install guide: the welcome page routes to it while FIRSTINSTALL is unset, and its
 * last page's button clears the flag and routes to the platform main screen.
 */
@RunWith(AppTestRunner.class)
public class Main_Act_Guide_ViewTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.grantAllPermissions();
        Main_SharePer_GlobalInfo.getSharePre().remove(
                com.teltarex.ddtplatform.commonmodule.Public.DdtPlatform_CommonModule_SharedPreferences_Key.FIRSTINSTALL);
        Main_SharePer_GlobalInfo.getSharePre().commit();
    }

    /**
     * The launcher, left to count down; returns the screen it goes on to. With no start image
     * saved it downloads one, and the test goes on once that download has ended.
     */
    private static Intent welcomeGoesOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Main_SharePer_SdCard_Info.sharePre_PutWelcomePageBean(null);
        Activity welcome = AppTestSupport.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
        AppTestSupport.advance(3100);
        assertTrue("its download has ended", AppTestSupport.startImageSaved(welcome));
        return AppTestSupport.nextStarted(welcome);
    }

    // First install → guide; paging to the last page shows the start button, which goes on
    @Test
    public void firstInstallPagesThroughGuideThenLaterStartsSkipIt() throws Exception {
        Intent next = welcomeGoesOn();
        assertEquals(Main_Act_Guide_View.class.getName(), next.getComponent().getClassName());
        Activity guide = AppTestSupport.launch(next).get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.ddtplatform_app_vp_guide);
        View start = guide.findViewById(R.id.ddtplatform_app_tv_start);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        pager.setCurrentItem(1);
        assertEquals("going back hides it again", View.GONE, start.getVisibility());
        pager.setCurrentItem(2);

        start.performClick();
        assertTrue(guide.isFinishing());
        assertEquals(DdtPlatform_BusinessModule_Act_MainActivity_View.class.getName(),
                AppTestSupport.nextStarted(guide).getComponent().getClassName());
        assertFalse(Main_SharePer_GlobalInfo.sharePre_GetFirstInstall());

        // a later start goes straight to the platform main screen
        assertEquals(DdtPlatform_BusinessModule_Act_MainActivity_View.class.getName(),
                welcomeGoesOn().getComponent().getClassName());
    }
}
