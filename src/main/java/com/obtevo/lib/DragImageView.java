/*
 * Lets the user drag an image view around inside its parent view and tells a listener when the
 * finger lifts. onTouchEvent keeps the raw screen coordinates of the press and of the last event.
 * Moves start to reposition the view only after the finger has strayed beyond the system touch
 * slop from the press point. After that, each move shifts the view by the raw delta, clamped to
 * the parent's bounds. On release, a touch that never dragged runs performClick and then the
 * listener; a drag calls only the listener.
 */
package com.obtevo.lib;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Floating image the user can drag inside its parent; on release it reports through the
 * TouchUpListener. A touch that does not move counts as a click.
 */
public class DragImageView extends AppCompatImageView {
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private boolean dragged;
    private final int touchSlop;
    private TouchUpListener touchUpListener;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Distance in pixels, scaled for screen density, that a finger may wander before the touch
        // counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnTouchUpListener(TouchUpListener touchUpListener) {
        this.touchUpListener = touchUpListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, so they stay stable while setX/setY
                // moves the view; view-local coordinates would shift with every move.
                lastX = downX = rawX;
                lastY = downY = rawY;
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = rawX - lastX;
                float dy = rawY - lastY;
                // Measured from the press point, not the last event, so several small moves that
                // add up past the slop still start a drag. With a slop of 8, a press at x=100 and
                // moves to 105 and then 110: the second move passes the slop.
                if (!dragged && (Math.abs(rawX - downX) > touchSlop || Math.abs(rawY - downY) > touchSlop)) {
                    dragged = true;
                }
                if (dragged) {
                    View parent = (View) getParent();
                    // With no parent the bound is effectively unlimited. Otherwise the left edge
                    // may range from 0 to parentWidth - width, e.g. 1080 - 200 = 880. A view wider
                    // than its parent gets a negative max, and max(0, …) pins it at 0.
                    int maxX = parent == null ? Integer.MAX_VALUE : parent.getWidth() - getWidth();
                    int maxY = parent == null ? Integer.MAX_VALUE : parent.getHeight() - getHeight();
                    float x = Math.max(0, Math.min(maxX, getX() + dx));
                    float y = Math.max(0, Math.min(maxY, getY() + dy));
                    setX(x);
                    setY(y);
                }
                // Updated on every move, including moves under the slop, so the first dragged step
                // moves the view only by the increment since the previous event, not the whole
                // distance from the press.
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    if (touchUpListener != null) {
                        touchUpListener.doAfterTouchUp();
                    }
                    return true;
                }
                // Only a touch that never passed the slop is treated as a click.
                performClick();
                if (touchUpListener != null) {
                    touchUpListener.doAfterTouchUp();
                }
                return true;
        }
        // Returning true for every action, including the press, keeps this view receiving the rest
        // of the gesture.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Called after every release, whether the gesture was a drag or a click.
     */
    public interface TouchUpListener {
        void doAfterTouchUp();
    }
}
