/*
 * Turns a ViewPager into a vertical pager by swapping x and y on touch events and by a transformer
 * that cancels the horizontal slide and moves pages along y instead. Whether a vertical drag is
 * taken over depends on two scroll views found by id in the hosting Activity: the top one's diff
 * on page 0 and the bottom one's scrollY on page 1. scrollTo only moves while the latest intercept
 * decision is true, so paging follows onInterceptTouchEvent, setIntercept and setIsTopLenChanged.
 */
package com.teltarex.citywide.userinfomodule.CustomView;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.L;

/**
 * desc   :支持条目上下滑动切换的ViewPager
 */

public class CityWide_UserInfoModule_CustomView_UserCenter_VerticalViewPager extends ViewPager {

    public CityWide_UserInfoModule_CustomView_UserCenter_VerticalViewPager(Context context) {
        super(context);
        init(context);
    }

    public CityWide_UserInfoModule_CustomView_UserCenter_VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Placeholder starting values; both are overwritten from the scroll views at the start of
     * every intercept check.
     */
    private int diffTop = 100;
    private int scrollYBottom = -100;
    private boolean isSlip2Up = true;
    /**
     * Set from outside through setIsTopLenChanged; while true, page 0 never intercepts.
     */
    private boolean isTopLenChanged = false;

    private void init(Context context) {
        //设置切换动画
        setPageTransformer(true, new VerticalPageTransformer());
        // The majority of the time you will want to use OVER_SCROLL_NEVER,
        // as the overscroll effect and paging don't work very well together
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Maps each coordinate proportionally onto the other axis and mutates the event in place: in a
     * 1080 by 1920 view, (108, 1440) becomes (810, 192). Applying it twice restores the original
     * point.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;

        ev.setLocation(newX, newY);
        return ev;
    }

    //自定义的两个ScrollerView控件
    public CityWide_UserInfoModule_CustomView_UserCenter_VerticalScrollView topScrollView, bottomScrollView;
    private int mLastX;
    private int mLastY;
    private boolean intercept = false;

    public void setIntercept(boolean value) {
        intercept = value;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The pager sees swapped coordinates, and the second swap restores the raw ones for the
        // checks below.
        super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // The context must be an Activity for this cast, and its layout must hold both scroll view
        // ids.
        Activity mActivity = (Activity) getContext();

        if (topScrollView == null || bottomScrollView == null) {
            topScrollView = mActivity.findViewById(R.id.CityWide_UserInfoModule_cusTopVerticalScrollView);
            bottomScrollView = mActivity.findViewById(R.id.CityWide_UserInfoModule_cusBottomVerticalScrollView);
        }
        diffTop = topScrollView.diff;
        scrollYBottom = bottomScrollView.scrollY;
        boolean tis2Bottom = diffTop == 0 ? true : false;
        boolean bis2Top = scrollYBottom == 0 ? true : false;
        // Reset on every event so the result reflects only the current event.
        intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                downY = ev.getY();
                L.e("=====ACTION_DOWN=====", "" + downY);
                isSlip2Up = false;
                intercept = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                int deltaX = x - mLastX;
                int deltaY = y - mLastY;
                moveY = ev.getY();
                L.e("=====ACTION_MOVE=====", "" + moveY);

                // Direction updates only when vertical movement dominates: deltaX 10 and deltaY
                // -30 counts as sliding up.
                if (Math.abs(deltaY) > Math.abs(deltaX)) {
                    isSlip2Up = deltaY < 0 ? true : false;
                }

                // On page 0, interception needs the top diff at 0, an upward slide and no length
                // change; a nonzero diff forces the up flag but also keeps tis2Bottom false, so it
                // still blocks.
                if (getCurrentItem() == 0) {
                    if (!tis2Bottom) isSlip2Up = true;
                    if (!isSlip2Up) tis2Bottom = false;

                    intercept = (tis2Bottom && isSlip2Up&&!isTopLenChanged) ? true : false;
                } else if (getCurrentItem() == 1) {
                    // On page 1, interception needs the bottom view scrolled to 0 and a downward
                    // slide.
                    intercept = (bis2Top && !isSlip2Up) ? true : false;
                }
                L.e("=====moveY=====", "" + moveY);
                L.e("=====downY=====", "" + downY);
                // Tiny drags never page: down at 500 and move at 503 differ by 3, which vetoes
                // interception.
                if (Math.abs(moveY - downY) <= 5) {
                    intercept = false;
                }

                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                intercept = false;
                isSlip2Up = false;
                mLastX = mLastY = 0;
                break;
            default:
                break;
        }
        L.e("==============", "" + intercept);
        return intercept;
    }

    public void setIsTopLenChanged(boolean isTopLenChanged ){
        this.isTopLenChanged = isTopLenChanged;
    }


    @Override
    public void scrollTo(int x, int y) {
        L.e("=====intercept========", "" + intercept);
        // Scrolling is ignored unless the last decision allowed it, so the pager cannot move while
        // the inner scroll views own the gesture.
        if (intercept) {
            super.scrollTo(x, y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    float downY = 0;
    float moveY = 0;

    /**
     * Pages within one width of the center stay visible: translationX equal to minus width times
     * position cancels the sideways slide, and translationY of position times height slides them
     * vertically, so at position 0.5 with height 1920 a page sits 960 pixels down.
     */
    private class VerticalPageTransformer implements PageTransformer {

        @Override
        public void transformPage(View view, float position) {

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                view.setAlpha(1);

                // Counteract the default slide transition
                view.setTranslationX(view.getWidth() * -position);

                //set Y position to swipe in from top
                float yPosition = position * view.getHeight();
                view.setTranslationY(yPosition);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }
}
