/*
 * Draws a rounded button whose look follows a single progress value. Below 0 it is a filled button
 * showing the idle text, coloured by its enabled state. From 0 up it is an outlined box filled
 * from the left in proportion to progress. The label is drawn twice, so the part over the fill is
 * white and the rest is in the bar colour. getText picks the label, and onDraw uses it both to
 * draw and to centre the text.
 */
package com.obtevo.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download button that turns into its own progress bar: with a negative progress it is a plain
 * button ("立即更新"), from 0 to 100 it fills from the left and shows "下载中 n%", at 100 it
 * shows "下载完成". Attrs fpb_textSize, fpb_loadingColor, fpb_stopColor, fpb_radius, fpb_text.
 */
public class FlikerProgressBar extends View {
    /**
     * -1 starts the view in the idle button state. setProgress caps values at 100 but leaves
     * negative values as they are.
     */
    private float progress = -1;
    private float textSize;
    private int loadingColor;
    private int stopColor;
    private float radius;
    private String idleText;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bgRect = new RectF();
    private final Rect textRect = new Rect();

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlikerProgressBar);
        // The default of 15dp is converted to pixels through density, e.g. 45px at density 3.
        textSize = a.getDimension(R.styleable.FlikerProgressBar_fpb_textSize, 15 * density);
        loadingColor = a.getColor(R.styleable.FlikerProgressBar_fpb_loadingColor, Color.parseColor("#ff504a"));
        stopColor = a.getColor(R.styleable.FlikerProgressBar_fpb_stopColor, Color.parseColor("#ff9800"));
        radius = a.getDimension(R.styleable.FlikerProgressBar_fpb_radius, 4 * density);
        idleText = a.getString(R.styleable.FlikerProgressBar_fpb_text);
        a.recycle();
        if (idleText == null) {
            idleText = "立即更新";
        }
        textPaint.setTextSize(textSize);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 2.5 text heights plus padding in height, and 1.6 times the widest progress
        // label in width, so "下载中 100%" fits with room to spare. resolveSize then honours exact or
        // at-most specs from the parent.
        int h = (int) (textSize * 2.5f) + getPaddingTop() + getPaddingBottom();
        int w = (int) (textPaint.measureText("下载中 100%") * 1.6f) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    public void setProgress(float progress) {
        // Values above 100 collapse to 100, so the fill never exceeds the width; invalidate
        // redraws with the new label.
        this.progress = Math.min(100, progress);
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /** What the bar shows for the current progress. */
    public String getText() {
        if (progress < 0) {
            return idleText;
        } else if (progress >= 100) {
            return "下载完成";
        }
        // Fractional progress is truncated for display, e.g. 42.9 shows 42%.
        return "下载中 " + (int) progress + "%";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        bgRect.set(0, 0, w, h);
        String text = getText();
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        // The horizontal centre uses the text's advance width. The baseline places the middle of
        // the tight text bounds at the view's centre, e.g. height 60 and text height 20 give a
        // baseline of 40.
        float tx = (w - textPaint.measureText(text)) / 2f;
        float ty = h / 2f + textRect.height() / 2f;
        if (progress < 0) {
            bgPaint.setStyle(Paint.Style.FILL);
            bgPaint.setColor(isEnabled() ? loadingColor : stopColor);
            canvas.drawRoundRect(bgRect, radius, radius, bgPaint);
            textPaint.setColor(Color.WHITE);
            canvas.drawText(text, tx, ty, textPaint);
            return;
        }
        // A finished bar turns stopColor; a bar still in progress uses loadingColor.
        int color = progress >= 100 ? stopColor : loadingColor;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(2);
        bgPaint.setColor(color);
        canvas.drawRoundRect(bgRect, radius, radius, bgPaint);
        // filled part, with the text in white over it and in colour beyond it
        float fill = w * progress / 100f;
        textPaint.setColor(color);
        // The first pass draws the whole label in the bar colour; the clipped pass below repaints
        // the filled part white on top of it.
        canvas.drawText(text, tx, ty, textPaint);
        // The clip limits the rounded fill and the white text to the progress edge. Restoring to
        // the saved count removes the clip again.
        int save = canvas.save();
        canvas.clipRect(0, 0, fill, h);
        bgPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(bgRect, radius, radius, bgPaint);
        textPaint.setColor(Color.WHITE);
        canvas.drawText(text, tx, ty, textPaint);
        canvas.restoreToCount(save);
    }
}
