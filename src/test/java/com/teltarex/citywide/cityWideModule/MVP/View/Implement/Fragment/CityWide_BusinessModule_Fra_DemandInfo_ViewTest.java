/*
 * Tests the demand info page, a fragment that is built through its newInstance with a pager and
 * then added to a home screen built by Robolectric. The helper adds a page with its own new pager
 * and returns it once it is attached. The first test checks the applicant card's texts and the
 * consultation types that its video and phone rows pass on. The second builds two pages for two
 * pagers and checks that the page of the first pager still gives that pager its height.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.obtevo.lib.CustomViewpager;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_AdvisoryVideoActivity_View;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_CustomizedHomeActivity_View;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Fra_DemandInfo_ViewTest {

    /** Nothing in the app creates this page: it is built through its newInstance, on a host screen. */
    static CityWide_BusinessModule_Fra_DemandInfo_View page(FragmentActivity host) {
        Bundle args = new Bundle();
        // The page reads its position from its arguments; 0 is the first page.
        args.putInt("position", 0);
        CityWide_BusinessModule_Fra_DemandInfo_View f = CityWide_BusinessModule_Fra_DemandInfo_View.newInstance(args, new CustomViewpager(host));
        // commitNow attaches the page at once into the window's content, so its view exists when
        // the helper returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // A short pause lets the page's own loading settle before tests read it.
        AppTestSupport.waitUntil(() -> false, 100);
        return f;
    }

    // The applicant card shows the pay hint and "立即付款"; its video and phone rows open
    // the consultation screen with type 1 and 2
    @Test
    public void demandCardLeadsToConsultation() throws Exception {
        // The card's consult rows are used logged in.
        CwBizSupport.loginFresh();
        FragmentActivity host = Robolectric.buildActivity(CityWide_BusinessModule_Act_CustomizedHomeActivity_View.class).setup().get();
        CityWide_BusinessModule_Fra_DemandInfo_View f = page(host);
        assertTrue(CwBizSupport.shows(f.getView(), "立即付款"));
        assertTrue(CwBizSupport.shows(f.getView(), "先给Ta支付定金吧"));
        // Drained so that each intent read below comes from the click just before it.
        CwBizSupport.drain(host);
        f.getView().findViewById(R.id.citywide_businessmodule_demand_videoLayout).performClick();
        Intent video = CwBizSupport.started(host);
        assertEquals(CityWide_BusinessModule_Act_AdvisoryVideoActivity_View.class.getName(), CwBizSupport.startedClass(video));
        // The video row passes type "1" under "advisoryTepy"; the phone row passes "2".
        assertEquals("1", video.getExtras().getString("advisoryTepy"));
        f.getView().findViewById(R.id.citywide_businessmodule_demand_telLayout).performClick();
        assertEquals("2", CwBizSupport.started(host).getExtras().getString("advisoryTepy"));
    }

    // A page registers with the pager it was made for, even when a page of another pager was
    // made after it: that pager then takes the page's height
    @Test
    public void pageRegistersWithItsOwnPager() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(CityWide_BusinessModule_Act_CustomizedHomeActivity_View.class).setup().get();
        CustomViewpager pager = new CustomViewpager(host);
        Bundle args = new Bundle();
        args.putInt("position", 0);
        CityWide_BusinessModule_Fra_DemandInfo_View f = CityWide_BusinessModule_Fra_DemandInfo_View.newInstance(args, pager);
        // A second page, with its own new pager, is made after f and before f is added, which is
        // the case this test covers.
        page(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // A fixed width of 720 px and an unspecified height let the pager size itself to its
        // registered page; a height of 0 would mean f registered with the other pager.
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(pager.getMeasuredHeight() > 0);
    }
}
