/*
 * Checks the red-envelope screen for a member created just now. The usable count must read exactly
 * 0, and the list must show its empty-state text 暂无数据.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.userinfomodule.CwWalletSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import gateway.Gateway;

/** Red envelopes: counts and list of the member. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_RedEnvelope_ViewTest {

    // A new member has no red envelopes: counts 0 and an empty list
    @Test
    public void newMemberHasNone() throws Exception {
        CwWalletSupport.loginFresh();
        Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/RedEnvelopeActivity");
        // Polls for up to 5 seconds because the count is filled in after the screen opens. Any
        // text other than exactly 0, including an empty one, keeps the wait going.
        assertTrue(AppTestSupport.visibleTexts(a).toString(), AppTestSupport.waitUntil(() -> "0".equals(CwWalletSupport.text(a, R.id.tvRedEnvelopeCan)), 5000));
        // Checked only once the count has arrived, so the empty-list text is looked for after
        // loading, not before.
        assertTrue(CwWalletSupport.shows(a, "暂无数据"));
    }
}
