/*
 * Binds picture URLs to the grid of an inflated dynamics row and checks the cell layout, the
 * overflow label, click reports and hiding when empty. bind sets the URLs, a row position of 5 and
 * a listener that records "row/picture url" into clicked, then waits for layout. cell computes the
 * expected cell side from the grid's width.
 */
package com.obtevo.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.CustomView.CityWide_CommonModule_NineGridLayout;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.ddtplatform.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of a dynamics row (citywide_userinfo_item_personal_dynamics_layout), bound as
 * CityWide_UserInfoModule_Adapter_PersonalDynamics binds it.
 */
@RunWith(AppTestRunner.class)
public class NineGridLayoutTest {
    private CityWide_CommonModule_NineGridLayout grid;
    private final List<String> clicked = new ArrayList<>();

    @Before
    public void row() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout parent = new FrameLayout(activity);
        // Inflating with the frame but without attaching gives the row the frame's layout params;
        // the row is then added by hand.
        View row = LayoutInflater.from(activity).inflate(R.layout.citywide_userinfo_item_personal_dynamics_layout, parent, false);
        parent.addView(row);
        activity.setContentView(parent);
        grid = row.findViewById(R.id.cusNineGridLayout);
    }

    private void bind(int count) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each URL is named by its index, so a click's url shows which picture was tapped.
            urls.add("file:///sdcard/dyn/" + i + ".jpg");
        }
        grid.setUrlList(urls);
        grid.setItemPosition(5);
        grid.mOnClickImageListener = (item, image, url, all, view) -> clicked.add(item + "/" + image + " " + url);
        AppTestSupport.waitUntil(() -> false, 100);
    }

    private int cell() {
        // Three columns with two 3 px gaps: an inner width of 306 gives (306 - 6) / 3 = 100, and
        // the cast drops any fraction.
        return (int) ((grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight() - 3f * 2) / 3);
    }

    // Four pictures stand in two rows of two, each a third of the width; a tap names the row and picture.
    @Test
    public void fourPicturesMakeTwoByTwo() {
        bind(4);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(4, grid.getChildCount());
        int cell = cell();
        assertTrue(cell > 0);
        View last = grid.getChildAt(3);
        assertEquals(cell, last.getWidth());
        // The fourth picture sits in row 2, column 2, one cell and one gap in from the padding, so
        // 103 when the cell is 100.
        assertEquals(grid.getPaddingLeft() + cell + 3, last.getLeft());
        assertEquals(grid.getPaddingTop() + cell + 3, last.getTop());
        // Two rows and one gap: 2 * 100 + 3 = 203, plus the vertical padding.
        assertEquals(2 * cell + 3 + grid.getPaddingTop() + grid.getPaddingBottom(), grid.getHeight());

        grid.getChildAt(2).performClick();
        assertEquals(1, clicked.size());
        // Child 2 is the third picture; 5 is the row position set in bind.
        assertEquals("5/2 file:///sdcard/dyn/2.jpg", clicked.get(0));
    }

    // More than nine: nine cells in three rows and "+N" over the ninth.
    @Test
    public void moreThanNineShowsHowManyMore() {
        bind(11);
        // Eleven URLs give nine picture cells plus one text child over them, ten children in all.
        assertEquals(10, grid.getChildCount());
        View more = grid.getChildAt(9);
        // 11 - 9 = 2 pictures not shown.
        assertEquals("+2", ((TextView) more).getText().toString());
        assertEquals(grid.getChildAt(8).getLeft(), more.getLeft());
        assertEquals(grid.getChildAt(8).getTop(), more.getTop());
        int cell = cell();
        // Three rows and two gaps: 3 * cell + 6.
        assertEquals(3 * cell + 6 + grid.getPaddingTop() + grid.getPaddingBottom(), grid.getHeight());
    }

    // One picture takes a full-width square until it is loaded; no pictures hide the grid.
    @Test
    public void oneOrNone() {
        bind(1);
        assertEquals(1, grid.getChildCount());
        int inner = grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
        assertEquals(inner, grid.getChildAt(0).getWidth());
        assertEquals(inner, grid.getChildAt(0).getHeight());
        grid.setUrlList(new ArrayList<>());
        assertEquals(View.GONE, grid.getVisibility());
    }
}
