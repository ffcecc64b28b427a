/*
 * Tests the "提醒" (online reminder) button on a search result card. `remindFoundProvider` seeds a
 * category "21" skill for a given provider and finds it through the search screen. It then taps
 * the card's button and confirms the 1 元/月 dialog with "开启". The two tests differ only in the
 * logged-in member: one has enough income and the other is new. They check the stored onlinenotice
 * records, the balance and the card label afterwards. `dialog` looks the price dialog up by tag
 * among the result fragment's child fragments.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import gateway.Gateway;

@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Fra_SeekAct2_DataList_ViewTest {

    /** A fresh provider found by search; its card's "提醒", the price dialog (buy_notice_onilne_money, 1 元/月) confirmed with "开启". */
    private static Fragment remindFoundProvider(String provider) throws Exception {
        // Drops the mobile's first five characters to make a search keyword unique to this
        // provider.
        String intro = "上线提醒" + provider.substring(5);
        CwBizSupport.seedSkill(CwBizSupport.token(provider, AppLogin.PASSWORD), "21", intro);
        FragmentActivity seek = (FragmentActivity) CwBizSupport.open(CwBizSupport.R_ + "seekActivity");
        ((TextView) seek.findViewById(R.id.citywideSeekAct_seekKeywordEdit)).setText(intro);
        seek.findViewById(R.id.citywideSeekAct_seekBut).performClick();
        // The condition never holds, so this simply lets 200 ms pass for the search to start.
        AppTestSupport.waitUntil(() -> false, 200);
        CityWide_BusinessModule_Fra_SeekAct2_DataList_View results = CwBizSupport.fragment(seek, CityWide_BusinessModule_Fra_SeekAct2_DataList_View.class);
        assertNotNull(results);
        assertTrue(AppTestSupport.waitUntil(() -> CwBizSupport.shows(results.getView(), intro), 5000));
        // Takes the first card, which holds the unique intro.
        View card = AppTestSupport.find(results.getView(), RecyclerView.class).getChildAt(0);
        View remind = card.findViewById(R.id.remind_btn);
        // On failure the message lists the card's texts to show why the button is disabled.
        assertTrue("the card shows " + CwBizSupport.texts(card), remind.isEnabled());
        remind.performClick();
        // The dialog is re-fetched on each poll because it is attached to the fragment manager
        // asynchronously.
        assertTrue(AppTestSupport.waitUntil(() -> dialog(results) != null && dialog(results).getView() != null, 5000));
        assertTrue(CwBizSupport.shows(dialog(results).getView(), "（1元/月）"));
        CwBizSupport.tapText(dialog(results).getView(), "开启");
        return results;
    }

    // The reminder is stored for the provider, its price (1 元) taken from the member's
    // usable balance, here all income, and the card shows "已提醒"
    @Test
    public void turnOnOnlineReminder() throws Exception {
        String provider = AppLogin.registerFresh();
        String mobile = CwBizSupport.loginEarner("5");
        String me = CwBizSupport.mid(mobile);
        // Reads the income balance first so the test checks a drop of exactly 1 rather than an
        // absolute amount.
        double before = Gateway.current().backend().balance(me, "income");
        Fragment results = remindFoundProvider(provider);
        // Reminders are looked up by noticeId, which is the provider's mid. The owner is checked
        // next through the "mid" field.
        assertTrue(AppTestSupport.waitUntil(() -> !CwBizSupport.records("onlinenotice", "noticeId", CwBizSupport.mid(provider)).isEmpty(), 5000));
        List<JSONObject> notices = CwBizSupport.records("onlinenotice", "noticeId", CwBizSupport.mid(provider));
        assertEquals(me, notices.get(0).getString("mid"));
        assertTrue(CwBizSupport.waitShows(results.getView(), "已提醒"));
        // Uses a 0.001 tolerance because balances are compared as doubles.
        assertEquals(before - 1, Gateway.current().backend().balance(me, "income"), 0.001);
    }

    // a member whose balance is short of the price is refused (the screen keeps quiet, as its code
    // does on a failed answer): nothing stored, nothing taken, the card still offers "提醒"
    @Test
    public void reminderRefusedWhenBalanceShort() throws Exception {
        String provider = AppLogin.registerFresh();
        String mobile = CwBizSupport.loginFresh();
        Fragment results = remindFoundProvider(provider);
        // Nothing is shown on refusal, so the closing loading dialog is the signal that the
        // request has finished.
        assertTrue("the request's loading dialog closes", AppTestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertTrue(CwBizSupport.records("onlinenotice", "mid", CwBizSupport.mid(mobile)).isEmpty());
        assertEquals(0, CwBizSupport.balance(mobile), 0.001);
        assertTrue(CwBizSupport.shows(results.getView(), "提醒"));
        // Tells a refused card apart from an accepted one, whose "已提醒" label also contains "提醒".
        assertTrue(!CwBizSupport.shows(results.getView(), "已提醒"));
    }

    private static Fragment dialog(Fragment host) {
        // The tag must match the one the screen uses when it shows the dialog.
        return host.getChildFragmentManager().findFragmentByTag("CityWide_CommonModule_DialogFragment_Img");
    }
}
