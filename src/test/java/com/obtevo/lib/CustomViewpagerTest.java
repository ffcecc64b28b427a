package com.obtevo.lib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.ddtplatform.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The demand applicants' pager (CityWide demand info pages): each page registers its root view
 * under its index (setObjectForPosition, as CityWide_BusinessModule_Fra_DemandInfo_View does) and
 * the pager, inside a scrolling screen, takes the height of the page shown.
 */
@RunWith(AppTestRunner.class)
public class CustomViewpagerTest {

    // The pager is as tall as the page shown, and changes height with the page.
    @Test
    public void heightFollowsThePageShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        final CustomViewpager pager = new CustomViewpager(activity);
        final int[] heights = {200, 450};
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return heights.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                LinearLayout page = new LinearLayout(container.getContext());
                page.addView(new View(container.getContext()), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heights[position]));
                container.addView(page);
                pager.setObjectForPosition(page, position);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        ScrollView screen = new ScrollView(activity);
        screen.addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(screen);
        AppTestSupport.waitUntil(() -> false, 50);
        assertEquals(200, pager.getHeight());

        pager.setCurrentItem(1, false);
        AppTestSupport.waitUntil(() -> false, 50);
        assertEquals(450, pager.getHeight());
    }
}
