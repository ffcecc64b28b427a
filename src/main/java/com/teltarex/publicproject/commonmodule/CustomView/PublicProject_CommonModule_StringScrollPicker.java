/*
 * Picker that draws each CharSequence centred in its cell. The centre item is drawn at 16sp in the
 * start colour and every other item at 14sp in the end colour. One Paint is reconfigured for each
 * item drawn. onMeasure sets a minimum height from the larger text size so the selected text fits.
 */
package com.teltarex.publicproject.commonmodule.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.List;

/**
 * 文字滚动选择器：选中项用 startColor，其余项用 endColor
 */
public class PublicProject_CommonModule_StringScrollPicker extends PublicProject_CommonModule_ScrollPickerView<CharSequence> {

    private Paint mPaint;
    private int mStartColor = Color.BLACK;
    private int mEndColor = Color.GRAY;
    private float mMaxTextSize;
    private float mMinTextSize;

    public PublicProject_CommonModule_StringScrollPicker(Context context) {
        this(context, null);
    }

    public PublicProject_CommonModule_StringScrollPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublicProject_CommonModule_StringScrollPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Converts sp to pixels with the display metrics, so the sizes follow the user's font
        // scale.
        mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    /**
     * @param startColor 选中项文字颜色
     * @param endColor   其余项文字颜色
     */
    public void setColor(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        invalidate();
    }

    @Override
    public void drawItem(Canvas canvas, List<CharSequence> data, int position, int relative, float itemSize, float left) {
        CharSequence text = data.get(position);
        if (text == null) {
            return;
        }
        // Only these two colours are used; side items do not fade by distance from the centre.
        mPaint.setColor(relative == 0 ? mStartColor : mEndColor);
        mPaint.setTextSize(relative == 0 ? mMaxTextSize : mMinTextSize);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Puts the glyphs' vertical centre at mid-height. Example: height 100, ascent -30, descent
        // 8 gives 50 - (-22)/2 = 61.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        // With Align.CENTER, x is the centre of the cell, not the text's left edge.
        canvas.drawText(text.toString(), left + itemSize / 2f, baseline, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: at 3 pixels per sp, 16sp is 48px, giving a minimum of 105px. resolveSize
        // respects EXACTLY and AT_MOST from the parent, and the result is passed on as an exact
        // height.
        int minHeight = (int) (mMaxTextSize * 2.2f);
        int height = resolveSize(Math.max(minHeight, getSuggestedMinimumHeight()), heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
