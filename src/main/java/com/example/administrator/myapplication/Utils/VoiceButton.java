package com.example.administrator.myapplication.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Voice clip bubble: a speaker with three sound waves and the clip length beside it
 * (setVoiceLengthText, e.g. "7″"). showAnimation() makes the waves come and go while the clip
 * plays; stopAnimation() shows them all still again.
 */
public class VoiceButton extends View {
    private static final long FRAME = 300;
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private String lengthText = "";
    private boolean animating;
    private int waves = 3;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            waves = waves % 3 + 1;
            invalidate();
            postDelayed(this, FRAME);
        }
    };

    public VoiceButton(Context context) {
        this(context, null);
    }

    public VoiceButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        bubblePaint.setColor(Color.parseColor("#ff504a"));
        iconPaint.setColor(Color.WHITE);
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setStrokeWidth(2 * density);
        iconPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14 * density);
        setClickable(true);
    }

    public void setVoiceLengthText(String text) {
        lengthText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public String getVoiceLengthText() {
        return lengthText;
    }

    public void showAnimation() {
        animating = true;
        removeCallbacks(frame);
        waves = 1;
        post(frame);
    }

    public void stopAnimation() {
        animating = false;
        removeCallbacks(frame);
        waves = 3;
        invalidate();
    }

    public boolean isAnimating() {
        return animating;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    private float iconSize() {
        return 20 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float pad = 12 * density;
        float w = pad * 2 + iconSize() + 8 * density + textPaint.measureText(lengthText);
        w = Math.max(w, 90 * density);
        float h = Math.max(iconSize(), textPaint.getFontSpacing()) + 16 * density;
        setMeasuredDimension(resolveSize((int) w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float r = rect.height() / 2f;
        canvas.drawRoundRect(rect, r, r, bubblePaint);
        float cy = rect.centerY();
        float left = rect.left + 12 * density;
        float size = iconSize();
        // speaker: a dot and up to three arcs
        iconPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(left + size * 0.15f, cy, size * 0.12f, iconPaint);
        iconPaint.setStyle(Paint.Style.STROKE);
        for (int i = 1; i <= waves; i++) {
            float radius = size * 0.3f * i;
            RectF arc = new RectF(left + size * 0.15f - radius, cy - radius, left + size * 0.15f + radius, cy + radius);
            canvas.drawArc(arc, -45, 90, false, iconPaint);
        }
        float tx = left + size + 8 * density;
        float ty = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(lengthText, tx, ty, textPaint);
    }
}
