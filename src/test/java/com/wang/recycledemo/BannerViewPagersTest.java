package com.wang.recycledemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.wang.recycledemo.widget.AutoScrollViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The banners as the user-centre and home screens set them up: pictures, titles, links. */
@RunWith(AppTestRunner.class)
public class BannerViewPagersTest {
    private Activity activity;
    private final List<String> loaded = new ArrayList<>();
    private final List<String> opened = new ArrayList<>();
    private final List<String> tabs = new ArrayList<>();

    private static List<Banner_ViewPager_Bean> entries() {
        return Arrays.asList(new Banner_ViewPager_Bean("a.png", "春季团购", "http://127.0.0.1/a"),
                new Banner_ViewPager_Bean("b.png", "加油特惠", "http://127.0.0.1/b"),
                new Banner_ViewPager_Bean("c.png", "新人专享", "http://127.0.0.1/c"));
    }

    @Before
    public void screen() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.teltarex.ddtplatform.app.R.style.AppTheme);
    }

    private void show(View banner) {
        LinearLayout root = new LinearLayout(activity);
        root.addView(banner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        activity.setContentView(root);
        AppTestSupport.waitUntil(() -> false, 50);
    }

    private static void clickPage(AutoScrollViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof ImageView) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no page shown");
    }

    private BannerViewPagers banner() {
        BannerViewPagers banner = new BannerViewPagers(activity);
        banner.setOnConfigItemListener((imageView, url) -> loaded.add(url));
        banner.setOnUrlSkipListener(info -> opened.add(info[0] + " " + info[1]));
        banner.setBannerTabListener((index, size) -> tabs.add(index + "/" + size));
        banner.setBannerViewPager(entries());
        show(banner);
        return banner;
    }

    // The banner shows the first entry's picture and title with one dot an entry, turns to the
    // next entry every 5 s (telling the screen), and a tap opens the entry shown.
    @Test
    public void pagesOnAndOpensTheEntryShown() {
        BannerViewPagers banner = banner();
        TextView title = banner.findViewById(R.id.home_banner_tag_title);
        assertEquals("春季团购", title.getText().toString());
        assertEquals(3, banner.getBannerTagLayout().getChildCount());
        assertTrue(loaded.contains("a.png"));

        AppTestSupport.advance(5100);
        assertEquals("加油特惠", title.getText().toString());
        assertEquals(Arrays.asList("1/3"), tabs);

        clickPage(banner.getAutoScrollViewPager());
        assertEquals(Arrays.asList("http://127.0.0.1/b 加油特惠"), opened);
    }

    // A screen that reloads its banner (a refresh) while the second entry is shown: the one
    // dot marked is the entry shown, also after the next turn.
    @Test
    public void reloadedBannerMarksTheDotOfTheEntryShown() {
        BannerViewPagers banner = banner();
        AppTestSupport.advance(5100);
        banner.setBannerViewPager(entries());
        AppTestSupport.waitUntil(() -> false, 50);
        assertEquals("加油特惠", ((TextView) banner.findViewById(R.id.home_banner_tag_title)).getText().toString());
        assertEquals(Arrays.asList(1), markedDots(banner));

        AppTestSupport.advance(5100);
        assertEquals(Arrays.asList(2), markedDots(banner));
    }

    private static List<Integer> markedDots(BannerViewPagers banner) {
        List<Integer> marked = new ArrayList<>();
        LinearLayout dots = banner.getBannerTagLayout();
        for (int i = 0; i < dots.getChildCount(); i++) {
            if (shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId() == R.mipmap.icon_tab_iv1) {
                marked.add(i);
            }
        }
        return marked;
    }

    // Past the last entry the banner comes round to the first again.
    @Test
    public void loopsRound() {
        BannerViewPagers banner = banner();
        banner.setCurrentItem(3);
        AppTestSupport.waitUntil(() -> false, 50);
        assertEquals("春季团购", ((TextView) banner.findViewById(R.id.home_banner_tag_title)).getText().toString());
        assertEquals(Arrays.asList("0/3"), tabs);
    }

    // A touch stops the turning while the finger is down.
    @Test
    public void touchHoldsThePage() {
        BannerViewPagers banner = banner();
        AutoScrollViewPager pager = banner.getAutoScrollViewPager();
        pager.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        AppTestSupport.advance(6000);
        assertEquals(0, pager.getCurrentItem());
        pager.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        AppTestSupport.advance(5100);
        assertEquals(1, pager.getCurrentItem());
    }

    // The home screen's card banner: half as high as wide (setBannerWideProportion(2)), one step
    // back from the first entry shows the last, and a tap opens that one.
    @Test
    public void cardBannerWrapsBackAndKeepsItsProportion() {
        BannerCardViewPager banner = new BannerCardViewPager(activity);
        banner.setBannerWideProportion(2);
        banner.setBannerTagTitleVisibility(View.GONE);
        banner.setOnConfigItemListener((imageView, url) -> loaded.add(url));
        banner.setOnUrlSkipListener(info -> opened.add(info[0] + " " + info[1]));
        banner.setBannerCardViewPager(entries());
        show(banner);
        assertEquals(banner.getWidth() / 2, banner.findViewById(R.id.home_banner_layout).getHeight());

        banner.setCurrentItem(banner.getNowIndex() - 1);
        AppTestSupport.waitUntil(() -> false, 50);
        assertEquals(2, banner.getNowIndex());
        clickPage(banner.getAutoScrollViewPager());
        assertEquals(Arrays.asList("http://127.0.0.1/c 新人专享"), opened);
    }
}
