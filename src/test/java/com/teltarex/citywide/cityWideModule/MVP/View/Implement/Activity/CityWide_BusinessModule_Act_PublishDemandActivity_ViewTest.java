/*
 * Drives the demand form for sub-category 21 from its checks through to paying the earnest money.
 * The payment is made through the pay dialog and then the trade-password dialog. `openForm` and
 * `payFromBalance` are also used by other tests. The success test counts the member's stored
 * demands and reads the balance before publishing, then expects one more demand, 10 less balance
 * and the success screen. The refusal test walks the form's checks in order, then shows that a
 * wrong password changes nothing.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Dialog.CityWide_BusinessModule_Dialog_DemandPay;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog.PublicProject_CommonModule_DialogFra_PayPwd;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** Publishing a demand: its questions, the earnest money and paying it from the member's balance. */
@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_PublishDemandActivity_ViewTest {

    /** The form as the service-type list opens it: the picked child category in "childServiceType". */
    static Activity openForm() throws Exception {
        // The category passed is 21, 家电维修, under parent 2, with remark 上门维修; the later checks on
        // stored categories depend on these values.
        Bundle b = new Bundle();
        b.putParcelable("childServiceType", CityWide_BusinessModule_Act_PublishSkillActivity_ViewTest.repair());
        Activity form = CwBizSupport.open(null, CwBizSupport.R_ + "publishDemandActivity", b);
        assertTrue(CwBizSupport.waitShows(form, "上门维修"));
        assertTrue(CwBizSupport.waitShows(form, "50"));
        // Unlike the two waits above, this result is not asserted, so a form without 今天 still
        // opens.
        CwBizSupport.waitShows(form, "今天");
        return form;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Pays the earnest money shown in the pay dialog from the recharge balance with the trade password. */
    static void payFromBalance(Activity host, String pwd) {
        // The pay dialog must already be attached to the host, so this runs only after the publish
        // click has passed the form's checks.
        CityWide_BusinessModule_Dialog_DemandPay pay = CwBizSupport.appFragment(host, CityWide_BusinessModule_Dialog_DemandPay.class);
        assertNotNull("no pay dialog", pay);
        assertTrue("no pay ways", AppTestSupport.waitUntil(() -> CwBizSupport.shows(pay.getView(), "可用充值"), 5000));
        // The text of the recharge row may carry more after its prefix, so the whole text is
        // looked up first and then its view is found.
        View row = CwBizSupport.textView(pay.getView(), firstStarting(pay.getView(), "可用充值"));
        // The label itself may have no click listener, so the loop climbs to the first ancestor
        // that has one, which is the selectable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        pay.getView().findViewById(R.id.citywideBusinessDialogFra_payment).performClick();
        // A short pause gives the password dialog time to be added before it is looked up by its
        // tag.
        AppTestSupport.waitUntil(() -> false, 200);
        PublicProject_CommonModule_DialogFra_PayPwd pwdDialog = (PublicProject_CommonModule_DialogFra_PayPwd)
                ((FragmentActivity) host).getSupportFragmentManager().findFragmentByTag("payPwdDialog");
        assertNotNull("no trade password dialog; toast " + CwBizSupport.toast(), pwdDialog);
        ((TextView) pwdDialog.getView().findViewById(com.teltarex.publicproject.commonmodule.R.id.citywideCommonModuleDialogFraPayPwd_editView)).setText(pwd);
        pwdDialog.getView().findViewById(com.teltarex.publicproject.commonmodule.R.id.citywideCommonModuleDialogFraPayPwd_confirm).performClick();
    }

    /**
     * Returns the first text, in the order `texts` yields them, that begins with the prefix. An
     * AssertionError makes the calling test fail with the prefix named.
     */
    static String firstStarting(View root, String prefix) {
        for (String t : CwBizSupport.texts(root)) {
            if (t.startsWith(prefix)) {
                return t;
            }
        }
        throw new AssertionError("nothing starts with " + prefix);
    }

    // Answer the question, pick the earnest money, pay it from the balance: the demand is
    // stored, the money is taken, and the success screen opens for the new demand
    @Test
    public void publishAndPayEarnestMoney() throws Exception {
        String mobile = CwBizSupport.loginDemo();
        double before = CwBizSupport.balance(mobile);
        // The count is taken before publishing, so the wait below looks for exactly one new demand
        // and ignores any older ones.
        int demands = CwBizSupport.records("require", "mid", CwBizSupport.mid(mobile)).size();
        Activity form = openForm();
        CwBizSupport.tapText(root(form), "今天");
        // Taps the earnest-money option 10, which is the amount expected to leave the balance
        // below.
        CwBizSupport.tapText(root(form), "10");
        form.findViewById(R.id.agreement_checkbox).performClick();
        CwBizSupport.drain(form);
        form.findViewById(R.id.publish_btn).performClick();
        payFromBalance(form, "123456");
        assertTrue("no demand stored; toast " + CwBizSupport.toast(), AppTestSupport.waitUntil(
                () -> CwBizSupport.records("require", "mid", CwBizSupport.mid(mobile)).size() == demands + 1, 5000));
        // The newest demand is taken to be the first record returned.
        JSONObject demand = CwBizSupport.records("require", "mid", CwBizSupport.mid(mobile)).get(0);
        // Sub-category 21 and category 2 are the id and parent of the category passed in
        // `openForm`.
        assertEquals("21", demand.getString("skillSubCategory"));
        assertEquals("2", demand.getString("skillCategory"));
        assertEquals(before - 10, CwBizSupport.balance(mobile), 0.001);
        Intent next = CwBizSupport.waitStarted(form);
        assertEquals(CityWide_BusinessModule_Act_PublishDemandSuccessActivity_View.class.getName(), CwBizSupport.startedClass(next));
        // The success screen gets the stored demand's id as requireId.
        assertEquals(demand.getString("id"), next.getExtras().getString("requireId"));
        assertTrue(form.isFinishing());
    }

    // the form refuses what is missing, in its order: earnest money, then a required question,
    // then the agreement; a wrong trade password stores nothing and takes no money
    @Test
    public void refusesMissingChoicesAndWrongPassword() throws Exception {
        String mobile = CwBizSupport.loginDemo();
        Activity form = openForm();
        // With nothing chosen, the earnest money is the first thing refused.
        form.findViewById(R.id.publish_btn).performClick();
        assertEquals("请选择支付的诚意金", CwBizSupport.toast());
        CwBizSupport.tapText(root(form), "20");
        form.findViewById(R.id.publish_btn).performClick();
        assertEquals("请选择需要服务的时间", CwBizSupport.toast());
        // No pay dialog opens while any check fails.
        assertEquals(null, CwBizSupport.appFragment(form, CityWide_BusinessModule_Dialog_DemandPay.class));

        // The snapshots are taken only now, after the earlier refused clicks, which store nothing.
        double before = CwBizSupport.balance(mobile);
        List<JSONObject> demands = CwBizSupport.records("require", "mid", CwBizSupport.mid(mobile));
        CwBizSupport.tapText(root(form), "明天");
        form.findViewById(R.id.publish_btn).performClick();
        assertEquals("请先同意《发布须知》", CwBizSupport.toast());
        assertEquals(null, CwBizSupport.appFragment(form, CityWide_BusinessModule_Dialog_DemandPay.class));
        form.findViewById(R.id.agreement_checkbox).performClick();
        form.findViewById(R.id.publish_btn).performClick();
        // 654321 differs from the demo member's trade password 123456 used in the success test.
        payFromBalance(form, "654321");
        AppTestSupport.waitUntil(() -> false, 800);   // the dialog reports only success
        assertEquals(demands.size(), CwBizSupport.records("require", "mid", CwBizSupport.mid(mobile)).size());
        assertEquals(before, CwBizSupport.balance(mobile), 0.001);
        // No next screen was started, so a failed payment keeps the form open.
        assertEquals(null, CwBizSupport.started(form));
    }
}
