/*
 * Opens the platform H5 activity through DdtRoutes with a bundle that carries "barname" and "url",
 * then reads the WebView's shadow and the title TextView. Together the two tests cover the page's
 * title rule: a non-empty barname is kept, and an empty one is filled by the title the page
 * reports.
 */
package com.teltarex.ddtplatform.commonmodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.ddtplatform.commonmodule.DdtRoutes;
import com.teltarex.ddtplatform.commonmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The platform's H5 page (route …/interactionWebView): the url and title handed over in the bundle. */
@RunWith(AppTestRunner.class)
public class DdtPlatform_CommonModule_Act_BaseAgentWebX5_ViewTest {
    static final String ROUTE = "TeltarexPlatformRoute://TeltarexPlatformModule/interactionWebView";

    /**
     * Both keys go into a fresh bundle, and DdtRoutes fails the test if the route starts no
     * activity.
     */
    private static Activity open(String barname, String url) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("barname", barname);
        bundle.putString("url", url);
        return DdtRoutes.open(ROUTE, bundle);
    }

    // The H5 page opens the url under the title it was given
    @Test
    public void opensUrlUnderGivenTitle() throws Exception {
        String url = AppTestSupport.gateway().base() + "/img/1E88E5.png";
        Activity page = open("活动", url);
        WebView web = (WebView) page.findViewById(R.id.ddtplatform_commonmodule_webview);
        // The shadow's last loaded URL proves that the page loaded exactly the URL from the
        // bundle.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("活动", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void pageTitleFillsOnlyAnEmptyTitle() throws Exception {
        // An empty barname leaves the title open for the page's own title.
        Activity untitled = open("", AppTestSupport.gateway().base() + "/img/1E88E5.png");
        WebView web = (WebView) untitled.findViewById(R.id.ddtplatform_commonmodule_webview);
        // Calls the WebChromeClient's title callback by hand, standing in for a page that has
        // finished loading.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "网页标题");
        assertEquals("网页标题", ((TextView) untitled.findViewById(R.id.tvTitle)).getText().toString());

        Activity titled = open("活动", AppTestSupport.gateway().base() + "/img/1E88E5.png");
        WebView web2 = (WebView) titled.findViewById(R.id.ddtplatform_commonmodule_webview);
        // The same callback on a page opened with a title must not replace that title.
        shadowOf(web2).getWebChromeClient().onReceivedTitle(web2, "网页标题");
        assertEquals("活动", ((TextView) titled.findViewById(R.id.tvTitle)).getText().toString());
    }
}
