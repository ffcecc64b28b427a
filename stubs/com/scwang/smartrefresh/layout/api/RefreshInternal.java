/*
 * Small working replacement for SmartRefreshLayout's RefreshInternal: what a header or a footer
 * implements so the layout can place it and tell it how far it is pulled, when it is released,
 * and when the refresh / load ends.
 */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

public interface RefreshInternal extends OnStateChangedListener {
    /** The view that the layout adds and moves (often the header/footer itself). */
    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    /** colors[0] is the background, colors[1] (if any) the text/accent colour. */
    void setPrimaryColors(@ColorInt int... colors);

    /** Called once the layout has measured it: height is its height, maxDragHeight the furthest pull. */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    /** The pull changed: offset in pixels, percent = offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Released past its height: the refresh / load is about to start. */
    void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh / load started (its animation may run now). */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh / load ended; returns how long (ms) to keep showing the result before closing. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();
}
