/*
 * Image view that can force its height to a fixed multiple of its measured width, and darkens its
 * picture while a finger is down. setRatio stores the multiple and requests a new measure.
 * onMeasure applies the multiple after the normal measurement. onTouchEvent tints the drawable
 * gray on press, clears the tint on release or cancel, and then passes the event on.
 */
package com.obtevo.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Image cell of NineGridLayout: when the layout gives it a width only, it takes the height from
 * the picture's aspect ratio; it darkens while pressed.
 */
public class RatioImageView extends AppCompatImageView {
    private float ratio = 0f;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** height = width * ratio; 0 keeps the measured height. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, width 300 and ratio 0.75 give height 225; zero or negative values keep the
        // superclass result.
        if (ratio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width * ratio));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable drawable = getDrawable();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (drawable != null) {
                    // mutate gives this view its own drawable state, so the tint does not spread
                    // to other views sharing the same drawable. Multiplying by gray darkens every
                    // pixel.
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            // Cancel also clears the tint, so a press taken over by a scrolling parent does not
            // leave the picture dark.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (drawable != null) {
                    drawable.mutate().clearColorFilter();
                }
                break;
        }
        // Passing the event to the superclass keeps normal click handling, including the click
        // listener that NineGridLayout sets.
        return super.onTouchEvent(event);
    }
}
