/*
 * Drives the group-buy main screen opened on its 我的 tab through the app's router, logging in a
 * freshly registered member wherever money must show. The tests compare the shown balance with the
 * gateway's record and follow the 拼团订单 tile and the nickname row to the screens they start. They
 * also check that a cancelled press on the next arrow does not stop the timed page switch, and
 * that with no member both money fields keep their placeholder. openUserTab is the shared entry:
 * it opens the route, moves the clock and lets pending work run before any view is touched.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_PersonalDataActivity_View;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.fightGroup.FgSupport;
import com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity.FightGroup_BusinessModule_Act_OrderListActivity_View;
import com.teltarex.fightGroup.userinfomodule.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The 我的 tab of the group-buy main screen: the member's money and the module's own menu. */
@RunWith(AppTestRunner.class)
public class FightGroup_UserInfoModule_Fra_UserCenter_ViewTest {
    /**
     * The tab query value picks which bottom tab the main screen shows once it is opened.
     */
    static final String MAIN = "TeltarexFightGroupRoute://TeltarexFightGroup/mainActivity?tab=我的";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.grantAllPermissions();
    }

    static Activity openUserTab() throws Exception {
        Activity main = FgSupport.open(null, MAIN, null);
        AppTestSupport.advance(600);   // the tab extra is applied 500 ms after the start
        // The condition is never true, so this only lets pending work run for 300 ms after the
        // clock jump.
        AppTestSupport.waitUntil(() -> false, 300);
        return main;
    }

    // A member's 我的 tab shows the balance the gateway holds and the 拼团订单 tile, which opens the order list
    @Test
    public void showsTheMembersBalanceAndMenu() throws Exception {
        String mobile = AppLogin.registerFresh();
        AppLogin.login(mobile, AppLogin.PASSWORD);
        Activity main = openUserTab();
        TextView balance = (TextView) main.findViewById(R.id.tvBalance);
        // The balance starts as the placeholder --, and polling for up to 5 s waits for the
        // gateway answer to replace it.
        assertTrue("balance: " + balance.getText(), AppTestSupport.waitUntil(() -> !"--".equals(balance.getText().toString()), 5000));
        // The text is parsed as a double and matched within 0.001, so 500 and 500.00 count as
        // equal.
        assertEquals(FgSupport.balance(mobile), Double.parseDouble(balance.getText().toString()), 0.001);
        assertTrue(FgSupport.texts(main).toString(), FgSupport.shows(main, "拼团订单", 3000));

        FgSupport.layout(main);
        // Started intents are cleared before the tap, so the intent read next comes from the tile.
        FgSupport.drain(main);
        FgSupport.tap(FgSupport.textView(main.getWindow().getDecorView(), "拼团订单"));
        assertEquals(FightGroup_BusinessModule_Act_OrderListActivity_View.class.getName(), FgSupport.className(FgSupport.next(main)));
    }

    /** A member's homepage entry (the nickname row) opens the member's personal page. */
    @Test
    public void homepageEntryOpensThePersonalPage() throws Exception {
        String mobile = AppLogin.registerFresh();
        AppLogin.login(mobile, AppLogin.PASSWORD);
        Activity main = openUserTab();
        View homepage = main.findViewById(R.id.layHomepage);
        assertTrue(AppTestSupport.waitUntil(() -> homepage.getVisibility() == View.VISIBLE, 5000));
        FgSupport.drain(main);
        homepage.performClick();
        Intent next = FgSupport.next(main);
        assertEquals(CityWide_UserInfoModule_Act_PersonalDataActivity_View.class.getName(), FgSupport.className(next));
        // The personal page is told whose page it is through the serverMid extra, which here is
        // the logged-in member's id.
        assertEquals(AppLogin.current().getUserId(), next.getStringExtra("serverMid"));
    }

    /** An arrow press that the page's scrolling takes over (cancelled) lets the countdown run on to the member page. */
    @Test
    public void cancelledArrowPressStillSwitchesToTheMemberPage() throws Exception {
        Activity main = openUserTab();
        TextView countdown = (TextView) main.findViewById(R.id.cusCircleTextProgressbar);
        assertTrue(AppTestSupport.waitUntil(() -> countdown.getText().toString().endsWith("s"), 5000));
        ViewPager pages = (ViewPager) main.findViewById(R.id.cusOrientationViewPager);
        assertEquals(0, pages.getCurrentItem());
        View arrow = main.findViewById(R.id.imgBtnNext);
        long t = SystemClock.uptimeMillis();
        // A down is followed 50 ms later by a cancel at a lower point, with no up, so the arrow
        // never sees a click.
        arrow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        arrow.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_CANCEL, 10, 40, 0));
        // Four seconds of clock let the countdown finish on its own and move the pager from page 0
        // to page 1.
        AppTestSupport.advance(4000);
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void withoutMemberShowsNoMoney() throws Exception {
        FgSupport.logout();
        // This is checked first so the placeholders below come from having no member, not from a
        // slow answer.
        assertNull(AppLogin.current());
        Activity main = openUserTab();
        assertEquals("--", ((TextView) main.findViewById(R.id.tvBalance)).getText().toString());
        assertEquals("--", ((TextView) main.findViewById(R.id.tvCommission)).getText().toString());
    }
}
