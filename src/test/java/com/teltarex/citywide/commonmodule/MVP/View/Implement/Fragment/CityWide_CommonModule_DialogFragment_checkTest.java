/*
 * Tests the reminder confirm dialog that has a tick box. Two tests tap a home-card reminder button
 * against the gateway backend, then check the dialog text, the stored onlinenotice records and the
 * member's income balance. The third builds the dialog directly and checks its single clickable
 * title span and the order in which its listeners fire. The shared told list and the
 * before-and-after reset are what tie the tests together.
 */
package com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment.CityWide_BusinessModule_Fra_Home_View;
import com.teltarex.citywide.cityWideModule.Util.CityWide_BusinessModule_SharePer_GlobalInfo;
import com.teltarex.citywide.commonmodule.CwScreens;
import com.teltarex.citywide.commonmodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import gateway.Gateway;

/** The online-reminder confirm with "不再提醒": 提醒 on a home card; its title link, built as Fra_Home builds it. */
@RunWith(AppTestRunner.class)
public class CityWide_CommonModule_DialogFragment_checkTest {
    /**
     * Each listener that showReminder sets appends a tag here, so one toString compares the whole
     * sequence of events; JUnit makes a new instance per test, so the list starts empty.
     */
    final List<String> told = new ArrayList<>();

    /**
     * Runs on both sides of every test, so a logged-in member or a set share-online-remind flag
     * from one test cannot change whether the next test sees the dialog.
     */
    @Before
    @After
    public void reset() {
        CwBizSupport.visitor();
        CityWide_BusinessModule_SharePer_GlobalInfo.getInstance().setShareOnLineRemind(false);
    }

    private View showReminder(FragmentActivity host, String money) {
        // The price is spliced into the middle of the title, so the title still ends with 查看详情;
        // the dialog is shown under the same tag that shownOn looks up.
        CityWide_CommonModule_DialogFragment_check dialog = CityWide_CommonModule_DialogFragment_check.getInstance(R.drawable.citywide_commonmodule_dialog_remind,
                "开启TA的上线提醒，随时掌控TA的最新动态（" + money + "元/月） 查看详情", "", "不再提醒", "取消", "开启", true);
        dialog.setOnCancelListener(v -> told.add("cancel"));
        dialog.setOnConfirmListener(v -> told.add("confirm"));
        dialog.setOnClickTextListener(v -> told.add("details"));
        dialog.setOnCheckedListener((v, checked) -> told.add("check " + checked));
        return CwScreens.show(host, dialog, "CityWide_CommonModule_DialogFragment_Img");
    }

