package com.telvatia.countdownview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The countdown of a group-buy row (FightGroup goods details: fightgroup_businessmodule_item_goodsdetails_group),
 * started as the row's adapter starts it, and read off what it draws.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CountdownViewTest {
    private CountdownView countdown;

    /** A canvas that writes down the texts drawn on it. */
    static class TextCanvas extends Canvas {
        final StringBuilder text = new StringBuilder();

        TextCanvas() {
            super(Bitmap.createBitmap(600, 100, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String s, float x, float y, Paint paint) {
            text.append(s);
        }
    }

    @Before
    public void row() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.teltarex.ddtplatform.app.R.style.AppTheme);
        FrameLayout parent = new FrameLayout(activity);
        View row = LayoutInflater.from(activity).inflate(com.teltarex.ddtplatform.app.R.layout.fightgroup_businessmodule_item_goodsdetails_group, parent, false);
        parent.addView(row);
        activity.setContentView(parent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        countdown = (CountdownView) row.findViewById(com.teltarex.ddtplatform.app.R.id.fightGroupBusinessModuleItemGoodsDetails_endTime);
    }

    private String shown() {
        countdown.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        countdown.layout(0, 0, countdown.getMeasuredWidth(), countdown.getMeasuredHeight());
        TextCanvas canvas = new TextCanvas();
        countdown.draw(canvas);
        return canvas.text.toString();
    }

    // The row shows the time left as hh:mm:ss (whole seconds, rounded up) and counts it down
    // second by second without skipping one.
    @Test
    public void showsTheTimeLeftAndCountsDown() {
        countdown.start(4 * 3600 * 1000L + 5 * 60 * 1000L + 3 * 1000L);
        assertEquals("04:05:03", shown());
        assertTrue(countdown.getMeasuredWidth() > 0 && countdown.getMeasuredHeight() > 0);
        AppTestSupport.advance(1500);
        assertEquals("04:05:02", shown());
        AppTestSupport.advance(1000);
        assertEquals("04:05:01", shown());
    }

    // Hours run past a day when days are not shown (a 30-hour group shows 30:00:00).
    @Test
    public void hoursRunPastADay() {
        countdown.start(30 * 3600 * 1000L);
        assertEquals("30:00:00", shown());
    }

    // At the end it stops on 00:00:00; a time already past shows 00:00:00 at once.
    @Test
    public void endsAtZero() {
        countdown.start(2500);
        AppTestSupport.advance(3000);
        assertEquals("00:00:00", shown());
        assertEquals(0, countdown.getRemainTime());
        countdown.start(-5000);
        assertEquals("00:00:00", shown());
    }
}
