/*
 * Abstract horizontal picker that splits its width into mVisibleItemCount equal slots, with the
 * selected item in the middle slot and its neighbours taken from the list with wrap-around.
 * Subclasses only draw one item per call through drawItem. The shared state is mData, mSelected
 * and the slot count. On ACTION_UP the touch x is mapped to a slot, the slot to a data position,
 * and that position goes through setSelectedPosition, which redraws and notifies the listener.
 */
package com.teltarex.publicproject.commonmodule.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚动选择器：一次显示 visibleItemCount 项，选中项居中（可设中间项背景）；
 * 点击某一项即选中它并回调 OnSelectedListener。数据循环显示。
 */
public abstract class PublicProject_CommonModule_ScrollPickerView<T> extends View {

    public interface OnSelectedListener {
        void onSelected(PublicProject_CommonModule_ScrollPickerView scrollPickerView, int position);
    }

    /**
     * setData replaces this with a new list, so later changes to the caller's list are not seen;
     * it is never null.
     */
    protected List<T> mData = new ArrayList<>();
    private int mVisibleItemCount = 3;
    /**
     * Index into mData; it is 0 when the list is empty.
     */
    private int mSelected = 0;
    private Drawable mCenterItemBackground;
    private OnSelectedListener mListener;

    public PublicProject_CommonModule_ScrollPickerView(Context context) {
        this(context, null);
    }

    public PublicProject_CommonModule_ScrollPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublicProject_CommonModule_ScrollPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<? extends T> data) {
        mData = new ArrayList<>();
        if (data != null) {
            mData.addAll(data);
        }
        // Keeps the selection in range after a shorter list is set. The reset to 0 does not notify
        // the listener.
        if (mSelected >= mData.size()) {
            mSelected = 0;
        }
        invalidate();
    }

    public void setVisibleItemCount(int visibleItemCount) {
        // Clamped to at least 1 because onDraw and onTouchEvent divide the width by this count.
        mVisibleItemCount = Math.max(1, visibleItemCount);
        invalidate();
    }

    public void setCenterItemBackground(Drawable centerItemBackground) {
        mCenterItemBackground = centerItemBackground;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    /**
     * 选中某一项；与当前选中项相同时不回调
     */
    public void setSelectedPosition(int position) {
        // Reselecting the current item is ignored, so tapping the centre cell does not fire the
        // listener. setSelectedPositions below always notifies, even for the current item.
        if (position < 0 || position >= mData.size() || position == mSelected) {
            return;
        }
        select(position);
    }

    /**
     * 选中某一项并回调（用于初始化选中项）
     */
    public void setSelectedPositions(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        select(position);
    }

    /**
     * The selection is stored and a redraw is requested before the listener runs, so the listener
     * sees the new mSelected.
     */
    private void select(int position) {
        mSelected = position;
        invalidate();
        if (mListener != null) {
            mListener.onSelected(this, position);
        }
    }

    /**
     * 中间一格的序号
     */
    private int centerSlot() {
        // With an even count this is the right one of the two middle slots; for example, 4 gives
        // slot 2.
        return mVisibleItemCount / 2;
    }

    /**
     * 第 slot 格显示的数据序号（循环），无数据时 -1
     */
    private int positionOfSlot(int slot) {
        int size = mData.size();
        if (size == 0) {
            return -1;
        }
        // Example: 5 items, mSelected 0 and 3 slots give raw positions -1, 0, 1. The double modulo
        // maps -1 to 4, since Java's % keeps the sign of a negative value.
        int position = mSelected - centerSlot() + slot;
        // A single item appears only in the centre slot rather than in every slot. With two or
        // more items, slots beyond the list size repeat items; for example, 2 items in 5 slots
        // show 0,1,0,1,0.
        if (size < 2 && position != mSelected) {
            return -1;
        }
        return ((position % size) + size) % size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData.isEmpty() || getWidth() == 0) {
            return;
        }
        // Float division makes the slots add up to the full width.
        float itemSize = (float) getWidth() / mVisibleItemCount;
        for (int slot = 0; slot < mVisibleItemCount; slot++) {
            int position = positionOfSlot(slot);
            if (position < 0) {
                continue;
            }
            float left = slot * itemSize;
            int relative = slot - centerSlot();
            if (relative == 0 && mCenterItemBackground != null) {
                // The background bounds are truncated to whole pixels.
                mCenterItemBackground.setBounds((int) left, 0, (int) (left + itemSize), getHeight());
                mCenterItemBackground.draw(canvas);
            }
            drawItem(canvas, mData, position, relative, itemSize, left);
        }
    }

    /**
     * 绘制一项
     *
     * @param relative 相对中间一格的位置（0 为选中项）
     * @param itemSize 每格宽度
     * @param left     该格左边位置
     */
    public abstract void drawItem(Canvas canvas, List<T> data, int position, int relative, float itemSize, float left);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming ACTION_DOWN is needed for this view to receive the matching ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                if (!mData.isEmpty() && getWidth() > 0) {
                    // Clamped because a finger released at or beyond the right or left edge gives
                    // a slot outside 0..count-1.
                    int slot = (int) (event.getX() / ((float) getWidth() / mVisibleItemCount));
                    slot = Math.max(0, Math.min(mVisibleItemCount - 1, slot));
                    int position = positionOfSlot(slot);
                    if (position >= 0) {
                        // Tapping a side slot selects its wrapped position, which then moves to
                        // the centre on redraw.
                        setSelectedPosition(position);
                    }
                }
                // The click goes through performClick so that click listeners and accessibility
                // see the tap.
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
