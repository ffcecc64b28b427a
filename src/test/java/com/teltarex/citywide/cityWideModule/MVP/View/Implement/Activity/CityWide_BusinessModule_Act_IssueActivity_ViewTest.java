/*
 * Exercises the booking screen that 约Ta opens, either from a provider's card on the home tab or by
 * route with mid and skillId. The main test seeds a skill for the provider with an intro unique to
 * the run and finds its card. It picks ¥20 and pays through the demand pay dialog and then the
 * trade password dialog. Finally it checks for one new demand naming the provider and a drop of 20
 * in the demo member's balance. The other tests cover the agreement checkbox, booking oneself and
 * a missing skill, each judged by the toast and whether the screen finishes.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Dialog.CityWide_BusinessModule_Dialog_DemandPay;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment.CityWide_BusinessModule_Fra_Home_View;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog.PublicProject_CommonModule_DialogFra_PayPwd;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_IssueActivity_ViewTest {

    /**
     * Both ids go into the route as query parameters, and no bundle is passed.
     */
    private static Activity openIssue(String mid, String skillId) throws Exception {
        return CwBizSupport.open(null, CwBizSupport.R_ + "IssueActivity?mid=" + mid + "&skillId=" + skillId, null);
    }

    /**
     * Returns the first text in the view tree that begins with prefix. It serves where the rest of
     * the text, such as an amount, is not known ahead. If nothing matches, the test fails and the
     * message lists every text found.
     */
    private static String starting(View root, String prefix) {
        for (String t : CwBizSupport.texts(root)) {
            if (t.startsWith(prefix)) {
                return t;
            }
        }
        throw new AssertionError("nothing starts with " + prefix + " in " + CwBizSupport.texts(root));
    }

    /** 约Ta on the provider's card on the city-wide home tab, as a member taps it; the booking screen it opens. */
    private static Activity issueFromHome(String intro) throws Exception {
        // The module's main screen is opened by route, and its home tab fragment is then found by
        // class.
        FragmentActivity main = (FragmentActivity) CwBizSupport.open(CwBizSupport.R_ + "mainActivity");
        CityWide_BusinessModule_Fra_Home_View home = CwBizSupport.fragment(main, CityWide_BusinessModule_Fra_Home_View.class);
        // The home list fills after loading, so the test waits up to five seconds for the intro to
        // appear anywhere in the fragment.
        assertTrue(AppTestSupport.waitUntil(() -> CwBizSupport.shows(home.getView(), intro), 5000));
        RecyclerView list = home.getView().findViewById(R.id.home_recyclerview);
        View card = null;
        // Only the rows the list has laid out are scanned. The first one whose texts include the
        // intro is kept, and the card == null condition ends the loop there.
        for (int i = 0; card == null && i < list.getChildCount(); i++) {
            card = CwBizSupport.shows(list.getChildAt(i), intro) ? list.getChildAt(i) : null;
        }
        assertNotNull(card);
        CwBizSupport.drain(main);
        // The button inside the matched card is the one tapped, so the booking is for the seeded
        // provider.
        card.findViewById(R.id.appointment_btn).performClick();
        Intent next = CwBizSupport.started(main);
        // The test first checks that the started intent targets the booking screen, then launches
        // it.
        assertEquals(CityWide_BusinessModule_Act_IssueActivity_View.class.getName(), CwBizSupport.startedClass(next));
        return CwBizSupport.launch(next);
    }

    // Booking the provider from its card on home: the skill line shows its category and
    // the earnest amounts show; ¥20 picked, 立即预约, paid from the balance with the trade password:
    // a demand naming the provider is stored and the money taken
    @Test
    public void bookProviderAndPayEarnestMoney() throws Exception {
        CwBizSupport.loginDemo();
        // nanoTime modulo 100000 gives a suffix of up to five digits, so this run's card can be
        // told apart from cards seeded earlier.
        String intro = "约Ta" + System.nanoTime() % 100000;
        CwBizSupport.seedSkill(CwBizSupport.token(CwBizSupport.DEMO_PROVIDER, "123456"), "21", intro);
        String provider = CwBizSupport.mid(CwBizSupport.DEMO_PROVIDER);
        String me = CwBizSupport.mid(CwBizSupport.DEMO);
        // Balance and demand count are taken before booking, so the checks below compare against
        // them.
        double before = CwBizSupport.balance(CwBizSupport.DEMO);
        int demands = CwBizSupport.records("require", "mid", me).size();
        Activity a = issueFromHome(intro);
        TextView skill = a.findViewById(R.id.citywide_businessmodule_issue_skill);
        // The skill line fills after loading, so the test polls it for up to five seconds until it
        // shows the seeded skill's category name.
        assertTrue("skill line " + skill.getText(), AppTestSupport.waitUntil(() -> "家电维修".equals(skill.getText().toString()), 5000));
        assertEquals("上门维修", ((TextView) a.findViewById(R.id.citywide_businessmodule_issue_skill_content)).getText().toString());
        // Seeing ¥10 means the earnest amounts are laid out; ¥20 is then tapped.
        assertTrue(CwBizSupport.waitShows(a, "¥10"));
        CwBizSupport.tapText(a.getWindow().getDecorView(), "¥20");
        a.findViewById(R.id.citywide_businessmodule_issue_btn).performClick();
        // The pay dialog is looked up by class. A null result means the button refused, so the
        // toast goes into the message.
        CityWide_BusinessModule_Dialog_DemandPay pay = CwBizSupport.appFragment(a, CityWide_BusinessModule_Dialog_DemandPay.class);
        assertNotNull("no pay dialog; toast " + CwBizSupport.toast(), pay);
        assertTrue(AppTestSupport.waitUntil(() -> CwBizSupport.shows(pay.getView(), "可用充值"), 5000));
        // The balance option's text includes an amount, so its full text is found by prefix and
        // then tapped.
        CwBizSupport.tapText(pay.getView(), starting(pay.getView(), "可用充值"));
        pay.getView().findViewById(R.id.citywideBusinessDialogFra_payment).performClick();
        // A fixed 200 ms pause gives the trade password dialog time to be added.
        AppTestSupport.waitUntil(() -> false, 200);
        // The password dialog is found through the support fragment manager by its tag
        // payPwdDialog.
        PublicProject_CommonModule_DialogFra_PayPwd pwd = (PublicProject_CommonModule_DialogFra_PayPwd)
                ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("payPwdDialog");
        assertNotNull("no trade password dialog; toast " + CwBizSupport.toast(), pwd);
        ((TextView) pwd.getView().findViewById(com.teltarex.publicproject.commonmodule.R.id.citywideCommonModuleDialogFraPayPwd_editView)).setText("123456");
        pwd.getView().findViewById(com.teltarex.publicproject.commonmodule.R.id.citywideCommonModuleDialogFraPayPwd_confirm).performClick();
        // The count must rise by exactly one over the value read before booking.
        assertTrue("no demand; toast " + CwBizSupport.toast(), AppTestSupport.waitUntil(
                () -> CwBizSupport.records("require", "mid", me).size() == demands + 1, 5000));
        // The first record is read, and the assertions expect it to be the new demand.
        JSONObject d = CwBizSupport.records("require", "mid", me).get(0);
        assertEquals(provider, d.getString("serviceMid"));
        // The ¥20 picked is stored as the string 20.0.
        assertEquals("20.0", d.getString("earnestMoney"));
        // The balance must fall by the 20 paid; for example, 50 before gives 30 after, within
        // 0.001.
        assertEquals(before - 20, CwBizSupport.balance(CwBizSupport.DEMO), 0.001);
    }

    // the agreement unticked: refused, no pay dialog; ticked again, the first amount (preselected)
    // goes to the pay dialog
    @Test
    public void refusesWithoutAgreement() throws Exception {
        CwBizSupport.loginDemo();
        // The route passes the provider's mid and skill id 21 directly, skipping the home tab.
        Activity a = openIssue(CwBizSupport.mid(CwBizSupport.DEMO_PROVIDER), "21");
        assertTrue(CwBizSupport.waitShows(a, "¥10"));
        ((CheckBox) a.findViewById(R.id.citywide_businessmodule_issue_city_check)).setChecked(false);
        a.findViewById(R.id.citywide_businessmodule_issue_btn).performClick();
        assertEquals("请同意同城用户信息", CwBizSupport.toast());
        ((CheckBox) a.findViewById(R.id.citywide_businessmodule_issue_city_check)).setChecked(true);
        // The refusal opened no pay dialog.
        assertNull(CwBizSupport.appFragment(a, CityWide_BusinessModule_Dialog_DemandPay.class));
        a.findViewById(R.id.citywide_businessmodule_issue_btn).performClick();
        CityWide_BusinessModule_Dialog_DemandPay pay = CwBizSupport.appFragment(a, CityWide_BusinessModule_Dialog_DemandPay.class);
        assertNotNull(pay);
        // No amount was tapped, so the preselected first one, 10, reaches the dialog as 诚意金：10.0元.
        assertTrue(CwBizSupport.shows(pay.getView(), "诚意金：10.0元"));
    }

    // booking oneself, or without a skill, closes the screen at once with the code's message
    @Test
    public void refusesSelfAndMissingSkill() throws Exception {
        CwBizSupport.loginDemo();
        // Booking one's own mid is refused as soon as the screen opens, and the screen finishes.
        Activity self = openIssue(CwBizSupport.mid(CwBizSupport.DEMO), "1");
        assertEquals("不能约本人哦，换个人试试吧！", CwBizSupport.toast());
        assertTrue(self.isFinishing());
        // Skill id 0 is answered with 所需参数不可为空, and this screen finishes too.
        Activity none = openIssue(CwBizSupport.mid(CwBizSupport.DEMO_PROVIDER), "0");
        assertEquals("所需参数不可为空", CwBizSupport.toast());
        assertTrue(none.isFinishing());
    }
}
