package com.teltarex.ddtplatform.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.teltarex.ddtplatform.app.MVP.View.Implement.Activity.Main_Act_Guide_View;

import java.io.File;

/**
 * The start command (README): runs the app from its manifest against the gateway as a user
 * would — its Application, then the launcher, allowing the permissions it asks for — and follows
 * the program's own navigation until a platform's main screen shows. For each screen it prints the
 * activity and the texts on it and writes target/screens/NN_Activity.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    static final String[] PLATFORM_MAIN = {"OilBenefit_BusinessModule_Act_MainActivity_View",
            "CityWide_BusinessModule_Act_MainActivity_View", "FightGroup_BusinessModule_Act_MainActivity_View"};

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName() + "  gateway: " + AppTestSupport.gateway().base());
        AppTestSupport.grantAllPermissions();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = AppTestSupport.launch(intent).get();
        File dir = new File("target/screens");
        for (int n = 1; ; n++) {
            AppTestSupport.waitUntil(() -> false, 1500);
            File png = AppTestSupport.screenshot(current, new File(dir, String.format("%02d_%s.png", n, current.getClass().getSimpleName())));
            System.out.println("== screen " + n + ": " + current.getClass().getName());
            System.out.println("   texts: " + AppTestSupport.visibleTexts(current));
            System.out.println("   picture: " + png.getPath());
            for (String main : PLATFORM_MAIN) {
                if (current.getClass().getSimpleName().equals(main)) {
                    return;
                }
            }
            if (current instanceof Main_Act_Guide_View) {
                pageThroughAndStart(current);
            }
            Intent next = null;
            for (int waited = 0; next == null && waited < 60; waited++) {
                AppTestSupport.advance(500);
                AppTestSupport.waitUntil(() -> false, 100);
                next = AppTestSupport.nextStarted(current);
            }
            if (next == null) {
                throw new AssertionError("no next screen after " + current.getClass().getName());
            }
            current = AppTestSupport.launch(next).get();
        }
    }

    /** On the guide a user swipes to its last page and taps the button that shows there. */
    private static void pageThroughAndStart(Activity guide) {
        ViewPager pager = AppTestSupport.find(guide.getWindow().getDecorView(), ViewPager.class);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            AppTestSupport.waitUntil(() -> false, 200);
        }
        View start = AppTestSupport.findClickableText(guide.getWindow().getDecorView());
        System.out.println("   tap: " + AppTestSupport.visibleTexts(guide));
        start.performClick();
    }
}
