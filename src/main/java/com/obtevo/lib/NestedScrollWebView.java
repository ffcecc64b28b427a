/*
 * Passes a WebView's vertical drags on to a nested scrolling parent. onTouchEvent works on a copy
 * of each event whose y is shifted by how far the view itself has moved in the window during the
 * gesture, so the WebView's own scrolling sees stable coordinates. Each move is offered to the
 * parent first, then handled by the WebView, then the remaining delta is reported as a nested
 * scroll. A press starts the nested scroll and other non-move actions stop it. The
 * nested-scrolling methods delegate to a single NestedScrollingChildHelper.
 */
package com.obtevo.lib;

import android.content.Context;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that takes part in nested scrolling, so it scrolls together with a surrounding
 * NestedScrollView / CoordinatorLayout.
 */
public class NestedScrollWebView extends WebView implements NestedScrollingChild {
    /**
     * Last touch y in view coordinates, corrected for window offsets; each move's delta is taken
     * from it.
     */
    private int mLastY;
    /**
     * Output array reused across dispatch calls; index 1 receives how far the view moved
     * vertically in its window.
     */
    private final int[] mScrollOffset = new int[2];
    /**
     * Output array for the pre-scroll; index 1 receives how much of the vertical delta the parent
     * consumed.
     */
    private final int[] mScrollConsumed = new int[2];
    /**
     * Total vertical distance the view has moved in its window since the press; added to every
     * event of the gesture.
     */
    private int mNestedOffsetY;
    private final NestedScrollingChildHelper mChildHelper;

    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean returnValue;
        // A copy is taken so the offsets applied below do not change the caller's event; it is
        // recycled before returning.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Reset on each press so offsets from an earlier gesture are not carried over.
            mNestedOffsetY = 0;
        }
        // Read before the offset is applied, so mLastY and deltaY stay in the view's current
        // coordinates.
        int eventY = (int) event.getY();
        event.offsetLocation(0, mNestedOffsetY);
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, e.g. last 500 and now 470 give 30.
                int deltaY = mLastY - eventY;
                if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset)) {
                    // The parent took part of the delta, e.g. 20 of 30, which leaves 10.
                    // mScrollOffset[1] is how far the view moved in the window, and the event,
                    // mLastY and the running offset are shifted to cancel that movement.
                    deltaY -= mScrollConsumed[1];
                    mLastY = eventY - mScrollOffset[1];
                    event.offsetLocation(0, -mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                } else {
                    mLastY = eventY;
                }
                returnValue = super.onTouchEvent(event);
                // Reports the remaining delta after the WebView has handled the event. If the
                // parent moved the view again, the same offset corrections are applied.
                if (dispatchNestedScroll(0, mScrollOffset[1], 0, deltaY, mScrollOffset)) {
                    event.offsetLocation(0, mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                    mLastY -= mScrollOffset[1];
                }
                break;
            case MotionEvent.ACTION_DOWN:
                returnValue = super.onTouchEvent(event);
                mLastY = eventY;
                // Started after the WebView has seen the press, so a parent can accept vertical
                // scrolling for this gesture.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            default:
                returnValue = super.onTouchEvent(event);
                // Up, cancel and other actions that are not a press or a move all end the nested
                // scroll.
                stopNestedScroll();
                break;
        }
        event.recycle();
        return returnValue;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // mChildHelper is assigned only after the superclass constructor returns, so a call made
        // during that constructor finds it null and is skipped.
        if (mChildHelper != null) {
            mChildHelper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
