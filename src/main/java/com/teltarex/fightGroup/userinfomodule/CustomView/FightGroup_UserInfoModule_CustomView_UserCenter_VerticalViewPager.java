/*
 * A ViewPager that pages vertically. Its page transformer cancels the horizontal slide and offsets
 * each page by its height, and touch coordinates are swapped so vertical drags drive the
 * horizontal paging logic. Whether a drag is taken depends on two scroll views found in the
 * hosting Activity, which are checked on each intercepted event, and scrollTo only works while
 * that decision is true.
 */
package com.teltarex.fightGroup.userinfomodule.CustomView;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.teltarex.fightGroup.userinfomodule.R;
import com.utlis.lib.L;

public class FightGroup_UserInfoModule_CustomView_UserCenter_VerticalViewPager extends ViewPager {

    private int diffTop = 100;
    private int scrollYBottom = -100;
    /**
     * True when the last move with mostly vertical travel went up; it is cleared on down, up and
     * cancel.
     */
    private boolean isSlip2Up = true;
    private boolean isTopLenChanged = false;
    /**
     * Both are looked up by id in the Activity whenever either is null, before each decision.
     */
    public FightGroup_UserInfoModule_CustomView_UserCenter_VerticalScrollView topScrollView;
    public FightGroup_UserInfoModule_CustomView_UserCenter_VerticalScrollView bottomScrollView;
    private boolean intercept = false;

    float downY = 0;
    float moveY = 0;

    public FightGroup_UserInfoModule_CustomView_UserCenter_VerticalViewPager(Context context) {
        super(context);
        init(context);
    }


    public FightGroup_UserInfoModule_CustomView_UserCenter_VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setPageTransformer(true, new VerticalPageTransformer());
        //关闭越界拉动效果
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private class VerticalPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {

            if (position < -1) {
                view.setAlpha(0);
            } else if (position <= 1) { // [-1,1]
                view.setAlpha(1);

                // At position 0.5 on a 1920-pixel-tall page, the view is moved back left by half
                // its width and down by 960 pixels.
                view.setTranslationX(view.getWidth() * -position);

                float yPosition = position * view.getHeight();
                view.setTranslationY(yPosition);
            } else {
                view.setAlpha(0);
            }
        }
    }

    /**
     * 将手势滑动竖向反转成横向
     *
     * @param ev
     * @return
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        // Mutates the event in place: with width 1080 and height 1920, a touch at (270, 960)
        // becomes (540, 480).
        float swappedX = (ev.getY() / height) * width;
        float swappedY = (ev.getX() / width) * height;

        ev.setLocation(swappedX, swappedY);

        return ev;
    }

    /**
     * 设置绑定组合ViewPager的阻塞状态
     * 用以拦截上下滑动时间
     *
     * @param intercept
     */
    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }


    private int mLastX;

    private int mLastY;

    /**
     * 控制滑动的核心代码，调用scrollTo方法是让该绑定ViewPager滑动，这样既定Item Bottom上下滑动就可以拦截了
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The event is already swapped here, so swapping again restores it, and x, y, downY and
        // moveY below are raw screen coordinates.
        super.onInterceptTouchEvent(swapXY(ev));
        //转换滑动方向
        ev = swapXY(ev);
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        boolean tis2Bottom = false;
        boolean bis2Top = false;

        Activity activity = (Activity) getContext();

        // Both views must exist in the Activity layout, because their fields are read next.
        if (topScrollView == null || bottomScrollView == null) {
            //获取顶部和底部的ScrollView
            topScrollView = (FightGroup_UserInfoModule_CustomView_UserCenter_VerticalScrollView) activity.findViewById(R.id.FightGroup_UserInfoModule_cusTopVerticalScrollView);
            bottomScrollView = (FightGroup_UserInfoModule_CustomView_UserCenter_VerticalScrollView) activity.findViewById(R.id.FightGroup_UserInfoModule_cusBottomVerticalScrollView);
        }

        diffTop = topScrollView.diff;
        scrollYBottom = bottomScrollView.scrollY;

        if (diffTop == 0) {
            tis2Bottom = true;
        } else {
            tis2Bottom = false;
        }
        if (scrollYBottom == 0) {
            bis2Top = true;
        } else {
            bis2Top = false;
        }

        // Reset on each event, so a value from setIntercept holds only until the next call.
        intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Recorded only on down, so move deltas are measured from the down point rather
                // than from the previous move.
                mLastX = x;
                mLastY = y;
                downY = ev.getY();
                L.e("=====ACTION_DOWN=====", "" + downY);
                isSlip2Up = false;
                intercept = false;

                break;
            case MotionEvent.ACTION_MOVE:

                int deltaX = x - mLastX;
                int deltaY = y - mLastY;
                moveY = ev.getY();
                L.e("=====ACTION_MOVE=====", "" + moveY);

                // Vertical travel must dominate: deltaX 3 with deltaY -10 means up, while deltaX
                // 12 with deltaY -10 keeps the old direction.
                if (Math.abs(deltaY) > Math.abs(deltaX)) {
                    isSlip2Up = (deltaY < 0) ? true : false;
                }
                // On item 0, interception needs the top view's diff at 0, an upward drag and
                // isTopLenChanged false; a nonzero diff forces isSlip2Up true.
                if (getCurrentItem() == 0) {
                    if (!tis2Bottom) {
                        isSlip2Up = true;
                    }
                    if (!isSlip2Up) {
                        tis2Bottom = false;
                    }
                    //当滑到地步后，并且向上滑的时候，拦截事件
                    if (tis2Bottom && isSlip2Up && !isTopLenChanged) {
                        intercept = true;
                    } else {
                        intercept = false;
                    }
                } else if (getCurrentItem() == 1) {
                    // Item 1 intercepts a drag that is not upward only while the bottom view's
                    // scrollY is 0.
                    if (bis2Top && !isSlip2Up) {
                        intercept = true;
                    } else {
                        intercept = false;
                    }
                }

                L.e("=====moveY=====", "" + moveY);
                L.e("=====downY=====", "" + downY);

                // With downY 200, a moveY of 204 is within 5 pixels and cancels interception.
                if (Math.abs(moveY - downY) <= 5) {
                    intercept = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                intercept = false;
                isSlip2Up = false;

                mLastY = 0;
                mLastX = 0;

                break;
            case MotionEvent.ACTION_CANCEL:
                intercept = false;
                isSlip2Up = false;

                mLastY = 0;
                mLastX = 0;
                break;
        }
        L.e("==============", "" + intercept);

        return intercept;

    }

    /**
     * 监听顶部是否可以滑动了
     *
     * @param isTopLenChanged
     */
    public void setIsTopLenChanged(boolean isTopLenChanged) {
        this.isTopLenChanged = isTopLenChanged;
    }

    /**
     * 关键，判断intercept，其实intercept就是底部是否能滚动
     */
    @Override
    public void scrollTo(int x, int y) {
        L.e("=====intercept========", "" + intercept);
        // Every scroll request, including the pager's own, is dropped while intercept is false.
        if (intercept)
            super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Swapped once here, so the parent treats vertical finger motion as horizontal paging.
        return super.onTouchEvent(swapXY(ev));
    }

}
