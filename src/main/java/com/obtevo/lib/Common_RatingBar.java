/*
 * Custom View that draws a row of five-pointed stars and keeps a float rating. Styled attributes
 * set size, spacing, colours, clickability and the starting rating. Measurement fits the row plus
 * padding, and onDraw rebuilds one shared Path for each star and fills it in the fill or empty
 * colour. When the view is clickable, down, move and up events turn the touch x into a whole-star
 * rating, and the listener is told only when the rating changes; setStar sets a clamped value
 * without telling the listener.
 */
package com.obtevo.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of stars (attrs starCount, starSize, starPadding, starStep, starFillColor,
 * starEmptyColor, starClickable); a touch sets the rating to the star under the finger and
 * reports it to the listener.
 */
public class Common_RatingBar extends View {
    private int starCount;
    private float starSize;
    private float starPadding;
    /**
     * Stars filled, from 0 to starCount. Touches set whole numbers, while setStar and the starStep
     * attribute can set fractions.
     */
    private float rating;
    private int fillColor;
    private int emptyColor;
    private boolean clickable;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private OnRatingChangeListener onRatingChangeListener;

    public Common_RatingBar(Context context) {
        this(context, null);
    }

    public Common_RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Common_RatingBar);
        starCount = a.getInteger(R.styleable.Common_RatingBar_starCount, 5);
        starSize = a.getDimension(R.styleable.Common_RatingBar_starSize, 20 * density);
        starPadding = a.getDimension(R.styleable.Common_RatingBar_starPadding, 5 * density);
        rating = a.getFloat(R.styleable.Common_RatingBar_starStep, 0f);
        fillColor = a.getColor(R.styleable.Common_RatingBar_starFillColor, Color.parseColor("#ffb400"));
        emptyColor = a.getColor(R.styleable.Common_RatingBar_starEmptyColor, Color.parseColor("#dddddd"));
        clickable = a.getBoolean(R.styleable.Common_RatingBar_starClickable, true);
        a.recycle();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public void setStar(float rating) {
        // Clamps to 0..starCount, so 7 on five stars becomes 5. The listener is not called.
        this.rating = Math.max(0, Math.min(starCount, rating));
        invalidate();
    }

    public float getStar() {
        return rating;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        // The measured width depends on the count, so a new layout pass is needed.
        requestLayout();
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        this.clickable = clickable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five 20 px stars with 5 px gaps give 5*20 + 4*5 = 120 px, plus horizontal padding.
        int w = (int) (starCount * starSize + (starCount - 1) * starPadding) + getPaddingLeft() + getPaddingRight();
        int h = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            buildStar(left, getPaddingTop(), starSize);
            paint.setStyle(Paint.Style.FILL);
            // A star is filled once the rating covers at least half of it. With 2.5, stars 0 to 2
            // are filled (2.5 - 2 = 0.5) and stars 3 and 4 are empty; with 2.4 only stars 0 and 1
            // are filled.
            paint.setColor(i < Math.ceil(rating) && rating - i >= 0.5f ? fillColor : emptyColor);
            canvas.drawPath(star, paint);
        }
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        // Inner vertices at 40% of the outer radius set how deep the notches between the arms are.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, starting straight up at -90 degrees and alternating
            // between outer and inner radius.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickable) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Each star plus its gap is one slot. Truncating x divided by the slot width and
            // adding one gives the star number, so x = 30 with 20 + 5 px slots gives 2. Clamping
            // makes touches left of the first star count as 1 and touches past the last count as
            // starCount.
            int count = (int) (x / (starSize + starPadding)) + 1;
            count = Math.max(1, Math.min(starCount, count));
            // Compares against the float rating, so a fractional value from setStar always counts
            // as different and is replaced.
            if (count != rating) {
                rating = count;
                invalidate();
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(rating);
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The event is consumed here, so calling performClick on release keeps click
                // listeners and accessibility actions firing.
                performClick();
            }
            // DOWN must be consumed to receive the MOVE and UP events that follow.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
