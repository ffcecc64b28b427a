/*
 * Robolectric tests for the image prompt dialog, built by getInstance from an image resource,
 * title, content, save text, cancel and confirm labels, and a cross flag. Two tests go through a
 * member's page: remindOnPage opens another member's page by route with serverMid, taps its
 * reminder button and waits for the prompt under its tag. Those tests then check stored records
 * and the viewer's balance through CwBizSupport. The third test builds the prompt directly through
 * prompt, which records cancel and confirm clicks in told, and checks which parts are hidden when
 * left empty.
 */
package com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.commonmodule.CwScreens;
import com.teltarex.citywide.commonmodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The image prompt: 上线提醒 on a member's page; its parts, built as its callers build it. */
@RunWith(AppTestRunner.class)
public class CityWide_CommonModule_DialogFragment_ImgTest {
    /**
     * Clicks recorded by the listeners set in prompt, as "cancel" or "confirm".
     */
    final List<String> told = new ArrayList<>();

    @Before
    public void setUp() {
        CwBizSupport.visitor();
    }

    private CityWide_CommonModule_DialogFragment_Img prompt(int img, String title, String content, String save, String cancel, String confirm, boolean cross) {
        CityWide_CommonModule_DialogFragment_Img dialog = CityWide_CommonModule_DialogFragment_Img.getInstance(img, title, content, save, cancel, confirm, cross);
        dialog.setOnCancelListener(v -> told.add("cancel"));
        dialog.setOnConfirmListener(v -> told.add("confirm"));
        return dialog;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Another member's page opened by the logged-in member, its 上线提醒 tapped until the prompt shows; returns the page. */
    private static FragmentActivity remindOnPage(String otherMid) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("serverMid", otherMid);
        FragmentActivity page = (FragmentActivity) CwScreens.open("TeltarexCityWideRoute://userInfo/personalDataActivity", bundle);
        View remind = page.findViewById(com.teltarex.citywide.userinfomodule.R.id.remind_btn);
        // The reminder button is tapped only once it is shown, which can take up to 5000 ms while
        // the page loads.
        assertTrue(AppTestSupport.waitUntil(remind::isShown, 5000));
        remind.performClick();
        // The prompt counts as shown only once its fragment exists and has a view, because callers
        // read its views right away.
        assertTrue(AppTestSupport.waitUntil(() -> shown(page) != null && shown(page).getView() != null, 5000));
        return page;
    }

    private static CityWide_CommonModule_DialogFragment_Img shown(FragmentActivity page) {
        return (CityWide_CommonModule_DialogFragment_Img) page.getSupportFragmentManager().findFragmentByTag("CityWide_CommonModule_DialogFragment_Img");
    }

    // On another member's page, 上线提醒 shows the prompt with the gateway's price; 开启 stores
    // the reminder, takes the price (data.json) from the balance and turns the button grey; 提醒 → 开启
    // again answers as set, with no second reminder and no second charge
    @Test
    public void memberPageRemindOpensAndStoresReminder() throws Exception {
        // otherMid belongs to a fresh member; the viewer is the demo login, whose balance is read
        // before the reminder is set.
        String otherMid = CwBizSupport.mid(AppLogin.registerFresh());
        String me = CwBizSupport.loginDemo();
        double before = CwBizSupport.balance(me);
        FragmentActivity page = remindOnPage(otherMid);
        CityWide_CommonModule_DialogFragment_Img dialog = shown(page);
        View view = dialog.getView();
        assertEquals("开启TA的上线提醒，随时掌控TA的最新动态（1元/月）", text(view, R.id.dia_titleText));
        assertEquals("开启", text(view, R.id.dia_btnConfirm));
        view.findViewById(R.id.dia_btnConfirm).performClick();
        assertTrue(CwBizSupport.waitToast("上线提醒设置成功"));
        assertTrue(CwScreens.closed(dialog));
        assertEquals(1, CwBizSupport.records("onlinenotice", "noticeId", otherMid).size());
        // The price is 1 per month, as the title shows, so the balance drops by exactly 1; the
        // 0.001 tolerance absorbs floating-point error.
        assertEquals(before - 1, CwBizSupport.balance(me), 0.001);
        TextView remindText = (TextView) page.findViewById(com.teltarex.citywide.userinfomodule.R.id.remind_text);
        // Once a reminder is set, the page's remind text turns #666666.
        assertEquals(Color.parseColor("#666666"), remindText.getCurrentTextColor());

        // Clears recorded toasts so the next success toast has to come from the second tap.
        ShadowToast.reset();
        page.findViewById(com.teltarex.citywide.userinfomodule.R.id.remind_btn).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> shown(page) != null && shown(page).getView() != null, 5000));
        shown(page).getView().findViewById(R.id.dia_btnConfirm).performClick();
        assertTrue(CwBizSupport.waitToast("上线提醒设置成功"));
        // Still one record and still before - 1: the second confirm reports success without
        // storing or charging again.
        assertEquals(1, CwBizSupport.records("onlinenotice", "noticeId", otherMid).size());
        assertEquals(before - 1, CwBizSupport.balance(me), 0.001);
    }

    // a member whose balance is short of the price is refused: nothing stored, nothing taken
    @Test
    public void memberPageRemindRefusedWhenBalanceShort() throws Exception {
        String otherMid = CwBizSupport.mid(AppLogin.registerFresh());
        // A freshly registered viewer, whose balance the last assertion expects to be 0.
        String me = CwBizSupport.loginFresh();
        FragmentActivity page = remindOnPage(otherMid);
        shown(page).getView().findViewById(R.id.dia_btnConfirm).performClick();
        // The refusal shows no known toast to wait for, so this is a 1000 ms pause for the answer
        // to arrive.
        AppTestSupport.waitUntil(() -> false, 1000);
        assertNotEquals("上线提醒设置成功", CwBizSupport.toast());
        assertTrue(CwBizSupport.records("onlinenotice", "noticeId", otherMid).isEmpty());
        assertEquals(0, CwBizSupport.balance(me), 0.001);
    }

    @Test
    public void emptyPartsAreHidden() throws Exception {
        FragmentActivity host = CwScreens.host();
        // Image 0, empty save and cancel texts and the cross off, so every optional part should be
        // gone and only confirm left.
        View view = CwScreens.show(host, prompt(0, "亲，您的账户余额不足~", "<b>余额</b>", "", "", "开启", false), null);
        assertEquals(View.GONE, view.findViewById(R.id.dia_titleImg).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.dia_cancleImg).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_saveLayout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.dia_btnCancel).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.dia_btnConfirm).getVisibility());
        // The content <b>余额</b> is shown as 余额, so its tags are parsed rather than displayed.
        assertEquals("the content is read as HTML", "余额", text(view, R.id.dia_content));
    }
}
