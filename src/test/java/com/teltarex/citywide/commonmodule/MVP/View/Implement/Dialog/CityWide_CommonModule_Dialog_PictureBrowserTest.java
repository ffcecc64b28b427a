/*
 * Robolectric tests for the full-screen picture browser dialog. One test builds real data end to
 * end: it downloads pictures from the test gateway, uploads them through the project's upload call
 * and registers a skill that lists them. It then finds that skill's home card in the main activity
 * and opens the browser from it. The other two tests build the browser directly with getInstance
 * over three gateway picture URLs and drive its arrow buttons, page counter, pager and close
 * actions. The helpers pictures, upload and get all read the gateway base URL from AppTestSupport.
 */
package com.teltarex.citywide.commonmodule.MVP.View.Implement.Dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment.CityWide_BusinessModule_Fra_Home_View;
import com.teltarex.citywide.commonmodule.CwScreens;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Full-screen picture browser: opened from a home card's pictures; its arrows, built as SideTrends / Fra_PersonalInfoSkill build it. */
@RunWith(AppTestRunner.class)
public class CityWide_CommonModule_Dialog_PictureBrowserTest {

    /**
     * Three picture URLs under the gateway's /img path; the counter tests expect totals of n/3
     * from this list.
     */
    private static ArrayList<String> pictures() {
        String base = AppTestSupport.gateway().base();
        return new ArrayList<>(Arrays.asList(base + "/img/E53935.png", base + "/img/43A047.png", base + "/img/1E88E5.png"));
    }

    /** A picture uploaded through the app's upload (as the skill screens upload theirs); returns the answer. */
    private static String upload(String colour) throws Exception {
        // The upload call takes a file path, so the picture is first fetched from the gateway and
        // written to the app's cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), colour + ".png");
        Files.write(file.toPath(), get(AppTestSupport.gateway().base() + "/img/" + colour + ".png"));
        // One-element array so the callback lambda can store its result. The result is the
        // returned data string on success, or "failed: " plus the message. It stays null until the
        // callback runs, so the method returns null if no answer came within 5000 ms.
        String[] answer = new String[1];
        CityWide_CommonModule_ProjectUtil_Implement.getInstance().requestUploadFilePicByUrl(RuntimeEnvironment.getApplication(), "tc_skill_file_path",
                file.getPath(), "", (isSucc, msg, bean) -> answer[0] = isSucc ? bean.getData().toString() : "failed: " + msg);
        AppTestSupport.waitUntil(() -> answer[0] != null, 5000);
        return answer[0];
    }

