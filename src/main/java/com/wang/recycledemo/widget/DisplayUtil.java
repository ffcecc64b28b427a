/*
 * Converts between dp and pixels using the screen density, rounding half up by adding 0.5 before
 * truncating; at density 1.5, 3 dp gives (int) 5.0 = 5 px.
 */
package com.wang.recycledemo.widget;

import android.content.Context;

/** dp / px conversions. */
public class DisplayUtil {
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
