package com.teltarex.oilBenefit.commonmodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.oilBenefit.ObSupport;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_WebView_Presenter_Javascript_Implement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The oil-benefit H5 page and network-error page, opened by their routes as the petrol-station page and the router do. */
@RunWith(AppTestRunner.class)
public class OilBenefit_CommonModule_Act_Module_BaseActivity_BaseAgentWebX5_ViewTest {

    // The web route shows the title it is given; the network-error page goes back when the network is up
    @Test
    public void webPageAndNetworkError() throws Exception {
        Activity web = openMapPage();
        assertEquals("OilBenefit_CommonModule_Act_Module_BaseActivity_BaseAgentWebX5_View", web.getClass().getSimpleName());
        assertTrue("shown: " + AppTestSupport.visibleTexts(web), ObSupport.shows(web, "百度网页版地图"));

        Activity error = ObSupport.open(null, "TeltarexOilBenefitRoute://TeltarexOilBenefitModule/networkError", null);
        assertTrue(ObSupport.shows(error, "网络异常"));
        error.findViewById(com.teltarex.oilBenefit.commonmodule.R.id.imgNetworkError).performClick();
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), error.isFinishing());
    }

    // a page that hands the bridge an empty share text leaves the web page open as it was
    @Test
    public void emptyShareDataKeepsThePage() throws Exception {
        Activity web = openMapPage();
        // as the page calls android.setShareData('') on the bridge object
        ((OilBenefit_CommonModule_WebView_Presenter_Javascript_Implement) ((OilBenefit_CommonModule_Act_Module_BaseActivity_BaseAgentWebX5_View) web).getJavascriptInterface()).setShareData("");
        ObSupport.drain(web);
        assertFalse(web.isFinishing());
        assertTrue(ObSupport.shows(web, "百度网页版地图"));
    }

    private static Activity openMapPage() throws Exception {
        Bundle b = new Bundle();
        b.putString("barname", "百度网页版地图");
        b.putString("url", AppTestSupport.gateway().base() + "/img/43A047.png");
        return ObSupport.open(null, "TeltarexOilBenefitRoute://TeltarexOilBenefitModule/interactionWebView", b);
    }
}
