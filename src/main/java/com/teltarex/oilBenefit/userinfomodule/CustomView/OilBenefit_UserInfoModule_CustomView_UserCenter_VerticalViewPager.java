/*
 * ViewPager that pages vertically. A page transformer cancels the default horizontal slide and
 * shifts pages along Y, while swapXY remaps touch coordinates so the ViewPager's horizontal drag
 * logic follows vertical finger movement. onInterceptTouchEvent reads the state of two scroll
 * views found in the hosting Activity and decides whether to take the gesture from them. The
 * intercept flag it sets also gates scrollTo. The Context must be an Activity whose layout holds
 * both scroll view ids, or the cast and field reads fail.
 */
package com.teltarex.oilBenefit.userinfomodule.CustomView;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.teltarex.oilBenefit.userinfomodule.R;
import com.utlis.lib.L;

public class OilBenefit_UserInfoModule_CustomView_UserCenter_VerticalViewPager extends ViewPager {
    public OilBenefit_UserInfoModule_CustomView_UserCenter_VerticalScrollView topScrollView;
    public OilBenefit_UserInfoModule_CustomView_UserCenter_VerticalScrollView bottomScrollView;
    private int diffTop = 100;
    private int scrollYBottom = -100;
    private boolean isSlip2Up = true;
    private boolean isTopLenChanged = false;
    private boolean intercept = false;

    public OilBenefit_UserInfoModule_CustomView_UserCenter_VerticalViewPager(Context context) {
        super(context);
        init(context);
    }

    public OilBenefit_UserInfoModule_CustomView_UserCenter_VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);

    }

    private class VerticalPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {

            if (position < -1) {
                view.setAlpha(0);

            } else if (position <= 1) {
                view.setAlpha(1);

                // For visible pages, translationX = width * -position undoes the horizontal
                // offset, and the page moves by position * height instead; at position 0.5 a page
                // sits at x 0, half its height down.
                view.setTranslationX(view.getWidth() * -position);

                float yPosition = position * view.getHeight();
                view.setTranslationY(yPosition);

            } else {
                view.setAlpha(0);
            }
        }
    }

    // Swaps the touch axes so the horizontal ViewPager logic handles vertical swipes
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        // Scales each coordinate into the other axis: on a 1080x1920 view, a touch at (1080, 480)
        // becomes (270, 1920). The event is changed in place, not copied.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;

        ev.setLocation(newX, newY);

        return ev;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    private int mLastX;
    private int mLastY;
    float downY = 0;
    float moveY = 0;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The result is discarded; the call only keeps ViewPager's own drag tracking fed with the
        // swapped event.
        super.onInterceptTouchEvent(swapXY(event));
        // 事件分发方法
        swapXY(event);
        boolean tis2Bottom;
        boolean bis2Top;
        int x = (int) event.getX();
        int y = (int) event.getY();
        Activity activity = (Activity) getContext();
        // Looked up once, then reused on later events.
        if (topScrollView == null || bottomScrollView == null) {
            topScrollView = (OilBenefit_UserInfoModule_CustomView_UserCenter_VerticalScrollView) activity
                    .findViewById(R.id.OilBenefit_UserInfoModule_cusTopVerticalScrollView);
            bottomScrollView = (OilBenefit_UserInfoModule_CustomView_UserCenter_VerticalScrollView) activity
                    .findViewById(R.id.OilBenefit_UserInfoModule_cusBottomVerticalScrollView);
        }
        diffTop = topScrollView.diff;
        scrollYBottom = bottomScrollView.scrollY;
        tis2Bottom = diffTop == 0;
        bis2Top = scrollYBottom == 0;
        // Reset on every event, so only a qualifying ACTION_MOVE returns true.
        intercept = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                downY = event.getY();
                L.e("=====ACTION_DOWN=====",""+downY);
                intercept = false;
                isSlip2Up = false;
                break;
            case MotionEvent.ACTION_MOVE:

                // mLastX and mLastY change only on ACTION_DOWN, so these deltas measure from the
                // gesture's start.
                int deltaX = x - mLastX;
                int deltaY = y - mLastY;
                moveY = event.getY();
                L.e("=====ACTION_MOVE=====",""+moveY);

                // Direction changes only when vertical movement dominates; a negative deltaY means
                // the finger moved up.
                if (Math.abs(deltaY) > Math.abs(deltaX)) {
                    isSlip2Up = deltaY < 0;
                }
                // Page 0 intercepts only when the top view's diff is 0, the swipe is upward and
                // isTopLenChanged is false. On page 1, with the bottom view's scrollY at 0, moving
                // from y 800 to 900 gives isSlip2Up false and intercepts.
                if (getCurrentItem() == 0) {

                    if (!tis2Bottom) {
                        isSlip2Up = true;
                    }
                    tis2Bottom = tis2Bottom && isSlip2Up;
                    intercept = tis2Bottom && isSlip2Up && !isTopLenChanged;
                } else if (getCurrentItem() == 1) {
                    intercept = bis2Top && !isSlip2Up;
                }
                L.e("=====moveY=====",""+moveY);
                L.e("=====downY=====",""+downY);
                // Moves within 5 px of the down point never intercept.
                if(Math.abs(moveY - downY)<=5){
                    intercept = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                mLastX = 0;
                mLastY = 0;
                isSlip2Up = false;
                intercept = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mLastX = 0;
                mLastY = 0;
                intercept = false;
                isSlip2Up = false;
                break;
            default:
                break;
        }
        L.e("==============",""+intercept);
        return intercept;
    }

    public void setIsTopLenChanged(boolean isTopLenChanged) {
        this.isTopLenChanged = isTopLenChanged;
    }

    @Override
    public void scrollTo(int x, int y) {
        L.e("=====intercept========",""+intercept);
        // Page scrolling is applied only while intercept is true, so ACTION_UP, ACTION_CANCEL or
        // setIntercept(false) freeze it.
        if (intercept) {
            super.scrollTo(x, y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Swapped so that vertical drags drive ViewPager's horizontal paging.
        return super.onTouchEvent(swapXY(ev));
    }

}
