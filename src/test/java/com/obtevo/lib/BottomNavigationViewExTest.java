/*
 * Robolectric tests that inflate the main screen, find its bottom bar, apply the same styling
 * calls the screen makes, and then check the bar's labels and its selection by index. mainScreen
 * builds the activity, styles the bar and records each selected item id into the shared selected
 * list through the listener. Both tests reach the item views through items() and their text
 * through labels().
 */
package com.obtevo.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * The tab bar of the FightGroup main screen (fightgroup_businessmodule_act_main_layout), styled
 * as its initNavigation styles it.
 */
@RunWith(AppTestRunner.class)
public class BottomNavigationViewExTest {
    private BottomNavigationViewEx navigation;
    /**
     * Ids the listener reported, in order. setCurrentItemSelectsByIndex compares this list's size
     * before and after out-of-range calls to show that they report nothing.
     */
    private final List<Integer> selected = new ArrayList<>();

    @Before
    public void mainScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        View page = LayoutInflater.from(activity).inflate(R.layout.fightgroup_businessmodule_act_main_layout, null);
        activity.setContentView(page);
        navigation = page.findViewById(R.id.cusNavigation);
        // Animation and both shifting modes are off so that items keep their place whichever one
        // is selected; allLabelsShowAtOneSize checks this through item 0's left edge.
        navigation.enableAnimation(false);
        navigation.enableShiftingMode(false);
        navigation.enableItemShiftingMode(false);
        navigation.setTextSize(10);
        navigation.setItemIconTintList(null);
        // Returning true accepts the selection; each accepted id is appended to selected.
        navigation.setOnNavigationItemSelectedListener(item -> {
            selected.add(item.getItemId());
            return true;
        });
        AppTestSupport.waitUntil(() -> false, 50);
    }

    private List<BottomNavigationItemView> items() {
        // The cast assumes the menu view is the bar's first child; any other view there throws
        // ClassCastException.
        BottomNavigationMenuView menu = (BottomNavigationMenuView) navigation.getChildAt(0);
        List<BottomNavigationItemView> out = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            out.add((BottomNavigationItemView) menu.getChildAt(i));
        }
        return out;
    }

    /**
     * Walks the item's view tree depth first and gathers every TextView, so labels are found
     * however deeply they are nested.
     */
    private static List<TextView> labels(ViewGroup item) {
        List<TextView> out = new ArrayList<>();
        for (int i = 0; i < item.getChildCount(); i++) {
            View c = item.getChildAt(i);
            if (c instanceof TextView) {
                out.add((TextView) c);
            } else if (c instanceof ViewGroup) {
                out.addAll(labels((ViewGroup) c));
            }
        }
        return out;
    }

    // Every tab shows its label, all at 10 sp, the selected one too (no shifting, no growing
    // label); switching tabs keeps it so.
    @Test
    public void allLabelsShowAtOneSize() {
        // With a scaled density of 2 this is 20 px; each label may differ from it by at most 0.5
        // px.
        float tenSp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, navigation.getResources().getDisplayMetrics());
        navigation.setCurrentItem(3);
        AppTestSupport.waitUntil(() -> false, 50);
        assertEquals(4, items().size());
        for (BottomNavigationItemView item : items()) {
            boolean shown = false;
            for (TextView label : labels(item)) {
                assertEquals(tenSp, label.getTextSize(), 0.5f);
                // An item counts as shown once any one of its labels is visible with non-empty
                // text; its other labels may be hidden.
                shown |= label.getVisibility() == View.VISIBLE && label.getText().length() > 0;
            }
            assertEquals(true, shown);
        }
        // Selection moves from item 3 back to item 0, and item 0's left edge must not move.
        int left = items().get(0).getLeft();
        navigation.setCurrentItem(0);
        AppTestSupport.waitUntil(() -> false, 50);
        assertEquals(left, items().get(0).getLeft());
    }

    // setCurrentItem picks the menu item at that index (as the main screen restores its tab);
    // an index outside the menu changes nothing.
    @Test
    public void setCurrentItemSelectsByIndex() {
        navigation.setCurrentItem(3);
        assertEquals(R.id.fightgroup_businessmodule_TitleUser, navigation.getSelectedItemId());
        assertEquals(R.id.fightgroup_businessmodule_TitleUser, (int) selected.get(selected.size() - 1));
        int before = selected.size();
        // 4 is one past the last of the four items and -1 is below the first; neither may change
        // the selection or reach the listener.
        navigation.setCurrentItem(4);
        navigation.setCurrentItem(-1);
        assertEquals(R.id.fightgroup_businessmodule_TitleUser, navigation.getSelectedItemId());
        assertEquals(before, selected.size());
        // Item 0 stays unchecked, so an out-of-range index does not fall back to the first item.
        assertFalse(navigation.getMenu().getItem(0).isChecked());
    }
}
