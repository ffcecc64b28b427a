package com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CommonMenuBean;
import com.teltarex.publicproject.commonmodule.PublicProjectTests;
import com.teltarex.publicproject.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_GlobalInfo;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;

import gateway.Gateway;

/**
 * The home event popup, built as requestHomeEventImgs builds it from the ad list
 * (newInstance(pages).show(activity.getFragmentManager(), "eventImg")).
 */
@RunWith(AppTestRunner.class)
public class PublicProject_CommonModule_DialogFra_EventImgTest {

    private static CityWide_CommonModule_CommonMenuBean page(String icon, String url) {
        CityWide_CommonModule_CommonMenuBean bean = new CityWide_CommonModule_CommonMenuBean();
        bean.setIcon(icon);
        bean.setUrl(url);
        return bean;
    }

    // PP-04: view home event banner popup
    @Test
    public void eventPagesShowAndATapOpensTheEventPage() {
        String base = Gateway.current().base();
        ArrayList<CityWide_CommonModule_CommonMenuBean> pages = new ArrayList<>();
        pages.add(page(base + "/img/E53935.png", base + "/wx/event/1"));
        pages.add(page(base + "/img/00897B.png", base + "/wx/event/2"));
        FragmentActivity host = PublicProjectTests.host();
        // as requestHomeEventImgs does: the stored set is read (through the store's instance) first
        PublicProject_CommonModule_SharePer_GlobalInfo.getInstance();
        assertFalse(JSONArray.toJSONString(pages).equals(PublicProject_CommonModule_SharePer_GlobalInfo.sharePre_GetIsShowEventImg()));
        PublicProject_CommonModule_DialogFra_EventImg dialog = PublicProject_CommonModule_DialogFra_EventImg.newInstance(pages);
        dialog.show(host.getFragmentManager(), "eventImg");
        host.getFragmentManager().executePendingTransactions();
        AppTestSupport.waitUntil(() -> false, 100);
        assertTrue(dialog.getDialog().isShowing());

        // the set shown is remembered, so requestHomeEventImgs shows the same set only once
        assertEquals(JSONArray.toJSONString(pages), PublicProject_CommonModule_SharePer_GlobalInfo.sharePre_GetIsShowEventImg());

        View root = dialog.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(576, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(806, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 576, 806);
        ViewPager pager = AppTestSupport.find(root, ViewPager.class);
        assertNotNull(pager);
        assertTrue(pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();

        Intent next = AppTestSupport.nextStarted(host);
        assertEquals("com.teltarex.publicproject.commonmodule.MVP.View.Implement.Activity.PublicProject_CommonModule_Act_BaseAgentWebX5_View",
                next.getComponent().getClassName());
        assertEquals(base + "/wx/event/1", next.getStringExtra("url"));

        root.findViewById(R.id.publicproject_commonmodule_DialogFraEventIng_close).performClick();
        AppTestSupport.waitUntil(() -> false, 50);
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }
}
