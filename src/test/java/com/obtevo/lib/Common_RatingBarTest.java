/*
 * Inflates the appraise screen, takes one of its rating bars and drives it with raw touch events.
 * It checks the score from a tap, from a slide past the left edge, and from a value set in code.
 * Each reported score is stored as text so the whole sequence can be compared.
 */
package com.obtevo.lib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.ddtplatform.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The star bars of the CityWide appraise screen (citywide_businessmodule_act_appraise_layout). */
@RunWith(AppTestRunner.class)
public class Common_RatingBarTest {

    // Five stars of 20dp, 5dp apart; a tap on the fourth star gives 4 (told to the screen as 4.0), sliding
    // back to the first gives 1; a score set from outside stays within the five stars.
    @Test
    public void tapGivesTheStarsUpToThere() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        View page = LayoutInflater.from(activity).inflate(R.layout.citywide_businessmodule_act_appraise_layout, null);
        activity.setContentView(page);
        AppTestSupport.waitUntil(() -> false, 20);
        Common_RatingBar bar = page.findViewById(R.id.citywideBusinessActAppraise_accuracyRatingBar);
        List<String> told = new ArrayList<>();
        bar.setOnRatingChangeListener(r -> told.add(r + ""));

        float density = activity.getResources().getDisplayMetrics().density;
        // 120 dp is five 20 dp stars plus four 5 dp gaps.
        assertEquals((int) (120 * density), bar.getWidth());
        assertEquals((int) (20 * density), bar.getHeight());
        float star = bar.getWidth() / 5f;
        long now = SystemClock.uptimeMillis();
        // x at 3.5 fifths of the width lies in the fourth fifth, so the expected score is 4.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, star * 3.5f, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, star * 3.5f, 5, 0));
        assertEquals(4f, bar.getStar(), 0f);
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, star * 0.2f, 5, 0));
        // x = -30 is left of the bar; the score must stop at one star, not zero.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, -30, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, -30, 5, 0));
        // Only two reports: one for the tap and one for the whole slide.
        assertEquals(Arrays.asList("4.0", "1.0"), told);

        // 7.5 is above five stars and must come back as 5.
        bar.setStar(7.5f);
        assertEquals(5f, bar.getStar(), 0f);
    }
}
