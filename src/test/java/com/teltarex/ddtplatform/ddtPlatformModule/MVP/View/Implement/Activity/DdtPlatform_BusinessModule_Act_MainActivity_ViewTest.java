/*
 * Drives the platform main screen from its route through its start steps (location, remote config
 * and the AZPTLB platform list) until it finishes and routes to a platform's main screen. setUp
 * grants permissions, saves the static platform fields and ROUTER_MAINACTIVITY, clears
 * menuPlatform and removes the sticky initialisation event; tearDown puts the saved values back.
 * Several tests change the gateway's live responses, reached through AppLogin.served, and undo the
 * change in a finally block so later tests see the same data. The last test taps the platform bar
 * on each platform screen in turn.
 */
package com.teltarex.ddtplatform.ddtPlatformModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.chenenyu.router.Router;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_MainActivity_View;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.ddtplatform.ddtPlatformModule.MVP.Model.Bean.EventBusBean.DdtPlatform_BusinessModule_EventBus_MainInitialization;
import com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity.FightGroup_BusinessModule_Act_MainActivity_View;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity.OilBenefit_BusinessModule_Act_MainActivity_View;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.CustomView.PublicProject_CommonModule_ScrollPickerView;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_WeiXinHttpPath;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_PublicMsg;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import gateway.Gateway;

/**
 * The platform main screen: location, remote config and the platform list (AZPTLB), then
 * the first platform's main screen; and the platform bar of the platform main screens.
 */
