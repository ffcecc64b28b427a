/*
 * Clips an image view's drawing to a rounded rectangle the size of the view. The radius comes from
 * riv_radius or from setRadius, and onDraw rebuilds the path on every draw so it follows size
 * changes.
 */
package com.obtevo.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView whose picture is clipped to a rounded rectangle (attr riv_radius, default 5dp).
 */
public class RoundImageView extends AppCompatImageView {
    private float mRadius;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyle, 0);
        // The default of 5dp is converted to pixels, e.g. 15px at density 3.
        mRadius = a.getDimension(R.styleable.RoundImageView_riv_radius, 5 * context.getResources().getDisplayMetrics().density);
        a.recycle();
    }

    public void setRadius(float radius) {
        mRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without the reset, the path would gain another rectangle on every draw.
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // Save and restore confine the clip to the picture's drawing, so anything drawn after
        // onDraw is not clipped.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
