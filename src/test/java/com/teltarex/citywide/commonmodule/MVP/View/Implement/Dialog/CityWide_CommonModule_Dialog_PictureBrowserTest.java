package com.teltarex.citywide.commonmodule.MVP.View.Implement.Dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.CwScreens;
import com.teltarex.citywide.commonmodule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Full-screen picture browser, built as SideTrends / Fra_PersonalInfoSkill build it. */
@RunWith(AppTestRunner.class)
public class CityWide_CommonModule_Dialog_PictureBrowserTest {

    private static ArrayList<String> pictures() {
        String base = AppTestSupport.gateway().base();
        return new ArrayList<>(Arrays.asList(base + "/img/E53935.png", base + "/img/43A047.png", base + "/img/1E88E5.png"));
    }

    // CW-C-01: the tapped picture opens full screen, the arrows step through, the cross closes
    @Test
    public void opensAtTappedPictureStepsAndCloses() throws Exception {
        FragmentActivity host = CwScreens.host();
        CityWide_CommonModule_Dialog_PictureBrowser browser = CityWide_CommonModule_Dialog_PictureBrowser.getInstance(false, pictures(), 1);
        View view = CwScreens.show(host, browser, null);
        ViewPager pager = (ViewPager) view.findViewById(R.id.photo_viewpager);
        TextView number = (TextView) view.findViewById(R.id.page_number);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", number.getText().toString());
        view.findViewById(R.id.backward_btn).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/3", number.getText().toString());
        view.findViewById(R.id.forward_btn).performClick();
        assertEquals("2/3", number.getText().toString());
        view.findViewById(R.id.icon_close).performClick();
        assertTrue(CwScreens.closed(browser));
    }

    @Test
    public void arrowsStopAtFirstAndLastPicture() throws Exception {
        FragmentActivity host = CwScreens.host();
        CityWide_CommonModule_Dialog_PictureBrowser first = CityWide_CommonModule_Dialog_PictureBrowser.getInstance(false, pictures(), 0);
        View view = CwScreens.show(host, first, null);
        view.findViewById(R.id.forward_btn).performClick();
        assertEquals("当前页为第一页", ShadowToast.getTextOfLatestToast());
        assertEquals("1/3", ((TextView) view.findViewById(R.id.page_number)).getText().toString());
        first.dismiss();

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
        pager.setCurrentItem(2);
        assertEquals("3/3", ((TextView) view.findViewById(R.id.page_number)).getText().toString());
        view.findViewById(R.id.forward_btn).performClick();
        assertEquals("the arrows step from the swiped-to picture", 1, pager.getCurrentItem());
        AppTestSupport.waitUntil(() -> false, 100);
        View picture = pager.findViewById(R.id.citywide_commonmodule_img_picture);
        picture.performClick();
        assertTrue(CwScreens.closed(browser));
    }
}
