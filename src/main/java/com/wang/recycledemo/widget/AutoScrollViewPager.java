/*
 * A main-looper Handler drives auto scroll. Each SCROLL_WHAT message calls scrollOnce and, while
 * isAutoScroll is true, posts the next one after interval ms, so startAutoScroll starts a
 * self-repeating chain and stopAutoScroll breaks it. sendScrollMessage first removes any queued
 * message, so at most one tick is pending. A touch stops the chain on press and restarts it on
 * release or cancel only if that press stopped it. Detaching from the window drops the pending
 * tick, and reattaching posts a new one while the flag is set.
 */
package com.wang.recycledemo.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that moves to the next page every interval while auto scroll runs; at the last page
 * it goes back to the first (cycle). A touch pauses it until the finger is lifted.
 */
public class AutoScrollViewPager extends ViewPager {
    public static final int DEFAULT_INTERVAL = 1500;
    private static final int SCROLL_WHAT = 0;

    /**
     * Read again on every tick, so a change takes effect from the next one.
     */
    private long interval = DEFAULT_INTERVAL;
    private boolean isCycle = true;
    private boolean stopScrollWhenTouch = true;
    private boolean isAutoScroll = false;
    private boolean isStopByTouch = false;
    private final Handler handler;

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bound to the main looper, so ticks run on the UI thread, where the page can be changed.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A tick that arrives after stopAutoScroll is ignored and does not post another.
                if (msg.what == SCROLL_WHAT && isAutoScroll) {
                    scrollOnce();
                    sendScrollMessage(interval);
                }
            }
        };
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        sendScrollMessage(interval);
    }

    public void startAutoScroll(int delayTimeInMills) {
        // Only the first tick uses this delay; later ones use interval.
        isAutoScroll = true;
        sendScrollMessage(delayTimeInMills);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeMessages(SCROLL_WHAT);
    }

    public boolean isAutoScroll() {
        return isAutoScroll;
    }

    private void sendScrollMessage(long delayTimeInMills) {
        handler.removeMessages(SCROLL_WHAT);
        handler.sendEmptyMessageDelayed(SCROLL_WHAT, delayTimeInMills);
    }

    /** Moves one page on; past the last page it goes back to the first when cycling. */
    public void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int currentItem = getCurrentItem();
        int totalCount;
        // With no adapter, or fewer than two pages, the tick does nothing.
        if (adapter == null || (totalCount = adapter.getCount()) <= 1) {
            return;
        }
        int nextItem = currentItem + 1;
        // With 3 pages at item 2, the next item is 3, which is ≥ 3, so the pager jumps to 0
        // without animation; with cycling off it stays on the last page while the ticks go on.
        if (nextItem >= totalCount) {
            if (isCycle) {
                setCurrentItem(0, false);
            }
        } else {
            setCurrentItem(nextItem, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (stopScrollWhenTouch) {
            if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
                isStopByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStopByTouch) {
                isStopByTouch = false;
                startAutoScroll();
            }
        }
        // The event is always passed on, so paging still sees the touch that paused the scroll.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(SCROLL_WHAT);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoScroll) {
            sendScrollMessage(interval);
        }
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public boolean isCycle() {
        return isCycle;
    }

    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }
}
