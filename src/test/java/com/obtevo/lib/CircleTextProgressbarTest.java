/*
 * Runs the countdown ring under simulated time to check that it fills over its 3000 ms, reports
 * progress through its listener, restarts from zero and holds when stopped. userCentre places the
 * ring in a 120 px frame and registers a listener. That listener records each value into progress,
 * stops the ring at 100, and otherwise shows the seconds left as text.
 */
package com.obtevo.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.ddtplatform.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The 3-second ring of the group-buy user centre, set up as its startCountDownTimer(3000) sets it up. */
@RunWith(AppTestRunner.class)
public class CircleTextProgressbarTest {
    private CircleTextProgressbar ring;
    private final List<Integer> progress = new ArrayList<>();

    @Before
    public void userCentre() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ring = new CircleTextProgressbar(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(ring, new FrameLayout.LayoutParams(120, 120));
        activity.setContentView(root);
        ring.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        ring.setTimeMillis(3000);
        ring.setProgressLineWidth(1);
        ring.setCountdownProgressListener(1, (what, p) -> {
            progress.add(p);
            if (p == 100) {
                ring.stop();
            } else {
                // Seconds left from p: 0 to 32 gives 3s, 33 to 65 gives 2s, and 66 to 98 gives 1s.
                ring.setText(3 - p / 33 + "s");
            }
        });
    }

    private int last() {
        return progress.get(progress.size() - 1);
    }

    // The ring fills in 3 s, step by step, and tells the screen 100 once at the end.
    @Test
    public void fillsInThreeSeconds() {
        ring.reStart();
        AppTestSupport.advance(1500);
        // 1500 of 3000 ms is halfway, so about 50; the window of 45 to 55 allows for step timing.
        assertTrue(String.valueOf(last()), last() >= 45 && last() <= 55);
        assertEquals("2s", ring.getText().toString());
        AppTestSupport.advance(1700);
        assertEquals(100, last());
        // Exactly 100 values by the end, so 100 was not reported twice.
        assertEquals(100, progress.size());
        AppTestSupport.advance(1000);
        assertEquals(100, progress.size());
    }

    // A banner page change restarts it from empty; stop holds it.
    @Test
    public void restartBeginsAgainAndStopHolds() {
        ring.reStart();
        AppTestSupport.advance(2000);
        ring.reStart();
        AppTestSupport.advance(100);
        // 100 ms after the restart is about 3 percent, so at most 5; 5 / 33 is 0, which gives 3s.
        assertTrue(String.valueOf(last()), last() <= 5);
        assertEquals("3s", ring.getText().toString());
        ring.stop();
        int held = progress.size();
        AppTestSupport.advance(2000);
        assertEquals(held, progress.size());
    }
}
