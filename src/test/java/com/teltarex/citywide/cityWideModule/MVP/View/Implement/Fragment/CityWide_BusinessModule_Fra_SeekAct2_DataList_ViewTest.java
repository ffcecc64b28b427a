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

import java.util.List;

@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Fra_SeekAct2_DataList_ViewTest {

    // CW-B-04: a provider found by search: its card offers "提醒"; the price dialog
    // (buy_notice_onilne_money, 1 元/月) is confirmed with "开启": the reminder is stored for the
    // provider and the card shows "已提醒"
    @Test
    public void turnOnOnlineReminder() throws Exception {
        String provider = AppLogin.registerFresh();
        String intro = "上线提醒" + provider.substring(5);
        CwBizSupport.seedSkill(CwBizSupport.token(provider, AppLogin.PASSWORD), "21", intro);
        String mobile = CwBizSupport.loginFresh();
        FragmentActivity seek = (FragmentActivity) CwBizSupport.open(CwBizSupport.R_ + "seekActivity");
        ((TextView) seek.findViewById(R.id.citywideSeekAct_seekKeywordEdit)).setText(intro);
        seek.findViewById(R.id.citywideSeekAct_seekBut).performClick();
        AppTestSupport.waitUntil(() -> false, 200);
        CityWide_BusinessModule_Fra_SeekAct2_DataList_View results = CwBizSupport.fragment(seek, CityWide_BusinessModule_Fra_SeekAct2_DataList_View.class);
        assertNotNull(results);
        assertTrue(AppTestSupport.waitUntil(() -> CwBizSupport.shows(results.getView(), intro), 5000));
        View card = ((RecyclerView) AppTestSupport.find(results.getView(), RecyclerView.class)).getChildAt(0);
        View remind = card.findViewById(R.id.remind_btn);
        assertTrue("the card shows " + CwBizSupport.texts(card), remind.isEnabled());
        remind.performClick();
        assertTrue(AppTestSupport.waitUntil(() -> dialog(results) != null && dialog(results).getView() != null, 5000));
        assertTrue(CwBizSupport.shows(dialog(results).getView(), "（1元/月）"));
        CwBizSupport.tapText(dialog(results).getView(), "开启");
        assertTrue(AppTestSupport.waitUntil(() -> !CwBizSupport.records("onlinenotice", "mid", CwBizSupport.mid(mobile)).isEmpty(), 5000));
        List<JSONObject> notices = CwBizSupport.records("onlinenotice", "mid", CwBizSupport.mid(mobile));
        assertEquals(CwBizSupport.mid(provider), notices.get(0).getString("noticeId"));
        assertTrue(CwBizSupport.waitShows(results.getView(), "已提醒"));
    }

    private static Fragment dialog(Fragment host) {
        return host.getChildFragmentManager().findFragmentByTag("CityWide_CommonModule_DialogFragment_Img");
    }
}
