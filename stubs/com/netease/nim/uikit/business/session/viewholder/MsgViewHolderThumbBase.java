/*
 * Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), part of an IM service that cannot be reached here: the size limits of picture thumbnails in a chat.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.res.Resources;

public abstract class MsgViewHolderThumbBase {

    /** Longest edge of a thumbnail, in pixels: half the screen's shorter side. */
    public static int getImageMaxEdge() {
        android.util.DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (0.5 * Math.min(metrics.widthPixels, metrics.heightPixels));
    }

    /** Shortest edge of a thumbnail, in pixels: a quarter of the screen's shorter side. */
    public static int getImageMinEdge() {
        android.util.DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (0.25 * Math.min(metrics.widthPixels, metrics.heightPixels));
    }
}
