package com.example.administrator.myapplication;

import static org.junit.Assert.assertEquals;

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

    // The text goes to a label inside the ring.
    @Test
    public void setTextShowsIt() {
        ring.setText("5");
        TextView label = (TextView) ((ViewGroup) ring.getChildAt(0)).getChildAt(0);
        assertEquals("5", label.getText().toString());
    }
}
