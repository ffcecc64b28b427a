/*
 * Tests the refund form end to end against the test gateway, driving the screen by setting its
 * fields and clicking submit, then checking the stored order. Each test first seeds a logged-in
 * demo member with a paid order and opens the form by route with that order's serial number. The
 * first test checks that an amount above what was paid is refused, then that a valid request moves
 * the order to refunding and shows on the demand's applicant row. The second checks the form's
 * field checks and the zero limit once the order is complete.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.CwOrderSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class CityWidt_BusinessModule_Act_ReimburseActivity_ViewTest {

    // The refund form, opened as the demand's applicant list opens it, shows the refundable
    // amount; more than was paid is refused; with a reason and an amount the order goes to
    // refunding with them, the form closes and the applicant row shows the amount asked for
    @Test
    public void requestRefund() throws Exception {
        // The paid order is worth 1.00, so the form's limit below and the over-limit amount of 2
        // both follow from it.
        String sn = CwOrderSupport.loginDemoWithPaidOrder();
        Activity a = CwBizSupport.open(null, CwBizSupport.R_ + "ReimburseActivity?orderSn=" + sn, null);
        // The limit appears only after the form has loaded the order, so this wait also keeps the
        // typing below from racing the load.
        assertTrue(CwBizSupport.waitShows(a, "最多1.00元"));
        ((TextView) a.findViewById(R.id.citywideBusinessActReimburse_contentEdit)).setText("师傅没来");
        ((TextView) a.findViewById(R.id.citywideBusinessActReimburse_moneyEdit)).setText("2");
        // Clears the toasts recorded so far, so the wait below passes only on a toast that comes
        // after this click.
        ShadowToast.reset();
        a.findViewById(R.id.citywideBusinessActReimburse_issueSubmitBut).performClick();
        // 2 exceeds the 1.00 limit: the gateway's refusal arrives as a toast and the order's
        // status must stay unchanged.
        assertTrue("refused with the gateway's message", AppTestSupport.waitUntil(() -> CwBizSupport.toast() != null, 5000));
        assertFalse(a.isFinishing());
        assertEquals("PaidInFull", CwOrderSupport.order(sn).getString("orderStatus"));
        ((TextView) a.findViewById(R.id.citywideBusinessActReimburse_moneyEdit)).setText("1");
        a.findViewById(R.id.citywideBusinessActReimburse_issueSubmitBut).performClick();
        // A valid request closes the form once the gateway accepts it, so finishing is the signal
        // that the request went through.
        assertTrue(AppTestSupport.waitUntil(a::isFinishing, 5000));
        JSONObject o = CwOrderSupport.order(sn);
        assertEquals("Refunding", o.getString("orderStatus"));
        assertEquals("师傅没来", o.getString("reason"));
        // refundMoney is read as a double and compared with a 0.001 tolerance, so 1 and 1.00 both
        // match.
        assertEquals(1, o.getDoubleValue("refundMoney"), 0.001);
        // The applicant list is reached through the demand's detail screen, keyed by the order's
        // requireId.
        Bundle b = new Bundle();
        b.putString("demandInfoId", o.getString("requireId"));
        Activity info = CwBizSupport.open(null, CwBizSupport.R_ + "DemandInfoActivity", b);
        assertTrue(CwBizSupport.texts(info).toString(), CwBizSupport.waitShows(info, "(已申请退款1.00元)"));
    }

    // the form asks for the reason first, then the amount, and sends nothing meanwhile; a finished
    // order has nothing left to refund
    @Test
    public void refusesMissingFieldsAndShowsNothingRefundableWhenComplete() throws Exception {
        String sn = CwOrderSupport.loginDemoWithPaidOrder();
        Activity a = CwBizSupport.open(null, CwBizSupport.R_ + "ReimburseActivity?orderSn=" + sn, null);
        a.findViewById(R.id.citywideBusinessActReimburse_issueSubmitBut).performClick();
        assertEquals("请输入退款原因", CwBizSupport.toast());
        ((TextView) a.findViewById(R.id.citywideBusinessActReimburse_contentEdit)).setText("不需要了");
        a.findViewById(R.id.citywideBusinessActReimburse_issueSubmitBut).performClick();
        assertEquals("请输入退款金额", CwBizSupport.toast());
        // A wait that never succeeds works as a plain 300 ms pause, giving any wrongly sent
        // request time to land before the checks below.
        AppTestSupport.waitUntil(() -> false, 300);
        assertFalse(a.isFinishing());
        assertEquals("PaidInFull", CwOrderSupport.order(sn).getString("orderStatus"));

        // Once the order is complete, a newly opened form must show a limit of 0.
        CwOrderSupport.complete(sn);
        Activity b = CwBizSupport.open(null, CwBizSupport.R_ + "ReimburseActivity?orderSn=" + sn, null);
        assertTrue(CwBizSupport.waitShows(b, "最多0元"));
    }
}
