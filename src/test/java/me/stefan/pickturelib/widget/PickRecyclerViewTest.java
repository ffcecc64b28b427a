/*
 * Builds a PickRecyclerView in a plain activity and sets it up through Pickture's builder with
 * three columns, at most three pictures and add/remove images. It then checks the cells and the
 * listener callbacks. Each callback is recorded as a string in events. onRemoved also calls
 * grid.remove, so a removal updates the grid. The test on a full grid shows that removal shrinks
 * the same picturePaths list handed to selected().
 */
package me.stefan.pickturelib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.ddtplatform.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.stefan.pickturelib.Pickture;
import me.stefan.pickturelib.interf.OnOperateListener;

/** The picture grid of "add dynamic" (CityWide_BusinessModule_Act_AddDynamic_View), set up as it sets it up. */
@RunWith(AppTestRunner.class)
public class PickRecyclerViewTest {
    private PickRecyclerView grid;
    /**
     * Passed to selected(); the full-grid test expects removal to shrink this very list.
     */
    private final ArrayList<String> picturePaths = new ArrayList<>();
    private final List<String> events = new ArrayList<>();

    @Before
    public void screen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        grid = new PickRecyclerView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        // Set before any show() call, so every tap made in a test reaches this listener.
        grid.setOnOperateListener(new OnOperateListener() {
            @Override
            public void onItemClicked(String picPath, int position) {
                events.add("open " + position + " " + picPath);
            }

            @Override
            public void onItemLongClicked(String picPath, int position) {
                events.add("long " + position);
            }

            @Override
            public void onRemoved(String picPath, int pos) {
                events.add("remove " + pos + " " + picPath);
                // The callback only reports a tap on the remove mark; this call is what takes the
                // picture out of the grid.
                grid.remove(picPath);
            }

            @Override
            public void onClickAdd() {
                events.add("add");
            }
        });
    }

    private void show(String... paths) {
        picturePaths.addAll(Arrays.asList(paths));
        Pickture.with(grid.getContext()).column(3).max(3).hasCamera(true).selected(picturePaths)
                .addImg(R.drawable.common_icon_add_image).removeImg(R.drawable.common_icon_clear_pressed)
                .showOn(grid);
        // Lets layout run; until it does, findViewByPosition returns null and cell() would give
        // null.
        idle();
    }

    private void idle() {
        AppTestSupport.waitUntil(() -> false, 50);
    }

    private ViewGroup cell(int i) {
        // Null for a position not laid out; in each cell, child 1 is the remove mark per the
        // assertions below.
        return (ViewGroup) grid.getLayoutManager().findViewByPosition(i);
    }

    // Chosen pictures in square cells, then the add cell; a tap opens a picture, the add cell asks for more.
    @Test
    public void picturesThenTheAddCell() {
        show("/sdcard/a.jpg", "/sdcard/b.jpg");
        // Two pictures plus the add cell gives 3 items.
        assertEquals(3, grid.getAdapter().getItemCount());
        View first = cell(0);
        assertTrue(first.getWidth() > 0);
        assertEquals(first.getWidth(), first.getHeight());
        assertEquals(View.VISIBLE, cell(0).getChildAt(1).getVisibility());
        // Cell 2 is the add cell, and it has no visible remove mark.
        assertEquals(View.GONE, cell(2).getChildAt(1).getVisibility());

        cell(1).performClick();
        cell(2).performClick();
        // Position 1 maps to b.jpg, the second path; the add cell reports only "add", with no
        // path.
        assertEquals(Arrays.asList("open 1 /sdcard/b.jpg", "add"), events);
    }

    // At the most pictures there is no add cell; removing one (its mark) brings it back.
    @Test
    public void fullGridHasNoAddCellUntilOneIsRemoved() {
        show("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg");
        // Three pictures reach max(3), so the count stays 3 with no add cell.
        assertEquals(3, grid.getAdapter().getItemCount());
        cell(0).getChildAt(1).performClick();
        idle();
        assertEquals(Arrays.asList("remove 0 /sdcard/a.jpg"), events);
        assertEquals(Arrays.asList("/sdcard/b.jpg", "/sdcard/c.jpg"), picturePaths);
        // After the removal, two pictures plus the returning add cell give 3 items again, and cell
        // 2 shows no mark.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, cell(2).getChildAt(1).getVisibility());
    }

    // hideDeleteSqrl takes the remove marks away.
    @Test
    public void hiddenRemoveMarks() {
        show("/sdcard/a.jpg");
        grid.hideDeleteSqrl();
        // Lets the grid rebind, so the hidden marks appear on the laid-out cells.
        idle();
        assertEquals(View.GONE, cell(0).getChildAt(1).getVisibility());
    }
}
