/*
 * Item decoration that reserves space after each list item and paints a divider drawable into it.
 * getItemOffsets adds the divider's height below each item (vertical) or its width to the right
 * (horizontal). onDraw walks the attached children and places the drawable just past each child's
 * margin, across the list's padded extent. The orientation is checked on construction, so only the
 * two LinearLayoutManager constants are accepted, and a null drawable turns off both the offsets
 * and the drawing.
 */
package com.obtevo.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider between the items of a list: orientation 1 (vertical list) draws a line under each
 * item, 0 (horizontal list) a line right of each item. Without a drawable the theme's
 * listDivider is used.
 */
public class Common_RecyclerViewDecoration extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute that the first constructor reads to get the default divider.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable mDivider;
    private int mOrientation;

    public Common_RecyclerViewDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        // Null if the theme defines no listDivider; onDraw and getItemOffsets check for that.
        mDivider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public Common_RecyclerViewDecoration(Context context, int orientation, int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            // Any other value, such as 2, fails at construction.
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only children currently attached are visited, and the last item gets a divider too.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts past the child's bottom margin, inside the space getItemOffsets added below
            // it.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerSize(true);
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts past the child's right margin, inside the space getItemOffsets added to its
            // right.
            int left = child.getRight() + params.rightMargin;
            int right = left + dividerSize(false);
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /** Intrinsic size of the drawable, at least one pixel (a plain colour has none). */
    private int dividerSize(boolean height) {
        int size = height ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        return size > 0 ? size : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            // The gap equals the divider size, so a plain colour drawable adds 1 px under each
            // item.
            outRect.set(0, 0, 0, dividerSize(true));
        } else {
            outRect.set(0, 0, dividerSize(false), 0);
        }
    }
}