@RunWith(AppTestRunner.class)
public class DdtPlatform_BusinessModule_Act_MainActivity_ViewTest {
    static final String MAIN_ROUTE = "TeltarexPlatformRoute://TeltarexPlatform/mainActivity";
    static final String OIL_ROUTE = "TeltarexOilBenefitRoute://TeltarexOilBenefit/mainActivity";
    /**
     * Values saved in setUp and restored in tearDown, because the screen writes these static
     * fields and later tests read them.
     */
    String routerBefore;
    List<?> platformsBefore;
    String[] namesBefore;
    Integer[] positionsBefore;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.grantAllPermissions();
        platformsBefore = PublicProject_CommonModule_Application.menuPlatform;
        namesBefore = PublicProject_CommonModule_Application.menuPlatformNames;
        positionsBefore = PublicProject_CommonModule_Application.menuPlatformPosin;
        // With menuPlatform null the screen loads the platform list again;
        // listAlreadyLoadedIsNotAskedAgain shows that a loaded list is not requested a second
        // time.
        PublicProject_CommonModule_Application.menuPlatform = null;
        routerBefore = PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY;
        // Removes any sticky initialisation event left from earlier, so the check near the end of
        // the first test sees only an event posted in this test.
        EventBus.getDefault().removeStickyEvent(DdtPlatform_BusinessModule_EventBus_MainInitialization.class);
    }

    @After
    @SuppressWarnings("unchecked")
    public void tearDown() {
        // the platform list is the app's global state: later tests see it as it was
        PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY = routerBefore;
        // A raw cast, because the saved value is typed List<?>.
        PublicProject_CommonModule_Application.menuPlatform = (List) platformsBefore;
        PublicProject_CommonModule_Application.menuPlatformNames = namesBefore;
        PublicProject_CommonModule_Application.menuPlatformPosin = positionsBefore;
    }

    /** Opens the platform main screen by its route, as the welcome page and guide do. */
    static Activity openPlatformMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The router starts the activity from the application, so the intent is taken from the
        // application's shadow and launched.
        Router.build(MAIN_ROUTE).go(app);
        Intent intent = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        return AppTestSupport.launch(intent).get();
    }

    /** Waits until the platform main screen has finished its three steps and routed on. */
    static Intent routedOn(Activity main) {
        // the location step answers on the main looper's clock (a fix or its failure)
        for (int waited = 0; !main.isFinishing() && waited < 60; waited++) {
            AppTestSupport.advance(500);
            AppTestSupport.waitUntil(main::isFinishing, 100);
        }
        assertTrue("initialised and routed on", main.isFinishing());
        // The intent the main screen started as it finished is the platform screen it routed to.
        return AppTestSupport.nextStarted(main);
    }

    // Initialise (dialog, config, platform list) and enter the first platform's main screen
    @Test
    public void initialisesAndEntersFirstPlatform() throws Exception {
        Activity main = openPlatformMain();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        assertTrue(loading.isShowing());
        // The loading dialog must show its initialising text straight after the screen opens,
        // before any step has answered.
        assertEquals("正在初始化...", ((android.widget.TextView) loading.findViewById(
                com.teltarex.ddtplatform.commonmodule.R.id.ddtplatform_commonmodule_tv_loading_msg)).getText().toString());
        Intent next = routedOn(main);
        assertFalse("the loading dialog is closed", loading.isShowing());
        // The platform names follow the order of the served list.
        assertArrayEquals(new String[]{"油惠", "同城", "拼团"}, PublicProject_CommonModule_Application.menuPlatformNames);
        assertEquals(OilBenefit_BusinessModule_Act_MainActivity_View.class.getName(), next.getComponent().getClassName());
        // The remote config points the image service path at the gateway.
        assertTrue(com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HttpPath.IMG_SERVICE_PATH
                .startsWith(Gateway.current().base()));
        // The event is posted with a one-second delay, so the clock is moved forward 1000 ms
        // before checking for it.
        AppTestSupport.advance(1000);
        assertNotNull("the main screens are told a second later",
                EventBus.getDefault().getStickyEvent(DdtPlatform_BusinessModule_EventBus_MainInitialization.class));
    }

    // The configured H5 host reaches the pages built on it (gold grade, ID-card note)
    @Test
    @SuppressWarnings("unchecked")
    public void configuredH5HostReachesItsPages() throws Exception {
        // Reaches into the served profile response and swaps the value of key_tc_wx_domain for a
        // gateway H5 host.
        Map<String, Object> wx = (Map<String, Object>) ((Map<String, Object>) AppLogin.served("DDT_TC_COMMON_PROFILE_MULTIPLE_DETAIL")).get("key_tc_wx_domain");
        Object served = wx.get("value");
        String h5 = Gateway.current().base() + "/h5/";
        wx.put("value", h5);
        try {
            routedOn(openPlatformMain());
            // Both paths are built from the configured host; for example, the gateway base plus
            // "/h5/" plus "wallet/goldGrade?mid=" gives the gold-grade path.
            assertEquals(h5 + "wallet/goldGrade?mid=", PublicProject_CommonModule_WeiXinHttpPath.GOLD_GRADE);
            assertEquals(h5 + "tc/idCardAuthentication", PublicProject_CommonModule_WeiXinHttpPath.IDCARD_AUTHENTICATION);
        } finally {
            // the served host again, through the same start step
            wx.put("value", served);
            // Runs the start again with the served host restored, so the static paths are rebuilt
            // for later tests.
            routedOn(openPlatformMain());
        }
    }

    @Test
    public void listPuttingCityWideFirstEntersCityWide() throws Exception {
        // Swaps the first two entries of the served list, so the city-wide platform comes first.
        List<Object> list = platformList();
        Object first = list.get(0);
        list.set(0, list.get(1));
        list.set(1, first);
        try {
            Intent next = routedOn(openPlatformMain());
            assertEquals(CityWide_BusinessModule_Act_MainActivity_View.class.getName(), next.getComponent().getClassName());
            assertEquals("同城", PublicProject_CommonModule_Application.menuPlatformNames[0]);
        } finally {
            // Undoes the swap: at this point get(0) holds the original second entry, which goes
            // back to index 1, and then the saved first entry goes back to index 0.
            list.set(1, list.get(0));
            list.set(0, first);
        }
    }

    @Test
    public void listAlreadyLoadedIsNotAskedAgain() throws Exception {
        // The first run loads the list into the application's static fields.
        routedOn(openPlatformMain());
        String[] names = PublicProject_CommonModule_Application.menuPlatformNames;
        List<Object> list = platformList();
        // The served list loses its first entry; if the screen asked for the list again, the names
        // and the target screen would change.
        Object first = list.remove(0);
        try {
            Intent next = routedOn(openPlatformMain());
            assertEquals(OilBenefit_BusinessModule_Act_MainActivity_View.class.getName(), next.getComponent().getClassName());
            assertArrayEquals(names, PublicProject_CommonModule_Application.menuPlatformNames);
        } finally {
            list.add(0, first);
        }
    }

    // The user refuses location: the start goes on without it
    @Test
    public void refusedLocationStillEntersFirstPlatform() throws Exception {
        // Robolectric denies coarse location, so the screen must ask for it.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = openPlatformMain();
        // The permission helper fragment is found by its tag on the support fragment manager.
        android.support.v4.app.Fragment asker = ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("com.example.permission_library.PermissionRequest");
        assertNotNull("location asked", asker);
        // Answers request code 1 with a denial, as the system would after the user refuses.
        asker.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // Taps the negative button of the alert dialog that follows the refusal.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(OilBenefit_BusinessModule_Act_MainActivity_View.class.getName(), routedOn(main).getComponent().getClassName());
    }

    // No platform set up (an empty AZPTLB list): the start goes on with the default platforms
    @Test
    public void emptyPlatformListKeepsTheDefaults() throws Exception {
        List<Object> list = platformList();
        // Keeps a copy, so the served list can be refilled after it is cleared.
        List<Object> kept = new java.util.ArrayList<>(list);
        list.clear();
        try {
            routedOn(openPlatformMain());
            // With an empty served list the screen keeps three default platforms.
            assertEquals(3, PublicProject_CommonModule_Application.menuPlatform.size());
        } finally {
            list.addAll(kept);
        }
    }

    // The platform bar of each platform main screen switches platform, clearing the others
    @Test
    public void platformBarSwitchesPlatform() throws Exception {
        // Launching the routed intent brings up the first platform's main screen.
        Activity screen = AppTestSupport.launch(routedOn(openPlatformMain())).get();
        String[] names = PublicProject_CommonModule_Application.menuPlatformNames;
        String[] mine = {"油惠", "同城", "拼团"};
        Class<?>[] screens = {OilBenefit_BusinessModule_Act_MainActivity_View.class,
                CityWide_BusinessModule_Act_MainActivity_View.class, FightGroup_BusinessModule_Act_MainActivity_View.class};
        // Each step moves one slot to the right: with three names, the platform at index 0 targets
        // index 1, and the one at index 2 wraps around to (2 + 1) % 3 = 0.
        for (int step = 0; step < 3; step++) {
            assertEquals(screens[step], screen.getClass());
            int selected = indexOf(names, mine[step]);
            int target = (selected + 1) % names.length;
            // Drains any intents the screen started by itself, so that nextStarted below shows
            // only what the taps caused.
            while (AppTestSupport.nextStarted(screen) != null) {
                // what the screen opened by itself
            }
            // A tap at half the bar's width hits the selected platform, which must start nothing.
            tap(screen, 0.5f);
            assertEquals("the own platform (centre) routes nowhere", null, AppTestSupport.nextStarted(screen));
            tapRightOfCentre(screen);
            Intent next = AppTestSupport.nextStarted(screen);
            assertNotNull("tap on " + names[target] + " in " + mine[step], next);
            assertEquals(screens[indexOf(mine, names[target])].getName(), next.getComponent().getClassName());
            assertEquals("首页", next.getStringExtra("tab"));
            // Masks the flags so that only NEW_TASK and CLEAR_TASK are compared, and both must be
            // set.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                    next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            screen = AppTestSupport.launch(next).get();
            AppTestSupport.waitUntil(() -> false, 300);
        }
    }

    /**
     * Matches in either direction, so a name that contains the searched text, or is contained in
     * it, still counts; if nothing matches, the test fails.
     */
    private static int indexOf(String[] names, String part) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].contains(part) || part.contains(names[i])) {
                return i;
            }
        }
        throw new AssertionError("no " + part);
    }

    /** A tap on the slot right of the centre (the selected platform) of the platform bar. */
    private static void tapRightOfCentre(Activity screen) {
        // 5/6 of the width is the middle of the bar's right third; the centre tap uses 1/2.
        tap(screen, 5f / 6f);
    }

    private static void tap(Activity screen, float where) {
        // Fails if there is no platform bar, or if it has not been shown and laid out, because a
        // zero width would put every tap at x = 0.
        PublicProject_CommonModule_ScrollPickerView<?> bar = AppTestSupport.find(screen.getWindow().getDecorView(), PublicProject_CommonModule_ScrollPickerView.class);
        assertNotNull("platform bar", bar);
        assertTrue("platform bar shown", bar.isShown() && bar.getWidth() > 0);
        float x = bar.getWidth() * where;
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down event and an up event at the same point, 50 ms apart, make a tap rather than a
        // drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The gateway's AZPTLB list itself (reordered by a test, put back after it). */
    @SuppressWarnings("unchecked")
    static List<Object> platformList() throws Exception {
        // Returns the live "list" inside the served AZPTLB dictionary, so changes made to it alter
        // what the gateway serves until they are undone.
        Map<String, Object> dictionaries = (Map<String, Object>) AppLogin.served("DDT_TC_COMMON_DICTIONARY_LIST");
        return (List<Object>) ((Map<String, Object>) dictionaries.get("AZPTLB")).get("list");
    }
}
