/*
 * ViewGroup that lines up its visible children in one row, each shifted left by pileWidth pixels
 * onto the previous one. Measure and layout both skip GONE children and apply the overlap only
 * from the second visible child onward, so the measured width matches the laid-out row. Children
 * are top-aligned at the top padding, and the height is the tallest child plus vertical padding.
 * Later children overlap earlier ones because a ViewGroup draws its children in index order by
 * default.
 */
package com.teltarex.fightGroup.fightGroupModule.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 头像堆叠布局：子控件横向排成一行，后一个压住前一个的一部分（重叠宽度 pileWidth）
 */
public class PileLayout extends ViewGroup {

    /**
     * 相邻子控件重叠的宽度（像素）
     */
    private int pileWidth;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default overlap is 8dp, which is 24px at density 3.
        pileWidth = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setPileWidth(int pileWidth) {
        this.pileWidth = pileWidth;
        // Changing the overlap moves every child, so a new measure and layout pass is requested.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = 0;
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Three 40px children with an 8px overlap and no padding give 40 + 32 + 32 = 104
            // pixels.
            width += child.getMeasuredWidth() - (count > 0 ? pileWidth : 0);
            height = Math.max(height, child.getMeasuredHeight());
            count++;
        }
        height += getPaddingTop() + getPaddingBottom();
        // resolveSize keeps that size within the parent's constraints, for example capping it at
        // an AT_MOST limit.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (!first) {
                // With the same numbers, the children's left edges are 0, 32 and 64.
                left -= pileWidth;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
            first = false;
        }
    }
}