    /** The card of the home list that shows the text (the row of the list). */
    private static View card(View home, String text) {
        // Climbs from the matched text up to the view whose parent is the RecyclerView, which is
        // the item view of that row, so remind_btn is looked up in that card and not in another
        // row.
        assertTrue(CwBizSupport.waitShows(home, text));
        View v = CwBizSupport.textView(home, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static DialogFragment shownOn(Fragment home) {
        // Waits up to 5000 ms for the home fragment's child manager to hold the tagged dialog,
        // then returns that fragment.
        AppTestSupport.waitUntil(() -> home.getChildFragmentManager().findFragmentByTag("CityWide_CommonModule_DialogFragment_Img") != null, 5000);
        return (DialogFragment) home.getChildFragmentManager().findFragmentByTag("CityWide_CommonModule_DialogFragment_Img");
    }

    private static String provider() {
        String mobile = AppLogin.freshMobile();
        // The skill title is 提醒 plus the mobile from index 5 on; an 11-digit mobile keeps its last
        // 6 digits, so each provider's card text is distinct and card() finds the right row.
        CwBizSupport.seedSkill(AppLogin.register(mobile, AppLogin.PASSWORD).getString("token"), "11", "提醒" + mobile.substring(5));
        return mobile;
    }

    private static double income(String mobile) {
        // Reads the member's income account by member id; the tests compare it before and after
        // each confirm.
        return Gateway.current().backend().balance(CwBizSupport.mid(mobile), "income");
    }

    // On a home card, 提醒 shows the price to a member whose money is all income; with 不再提醒
    // ticked, 开启 stores the reminder and takes the price from that income, and the next 提醒 is stored
    // at once without asking
    @Test
    public void homeRemindTickDontRemindAndConfirm() throws Exception {
        String a = provider();
        // A second provider lets the test check that, after the tick, a remind is stored without
        // asking.
        String b = provider();
        String me = CwBizSupport.loginEarner("5");
        // The balance is taken before any remind, so each paid remind shows up as a drop of 1.
        double before = income(me);
        FragmentActivity main = (FragmentActivity) CwBizSupport.open(CwBizSupport.R_ + "mainActivity");
        CityWide_BusinessModule_Fra_Home_View home = CwBizSupport.fragment(main, CityWide_BusinessModule_Fra_Home_View.class);
        card(home.getView(), "提醒" + a.substring(5)).findViewById(R.id.remind_btn).performClick();
        DialogFragment dialog = shownOn(home);
        View view = dialog.getView();
        assertEquals("开启TA的上线提醒，随时掌控TA的最新动态（1元/月） 查看详情", ((TextView) view.findViewById(R.id.dia_titleText)).getText().toString());
        ((CheckBox) view.findViewById(R.id.dia_check)).setChecked(true);
        view.findViewById(R.id.dia_btnConfirm).performClick();
        assertTrue(CwBizSupport.waitToast("上线提醒设置成功"));
        assertTrue(CwScreens.closed(dialog));
        assertEquals(1, CwBizSupport.records("onlinenotice", "noticeId", CwBizSupport.mid(a)).size());
        // One remind at the title's price of 1 takes 1 off the income; the 0.001 delta absorbs
        // double rounding.
        assertEquals(before - 1, income(me), 0.001);

        card(home.getView(), "提醒" + b.substring(5)).findViewById(R.id.remind_btn).performClick();
        // No dialog appears on this tap, so the test waits for the backend record instead.
        assertTrue(AppTestSupport.waitUntil(() -> CwBizSupport.records("onlinenotice", "noticeId", CwBizSupport.mid(b)).size() == 1, 5000));
        assertNull("not asked again", home.getChildFragmentManager().findFragmentByTag("CityWide_CommonModule_DialogFragment_Img"));
        assertEquals(before - 2, income(me), 0.001);
    }

    // a member whose balance is short of the price is told so and sent to recharge; nothing is stored
    @Test
    public void homeRemindWithShortBalanceOffersRecharge() throws Exception {
        String a = provider();
        // A freshly registered member starts with less than the price, so the dialog switches to
        // the short-balance text.
        CwBizSupport.loginFresh();
        FragmentActivity main = (FragmentActivity) CwBizSupport.open(CwBizSupport.R_ + "mainActivity");
        CityWide_BusinessModule_Fra_Home_View home = CwBizSupport.fragment(main, CityWide_BusinessModule_Fra_Home_View.class);
        card(home.getView(), "提醒" + a.substring(5)).findViewById(R.id.remind_btn).performClick();
        View view = shownOn(home).getView();
        assertEquals("亲，您的账户余额不足~", ((TextView) view.findViewById(R.id.dia_titleText)).getText().toString());
        // Clears the starts queued earlier, so waitStarted returns only the screen that 开启 opens.
        CwBizSupport.drain(main);
        view.findViewById(R.id.dia_btnConfirm).performClick();
        assertTrue(CwBizSupport.startedClass(CwBizSupport.waitStarted(main)).endsWith("RechargeActivity_View"));
        // Being sent to recharge must not store a notice for the provider.
        assertTrue(CwBizSupport.records("onlinenotice", "noticeId", CwBizSupport.mid(a)).isEmpty());
    }

    @Test
    public void onlyTheLastFourCharactersOfTheTitleOpenDetails() throws Exception {
        View view = showReminder(CwScreens.host(), "5");
        TextView title = (TextView) view.findViewById(R.id.dia_titleText);
        Spanned text = (Spanned) title.getText();
        // Exactly one clickable span is expected, and it must cover only the last four characters,
        // 查看详情.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals("查看详情", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        // Calling the span's onClick stands in for tapping that part of the title and should fire
        // the text listener.
        spans[0].onClick(title);
        CheckBox box = (CheckBox) view.findViewById(R.id.dia_check);
        box.setChecked(true);
        // Ticking and then unticking must report both changes, each with its new checked state.
        box.setChecked(false);
        view.findViewById(R.id.dia_btnCancel).performClick();
        assertEquals("[details, check true, check false, cancel]", told.toString());
    }
}
