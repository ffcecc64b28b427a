/*
 * Opens the picture viewer with a start position, a path list and isShowDelete in its extras. It
 * checks the page counter, the delete event the viewer posts on the default EventBus, and that a
 * tap on the page closes it. texts() gathers only the direct TextView children of the content
 * view's first child, which is where the delete label is found.
 */
package me.stefan.pickturelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.stefan.pickturelib.constant.Constant;
import me.stefan.pickturelib.eventBus.Pickture_DeleteImageEventBus;

@RunWith(AppTestRunner.class)
public class ViewPagerActivityTest {
    public static class Deleted {
        final List<String> paths = new ArrayList<>();

        @Subscribe
        public void on(Pickture_DeleteImageEventBus event) {
            // Records each deletion as "position path" so a single list comparison checks both
            // values.
            paths.add(event.getPosition() + " " + event.getPicPath());
        }
    }

    // The viewer as "add dynamic" opens it on a tapped picture: "2/3" shows; 删除 tells the
    // screen which picture went and moves on; a tap on the picture closes it.
    @Test
    public void browseDeleteAndClose() throws Exception {
        Bundle bundle = new Bundle();
        // Position 1 is zero-based, so the viewer opens on b.jpg and the counter reads 2/3.
        bundle.putInt(Constant.VIEW_PAGER_POS, 1);
        bundle.putStringArrayList(Constant.VIEW_PAGER_PATH, new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg")));
        bundle.putBoolean("isShowDelete", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPagerActivity.class).putExtras(bundle);
        Activity viewer = AppTestSupport.launch(intent).get();
        assertTrue(AppTestSupport.visibleTexts(viewer).containsAll(AppTestSupport.list("2/3", "删除")));

        Deleted deleted = new Deleted();
        // Registered only around the click; posting-thread delivery means the event arrives before
        // unregister runs.
        EventBus.getDefault().register(deleted);
        try {
            // Clicks every direct TextView labelled 删除; exactly one such label gives the single
            // event expected below.
            for (TextView t : texts(viewer)) {
                if ("删除".contentEquals(t.getText())) {
                    t.performClick();
                }
            }
        } finally {
            EventBus.getDefault().unregister(deleted);
        }
        assertEquals(Arrays.asList("1 /sdcard/b.jpg"), deleted.paths);
        AppTestSupport.waitUntil(() -> false, 50);
        // With two pictures left, the counter is recomputed over the new total.
        assertTrue(AppTestSupport.visibleTexts(viewer).contains("2/2"));

        android.support.v4.view.ViewPager pager = AppTestSupport.find(viewer.getWindow().getDecorView(), android.support.v4.view.ViewPager.class);
        // The first pager child stands for the page shown; the click on it should end in finish().
        pager.getChildAt(0).performClick();
        assertTrue(viewer.isFinishing());
    }

    private static List<TextView> texts(Activity activity) {
        List<TextView> out = new ArrayList<>();
        // Only the top level of the layout is searched; a label nested deeper would be missed.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TextView) {
                out.add((TextView) root.getChildAt(i));
            }
        }
        return out;
    }
}
