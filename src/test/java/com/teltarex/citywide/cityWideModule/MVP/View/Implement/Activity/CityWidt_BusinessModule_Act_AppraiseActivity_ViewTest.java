/*
 * Drives the rating screen for the order named by orderSn in its route. The first test rates a
 * completed order and compares every stored field with what was entered. The second test submits
 * on a paid but not completed order and expects no stored record and no closing.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.CwOrderSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

@RunWith(AppTestRunner.class)
public class CityWidt_BusinessModule_Act_AppraiseActivity_ViewTest {

    /**
     * Reads the stored evaluation records for one order number; the list is empty when none exist.
     */
    private static List<JSONObject> evaluations(String sn) {
        return CwBizSupport.records("evaluation", "orderSn", sn);
    }

    // A completed order rated: the hot tags show, one is tapped, a comment typed, anonymous
    // ticked; the evaluation is stored for the provider and the screen closes
    @Test
    public void rateFinishedService() throws Exception {
        String sn = CwOrderSupport.loginDemoWithPaidOrder();
        // Completing the order is what allows the submit to succeed; the refusal test skips this
        // step.
        CwOrderSupport.complete(sn);
        Activity a = CwBizSupport.open(null, CwBizSupport.R_ + "AppraiseActivity?orderSn=" + sn, null);
        assertTrue(CwBizSupport.waitShows(a, "技术专业"));
        CwBizSupport.tapText(a.getWindow().getDecorView(), "技术专业");
        ((TextView) a.findViewById(R.id.citywideBusinessActAppraise_contentEdit)).setText("修得很好");
        // The counter shows typed characters over the 200 limit: 修得很好 is four characters, hence
        // 4/200.
        assertEquals("4/200", ((TextView) a.findViewById(R.id.citywideBusinessActAppraise_contentLengthTxt)).getText().toString());
        ((CheckBox) a.findViewById(R.id.citywideBusinessActAppraise_check)).setChecked(true);
        a.findViewById(R.id.citywideBusinessActAppraise_issueSubmitBut).performClick();
        // The screen closes only after the evaluation is accepted, so finishing is polled for up
        // to five seconds as the success signal.
        assertTrue(AppTestSupport.waitUntil(a::isFinishing, 5000));
        JSONObject ev = evaluations(sn).get(0);
        assertEquals("修得很好", ev.getString("evaluationComment"));
        assertEquals("Y", ev.getString("isAnonymous"));
        // No rating control is touched, so 3 is the value the screen sends when left as drawn.
        assertEquals("3", ev.getString("workAbility"));
        assertEquals(CwBizSupport.mid(CwBizSupport.DEMO_PROVIDER), ev.getString("serviceMid"));
        // Tapped tag codes are each followed by a comma, so one tag gives "2,".
        assertEquals("2,", ev.getString("impression"));   // the tapped tag's code
        // Rating also marks the order itself as evaluated.
        assertEquals("Y", CwOrderSupport.order(sn).getString("evaluateFlag"));
    }

    // an order not yet complete cannot be rated: nothing stored, the screen stays
    @Test
    public void refusesUnfinishedOrder() throws Exception {
        String sn = CwOrderSupport.loginDemoWithPaidOrder();
        Activity a = CwBizSupport.open(null, CwBizSupport.R_ + "AppraiseActivity?orderSn=" + sn, null);
        a.findViewById(R.id.citywideBusinessActAppraise_issueSubmitBut).performClick();
        // A never-true condition gives an 800 ms pause, letting any asynchronous submit finish
        // before the test checks that nothing happened.
        AppTestSupport.waitUntil(() -> false, 800);
        assertFalse(a.isFinishing());
        assertTrue(evaluations(sn).isEmpty());
    }
}
