package com.example.administrator.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltarex.ddtplatform.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The ring made in code, without a background (the record dialog gives its rings one). */
@RunWith(AppTestRunner.class)
public class CircleProgressTest {
    private final CircleProgress ring = new CircleProgress(RuntimeEnvironment.getApplication());

    // The ring draws itself without a background, and a draw before setMax shows no arc.
    @Test
    public void drawsWithoutBackgroundOrMax() {
        assertFalse(ring.willNotDraw());
        ring.setProgressEnable(true);
        ring.setProcess(1);
        ring.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }

    // The text goes to a label inside the ring.
    @Test
    public void setTextShowsIt() {
        ring.setText("5");
        TextView label = (TextView) ((ViewGroup) ring.getChildAt(0)).getChildAt(0);
        assertEquals("5", label.getText().toString());
    }
}
