/*
 * Draws expanding, fading rings around a solid core circle, all centred in the view. Each ring is
 * one index in two parallel lists, holding its alpha and its growth beyond the core radius. While
 * running, each onDraw advances every ring, adds a new ring once the newest has grown a third of
 * the maximum, drops the oldest once ten exist, and schedules the next frame 16 ms later. start()
 * only sets the flag and redraws; stop() also resets the lists to one opaque ring with zero
 * growth.
 */
package com.obtevo.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * "Calling" animation: rings spread out from a centre circle and fade while start() runs;
 * stop() ends it. Attrs diffuse_color, diffuse_coreColor, diffuse_coreRadius, diffuse_maxWidth,
 * diffuse_width.
 */
public class DiffuseView extends View {
    private int mColor;
    private int mCoreColor;
    private float mCoreRadius;
    /**
     * Per-frame step, used both as growth in pixels and as the alpha drop.
     */
    private int mDiffuseWidth;
    /**
     * Largest growth past the core in pixels, which stops a ring from expanding further.
     */
    private int mMaxWidth;
    private boolean mIsDiffuse = false;
    /**
     * Parallel lists: index i holds ring i's alpha here and its growth in mWidths, and they are
     * always changed together.
     */
    private final List<Integer> mAlphas = new ArrayList<>();
    private final List<Integer> mWidths = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DiffuseView(Context context) {
        this(context, null);
    }

    public DiffuseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiffuseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DiffuseView, defStyleAttr, 0);
        mColor = a.getColor(R.styleable.DiffuseView_diffuse_color, Color.parseColor("#ff504a"));
        mCoreColor = a.getColor(R.styleable.DiffuseView_diffuse_coreColor, Color.parseColor("#ff504a"));
        mCoreRadius = a.getDimension(R.styleable.DiffuseView_diffuse_coreRadius, 40 * density);
        mDiffuseWidth = a.getInt(R.styleable.DiffuseView_diffuse_width, 3);
        mMaxWidth = a.getInt(R.styleable.DiffuseView_diffuse_maxWidth, 255);
        a.recycle();
        // Seed ring, so the lists are never empty when onDraw reads their last element.
        mAlphas.add(255);
        mWidths.add(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fits a fully grown ring. With default values the side is 2 * (core radius + 255).
        int size = (int) (2 * (mCoreRadius + mMaxWidth));
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mPaint.setColor(mColor);
        for (int i = 0; i < mAlphas.size(); i++) {
            int alpha = mAlphas.get(i);
            int width = mWidths.get(i);
            mPaint.setAlpha(alpha);
            canvas.drawCircle(cx, cy, mCoreRadius + width, mPaint);
            if (mIsDiffuse && alpha > 0 && width < mMaxWidth) {
                // If the step would bring alpha to 0 or below, it is set to 1 instead. With step
                // 3, after 85 frames alpha is 1 and growth is 255, and the ring stops changing.
                mAlphas.set(i, Math.max(0, alpha - mDiffuseWidth > 0 ? alpha - mDiffuseWidth : 1));
                mWidths.set(i, width + mDiffuseWidth);
            }
        }
        // With the defaults, a new ring starts once the newest reaches 85 px, which takes 29
        // frames at step 3.
        if (mIsDiffuse && mWidths.get(mWidths.size() - 1) >= mMaxWidth / 3) {
            mAlphas.add(255);
            mWidths.add(0);
        }
        // Keeps nine rings at most by dropping the oldest, which is also the widest.
        if (mWidths.size() >= 10) {
            mWidths.remove(0);
            mAlphas.remove(0);
        }
        mPaint.setAlpha(255);
        mPaint.setColor(mCoreColor);
        // Drawn last and opaque, so it covers the inner part of every ring.
        canvas.drawCircle(cx, cy, mCoreRadius, mPaint);
        if (mIsDiffuse) {
            // Roughly 60 frames per second; the loop ends once stop() clears the flag.
            postInvalidateDelayed(16);
        }
    }

    public void start() {
        // Rings continue from their current state rather than restarting.
        mIsDiffuse = true;
        invalidate();
    }

    public void stop() {
        mIsDiffuse = false;
        mAlphas.clear();
        mWidths.clear();
        mAlphas.add(255);
        mWidths.add(0);
        invalidate();
    }

    public boolean isDiffuse() {
        return mIsDiffuse;
    }

    /**
     * No redraw is requested here; the new colour appears on the next onDraw.
     */
    public void setColor(int colorId) {
        mColor = colorId;
    }

    public void setCoreColor(int colorId) {
        mCoreColor = colorId;
    }
}
