/*
 * Tests the share menu popup that is shown over a caller's layout. channels builds four share
 * entries that have the same title, link and text and differ only in label and icon. The content
 * view is measured and laid out at 720 by 1280 so that its RecyclerView creates item views, and
 * channel then finds an item by its label. ShareEvents collects share results from the default
 * EventBus and is unregistered after each test. The second test follows the QR channel into the
 * poster window and checks the file that saving writes, its gallery entry and its media scan.
 */
package com.teltarex.publicproject.commonmodule.MVP.View.Implement.PopupWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_Share;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;
import com.teltarex.publicproject.commonmodule.PublicProjectTests;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_SD_FilePath;
import com.teltarex.publicproject.commonmodule.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The share menu, built as OB OilCardRecharge / Partners / CW PersonalData build it: the four
 * channels with one title, link and text, shown over the caller's layout.
 */
@RunWith(AppTestRunner.class)
public class PublicProject_CommonModule_Module_PopupWindow_ViewTest {
    /**
     * EventBus needs a public subscriber method annotated with Subscribe; every share event posted
     * while this object is registered is added to got.
     */
    public static class ShareEvents {
        public final List<PublicProject_CommonModule_EventBus_Share> got = new ArrayList<>();

        @Subscribe
        public void onShare(PublicProject_CommonModule_EventBus_Share event) {
            got.add(event);
        }
    }

    /**
     * A new instance for each test, so events from one test never reach another.
     */
    private final ShareEvents events = new ShareEvents();

    /**
     * Unregistering after each test stops the default bus from keeping this subscriber once the
     * test is over.
     */
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    /**
     * The four entries differ only in label and icon; the title, link and text are the same for
     * each.
     */
    private static List<PublicProject_CommonModule_Bean_CommonShare> channels() {
        String title = "邀请你一起加油省钱";
        // A local address, so a share can never point at a real page.
        String url = "http://127.0.0.1/share/partner";
        String content = "买油卡套餐，按月返油";
        List<PublicProject_CommonModule_Bean_CommonShare> list = new ArrayList<>();
        list.add(new PublicProject_CommonModule_Bean_CommonShare("微信好友", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_weixin, title, url, content));
        list.add(new PublicProject_CommonModule_Bean_CommonShare("朋友圈", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_circle, title, url, content));
        list.add(new PublicProject_CommonModule_Bean_CommonShare("QQ好友", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_qq, title, url, content));
        list.add(new PublicProject_CommonModule_Bean_CommonShare("二维码", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_qr_code, title, url, content));
        return list;
    }

    /**
     * The content view's children exist only after a measure and a layout; before that the grid
     * would have no children to search.
     */
    private static View laidOut(PopupWindow window) {
        View content = window.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 720, 1280);
        return content;
    }

    /**
     * Looks only at the grid's laid-out children and throws AssertionError when no tvName text
     * equals name.
     */
    private static View channel(PopupWindow menu, String name) {
        RecyclerView grid = (RecyclerView) laidOut(menu).findViewById(R.id.recViewForShareMenu);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.tvName)).getText().toString())) {
                return item;
            }
        }
        throw new AssertionError("no channel " + name);
    }

    // Share to WeChat/Moments/QQ, save QR poster
    @Test
    public void shareToWeChatReportsTheOutcomeAndClosesTheMenu() {
        // Registering before the click makes sure the share result posted for it is collected.
        EventBus.getDefault().register(events);
        FragmentActivity host = PublicProjectTests.host();
        // The layout resource is the screen the menu is shown over; the entries fill its grid.
        PopupWindow menu = new PublicProject_CommonModule_Module_PopupWindow_View()
                .showShareMenuPopupWindow(R.layout.oilbenefit_businessmodule_act_partner_layout, host, channels());
        assertTrue(menu.isShowing());

        channel(menu, "微信好友").performClick();
        // Waits up to 2000 ms for the first share event to arrive.
        AppTestSupport.waitUntil(() -> !events.got.isEmpty(), 2000);

        // WeChat is not installed here: the share fails at once, for WeChat
        assertEquals(1, events.got.size());
        // Exactly one event came, it reports failure, and the menu has closed.
        assertFalse(events.got.get(0).isShareSuccess());
        assertFalse(menu.isShowing());
    }

    /**
     * "二维码" opens the poster window, which asks the share-poster address (WX_SHARE_URL?mobile=)
     * for the member's poster images; 保存图片 downloads the poster shown into the share-poster
     * folder under its own file name, puts it in the gallery and has the media scanner scan it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the gallery decodes the saved file (ImageDecoder)
    public void qrCodeSavesTheMembersPoster() throws Exception {
        // A logged-in member is needed because the poster address is requested for that member's
        // mobile.
        PublicProjectTests.loggedInMember(false);
        FragmentActivity host = PublicProjectTests.host();
        PopupWindow menu = new PublicProject_CommonModule_Module_PopupWindow_View()
                .showShareMenuPopupWindow(R.layout.oilbenefit_businessmodule_act_partner_layout, host, channels());
        channel(menu, "二维码").performClick();

        // Tapping "二维码" opens a second popup, which is the newest one the application shadow has
        // seen.
        PopupWindow qr = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(qr.isShowing());
        View save = qr.getContentView().findViewById(R.id.lySave);
        // Waits up to 5000 ms until the save view has a click listener, as the test expects once
        // the poster window is ready.
        assertTrue(AppTestSupport.waitUntil(save::hasOnClickListeners, 5000));
        // Emptying the poster folder first means any single file found after saving is the new
        // one.
        File folder = new File(PublicProject_CommonModule_SD_FilePath.sharePagePath);
        File[] old = folder.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }

        save.performClick();
        // Waits up to 5000 ms for the success toast before looking at the folder.
        assertTrue(AppTestSupport.waitUntil(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // the poster the gateway drew (/img/RRGGBB.png, one colour), under its own name
        File saved = folder.listFiles()[0];
        // Exactly one file, so the save wrote a single poster.
        assertEquals(1, folder.listFiles().length);
        String name = saved.getName();
        // The first six characters of the file name are read as a hex RGB value and compared with
        // the top-left pixel with alpha removed; a name starting "ff0000" needs a pixel of
        // 0xFF0000.
        assertEquals(Integer.parseInt(name.substring(0, 6), 16), BitmapFactory.decodeFile(saved.getPath()).getPixel(0, 0) & 0xFFFFFF);
        // in the gallery under the same name, and scanned
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().stream().anyMatch(i ->
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(i.getUri()) && name.equals(i.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME))));
        // The media scan broadcast has to carry the file Uri of the saved poster.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i ->
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && Uri.fromFile(saved).equals(i.getData())));
    }
}
