/*
 * Scroll view that recomputes its public scrollY and diff fields after every layout pass and every
 * scroll change, so outer code can read them without measuring the view itself.
 */
package com.teltarex.fightGroup.userinfomodule.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 用户中心上下两页中的滚动视图：记录当前滚动位置 scrollY 与距底部的距离 diff（到底时为 0），
 * 供外层竖向 ViewPager 判断是否翻页
 */
public class FightGroup_UserInfoModule_CustomView_UserCenter_VerticalScrollView extends ScrollView {

    /**
     * 距底部的距离，滚动到底部（或内容不足一屏）时为 0
     */
    public int diff = 0;
    /**
     * 当前竖向滚动位置，在顶部时为 0
     */
    public int scrollY = 0;

    public FightGroup_UserInfoModule_CustomView_UserCenter_VerticalScrollView(Context context) {
        super(context);
    }

    public FightGroup_UserInfoModule_CustomView_UserCenter_VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FightGroup_UserInfoModule_CustomView_UserCenter_VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updatePosition();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Layout also refreshes the values because the content height can change without any
        // scroll, which would leave diff stale.
        updatePosition();
    }

    private void updatePosition() {
        scrollY = getScrollY();
        // An empty scroll view has nothing to scroll past, so diff is set to 0.
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null) {
            diff = 0;
        } else {
            // Example: child bottom 2000, bottom padding 0, height 800; at scrollY 500 diff is
            // 2000 - 1300 = 700, at 1200 it is 0. If content is shorter, say bottom 600, the
            // result -200 is clamped to 0.
            diff = Math.max(0, child.getBottom() + getPaddingBottom() - (getHeight() + getScrollY()));
        }
    }
}
