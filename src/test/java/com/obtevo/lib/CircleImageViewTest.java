/*
 * Renders the avatar from the user-centre layout into a 120 by 120 bitmap and reads single pixels
 * to check that a square red picture is drawn clipped to a circle inside a blue border.
 */
package com.obtevo.lib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.ddtplatform.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The avatar of the CityWide user centre (civUserIcon in citywide_userinfo_fra_user_center_top_layout). */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleImageViewTest {

    // A square picture shows as a round one: the centre keeps the picture, the corners stay
    // clear, and a border rings it.
    @Test
    public void drawsThePictureInACircle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        View page = LayoutInflater.from(activity).inflate(R.layout.citywide_userinfo_fra_user_center_top_layout, null);
        CircleImageView avatar = page.findViewById(R.id.civUserIcon);
        // A plain red picture, so a red pixel proves the picture was drawn at that spot.
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        avatar.setImageBitmap(picture);
        avatar.setBorderWidth(6);
        avatar.setBorderColor(Color.BLUE);

        // Measuring and laying out by hand fixes the size at 120 px without attaching the view to
        // a window.
        avatar.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        avatar.layout(0, 0, 120, 120);
        Bitmap shown = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        avatar.draw(new Canvas(shown));
        AppTestSupport.waitUntil(() -> false, 10);

        assertEquals(Color.RED, shown.getPixel(60, 60));
        // The centre is (60,60) and the radius is 60. (60,12) is 48 px out, inside the border band
        // of about 54 to 60, so it still shows the picture.
        assertEquals(Color.RED, shown.getPixel(60, 12));
        // (3,3) is about 81 px from the centre, beyond the circle, so its alpha must be 0.
        assertEquals(0, Color.alpha(shown.getPixel(3, 3)));
        assertEquals(0, Color.alpha(shown.getPixel(116, 116)));
        // (60,3) is 57 px out, which falls within the 6 px border.
        assertEquals(Color.BLUE, shown.getPixel(60, 3));
    }
}