    /**
     * Reads the whole body of a URL as bytes; the tests compare pictures by these bytes rather
     * than by URL.
     */
    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    // A provider's uploaded pictures show on its home card; a tap opens them full screen
    // (loaded from the gateway), the arrows step through, the cross closes
    @Test
    public void homeCardPictureOpensUploadedPictures() throws Exception {
        String provider = AppLogin.freshMobile();
        String token = AppLogin.register(provider, AppLogin.PASSWORD).getString("token");
        // provider.substring(5) makes the intro text unique per run, so waitShows and textView
        // find this provider's card and no other.
        String intro = "相册" + provider.substring(5);
        // The two upload answers joined by a comma form the skillImg value, so the browser should
        // later receive exactly two URLs.
        String pictures = upload("E53935") + "," + upload("43A047");
        assertTrue(CwBizSupport.call("DDT_TC_SKILL_ADD", AppLogin.params("skillCategory", "2", "skillSubCategory", "11",
                "serviceIntroduced", intro, "skillImg", pictures, "Price", "60", "Unit", "次"), token).getBooleanValue("success"));
        // The home screen is opened only after switching to a visitor session.
        CwBizSupport.visitor();
        FragmentActivity main = (FragmentActivity) CwBizSupport.open(CwBizSupport.R_ + "mainActivity");
        View home = CwBizSupport.fragment(main, CityWide_BusinessModule_Fra_Home_View.class).getView();
        assertTrue(CwBizSupport.waitShows(home, intro));
        View card = CwBizSupport.textView(home, intro);
        // Walks up from the intro TextView until the parent is the RecyclerView, leaving card at
        // the list row that holds the picture view.
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        // Copied into an effectively final local so the polling lambda below can use it.
        View row = card;
        assertTrue(AppTestSupport.waitUntil(() -> {
            // Each poll advances time by 20 before checking, so pending work on the row can run.
            // The picture view must both exist and be shown within 3000 ms.
            AppTestSupport.advance(20);
            return row.findViewById(R.id.pic_cardview) != null && row.findViewById(R.id.pic_cardview).isShown();
        }, 3000));
        row.findViewById(R.id.pic_cardview).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> CwBizSupport.fragment(main, CityWide_CommonModule_Dialog_PictureBrowser.class) != null, 2000));
        CityWide_CommonModule_Dialog_PictureBrowser browser = CwBizSupport.fragment(main, CityWide_CommonModule_Dialog_PictureBrowser.class);
        List<String> urls = browser.getArguments().getStringArrayList("picUrls");
        assertEquals(2, urls.size());
        String base = AppTestSupport.gateway().base();
        // The browser holds the upload answers, not the gateway's /img addresses, so the pictures
        // are compared by their downloaded bytes.
        assertArrayEquals("the browser loads the uploaded picture", get(base + "/img/E53935.png"), get(urls.get(0)));
        assertArrayEquals(get(base + "/img/43A047.png"), get(urls.get(1)));
        View view = browser.getView();
        TextView number = (TextView) view.findViewById(R.id.page_number);
        assertEquals("1/2", number.getText().toString());
        // backward_btn steps to the next picture, so the counter goes from 1/2 to 2/2.
        view.findViewById(R.id.backward_btn).performClick();
        assertEquals("2/2", number.getText().toString());
        view.findViewById(R.id.icon_close).performClick();
        assertTrue(CwScreens.closed(browser));
    }

    @Test
    public void arrowsStopAtFirstAndLastPicture() throws Exception {
        FragmentActivity host = CwScreens.host();
        // Opened at index 0, so forward_btn has no earlier picture to step to; the browser toasts
        // instead and the counter stays at 1/3.
        CityWide_CommonModule_Dialog_PictureBrowser first = CityWide_CommonModule_Dialog_PictureBrowser.getInstance(false, pictures(), 0);
        View view = CwScreens.show(host, first, null);
        view.findViewById(R.id.forward_btn).performClick();
        assertEquals("当前页为第一页", ShadowToast.getTextOfLatestToast());
        assertEquals("1/3", ((TextView) view.findViewById(R.id.page_number)).getText().toString());
        // Dismissed before the second browser is shown on the same host.
        first.dismiss();

        // Opened at index 2, the last of three, so backward_btn has nowhere to go and the pager
        // stays on item 2.
        CityWide_CommonModule_Dialog_PictureBrowser last = CityWide_CommonModule_Dialog_PictureBrowser.getInstance(true, pictures(), 2);
        View lastView = CwScreens.show(host, last, null);
        lastView.findViewById(R.id.backward_btn).performClick();
        assertEquals("当前页为最后一页", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((ViewPager) lastView.findViewById(R.id.photo_viewpager)).getCurrentItem());
    }

    @Test
    public void swipingKeepsTheCounterAndTappingThePictureCloses() throws Exception {
        FragmentActivity host = CwScreens.host();
        CityWide_CommonModule_Dialog_PictureBrowser browser = CityWide_CommonModule_Dialog_PictureBrowser.getInstance(false, pictures(), 0);
        View view = CwScreens.show(host, browser, null);
        ViewPager pager = (ViewPager) view.findViewById(R.id.photo_viewpager);
        // Moving the pager to item 2 updates the counter to index plus one over the size: 2 + 1 =
        // 3, giving 3/3.
        pager.setCurrentItem(2);
        assertEquals("3/3", ((TextView) view.findViewById(R.id.page_number)).getText().toString());
        // forward_btn steps back from the pager's current item 2 to 1, showing that the arrows
        // follow the pager rather than the starting index.
        view.findViewById(R.id.forward_btn).performClick();
        assertEquals("the arrows step from the swiped-to picture", 1, pager.getCurrentItem());
        // The condition never holds, so this call only waits the 100 ms, giving the pager time to
        // lay out the page that holds the picture view.
        AppTestSupport.waitUntil(() -> false, 100);
        View picture = pager.findViewById(R.id.citywide_commonmodule_img_picture);
        picture.performClick();
        assertTrue(CwScreens.closed(browser));
    }
}
