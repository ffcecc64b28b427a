/*
 * Checks that a share made through the app is reported on the default EventBus only once the
 * sharing client comes back through the app's callback activity. Each test marks the client's
 * package as installed and starts a share from the UI: the share menu popup in one test, and an H5
 * page's right-hand title button in the other, which appears after the page's JavaScript bridge
 * receives share data. It then checks that the next started intent goes to that client, and
 * launches the callback activity with a result code. A ShareEvents subscriber is registered before
 * each test and records every event as a "platform:success" string.
 */
package com.teltarex.ddtplatform.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_WebView_Presenter_Javascript_Implement;
import com.teltarex.ddtplatform.app.wxapi.WXEntryActivity;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_Share;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.PopupWindow.PublicProject_CommonModule_Module_PopupWindow_View;
import com.teltarex.publicproject.commonmodule.PublicProjectTests;
import com.teltarex.publicproject.commonmodule.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The screens WeChat and Weibo return to after a share (declared in the manifest, opened by the
 * client by their class names), on a device where the client is installed: a share handed to the
 * client comes back through them, and the app's share listener reports the client's answer.
 */
@RunWith(AppTestRunner.class)
public class ShareCallbackActivitiesTest {
    /**
     * Collects share events in arrival order, so comparing the list's toString with
     * "[weixin:true]" proves there was exactly one event with that value.
     */
    public static class ShareEvents {
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void onShare(PublicProject_CommonModule_EventBus_Share event) {
            // Packs the platform and outcome into one string, for example "sina" and false become
            // "sina:false".
            got.add(event.getPlatform() + ":" + event.isShareSuccess());
        }
    }

    /**
     * Registers a bare PackageInfo that holds only the package name in Robolectric's package
     * manager, so lookups for that client package find it.
     */
    private static void install(String client) {
        PackageInfo info = new PackageInfo();
        info.packageName = client;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The client comes back to the app's callback screen with its answer, as WeChat/Weibo start it. */
    private static Activity returnFromClient(Class<?> cls, String codeKey, int code) throws Exception {
        // The intent names the class inside the app's own package explicitly and carries the
        // result code under codeKey, as the client would send it.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setComponent(new ComponentName(app.getPackageName(), cls.getName())).putExtra(codeKey, code);
        // Fails early, with the class name, if the manifest does not declare the activity, instead
        // of failing later inside the launch.
        assertNotNull("declared in the manifest: " + cls, app.getPackageManager().resolveActivity(intent, 0));
        return AppTestSupport.launch(intent).get();
    }

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final ShareEvents events = new ShareEvents();

    @Before
    public void setUp() {
        EventBus.getDefault().register(events);
    }

    // A WeChat share from the share menu comes back through WXEntryActivity and is reported shared
    @Test
    public void weChatShareComesBackThroughWXEntryActivity() throws Exception {
        install("com.tencent.mm");
        FragmentActivity host = PublicProjectTests.host();
        // A one-entry share list, so the only row in the menu is the WeChat entry.
        PopupWindow menu = new PublicProject_CommonModule_Module_PopupWindow_View().showShareMenuPopupWindow(R.layout.oilbenefit_businessmodule_act_partner_layout, host,
                Collections.singletonList(new PublicProject_CommonModule_Bean_CommonShare("微信好友", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_weixin,
                        "邀请你一起加油省钱", "http://127.0.0.1/share/partner", "买油卡套餐，按月返油")));
        View content = menu.getContentView();
        // The content view is measured and laid out at an exact 720 x 1280, because RecyclerView
        // creates its child rows only during layout; without this, getChildAt(0) would find no row
        // to click.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 720, 1280);
        ((RecyclerView) content.findViewById(R.id.recViewForShareMenu)).getChildAt(0).performClick();
        // The condition never holds, so this call only lets queued work run for 100 ms.
        AppTestSupport.waitUntil(() -> false, 100);
        assertEquals("com.tencent.mm", AppTestSupport.nextStarted(host).getPackage());
        // Nothing may be reported while the share is still with the client.
        assertTrue(events.got.isEmpty());

        // In this flow, result code 0 ends up reported as weixin:true.
        Activity weChat = returnFromClient(WXEntryActivity.class, "result", 0);
        assertTrue(weChat.isFinishing());
        assertEquals("[weixin:true]", events.got.toString());
    }

    // a Weibo share from an H5 page's share panel comes back through WBShareActivity, cancelled
    @Test
    public void weiboShareComesBackThroughWBShareActivity() throws Exception {
        install("com.sina.weibo");
        Application app = RuntimeEnvironment.getApplication();
        // Opens an H5 page for a gateway image URL through the shared URL judge, which starts an
        // activity from the application.
        new CityWide_CommonModule_ProjectUtil_Implement().urlIntentJudge(app, AppTestSupport.gateway().base() + "/img/00897B.png", "邀请好友");
        Activity page = AppTestSupport.launch(shadowOf(app).getNextStartedActivity()).get();
        WebView web = (WebView) page.findViewById(com.teltarex.citywide.commonmodule.R.id.citywide_commonmodule_webview);
        ((CityWide_CommonModule_WebView_Presenter_Javascript_Implement) shadowOf(web).getJavascriptInterface("android"))
                .setShareData("{\"link\":\"http://127.0.0.1/share\",\"title\":\"同城\",\"content\":\"来看看\",\"iconUrl\":\"\"}");
        TextView share = (TextView) page.findViewById(com.teltarex.citywide.commonmodule.R.id.tvRightTitleRight);
        // The share button appears only after the share data is handled, so the test waits up to
        // 1000 ms and asserts that it appeared.
        assertTrue(AppTestSupport.waitUntil(() -> share.getVisibility() == View.VISIBLE, 1000));
        share.performClick();
        AppTestSupport.waitUntil(() -> false, 100);
        assertEquals("com.sina.weibo", AppTestSupport.nextStarted(page).getPackage());

        // Result code 1 comes back as sina:false, which is a cancelled share.
        Activity weibo = returnFromClient(WBShareActivity.class, "result", 1);
        assertTrue(weibo.isFinishing());
        assertEquals("[sina:false]", events.got.toString());
    }
}
